// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview (not served here): the IDE preview marker,
// which has no effect on a running app. Same package and name, so app imports stay unchanged.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview
