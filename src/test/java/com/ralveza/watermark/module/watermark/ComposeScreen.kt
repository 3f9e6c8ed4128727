package com.ralveza.watermark.module.watermark

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.content.Intent
import androidx.core.os.bundleOf
import com.norratix.praisethewatermarkcamera.AppRunner
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Reads and drives Compose content through its semantics tree, as a user would (no compose-ui-test here). */
object ComposeScreen {
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun text(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    fun texts(view: View): List<String> = nodes(view).map { text(it) }.filter { it.isNotEmpty() }

    /** Property [name] of watermark 2 as the database holds it. */
    fun property(name: String) = runBlocking {
        GlobalContext.get().get<PropertyCustomDao>().getWatermarkView(2).first().properties.first { it.name == name }
    }

    /** The editor as the panel starts it for the selected watermark 2 (DragCallback: id, no copy, not batch). */
    fun openEditor(): WatermarkEditActivity {
        val intent = Intent(AppRunner.app, WatermarkEditActivity::class.java)
            .putExtras(bundleOf("selectedWatermarkId" to 2L, "selectedWatermark" to null, "isBatch" to false))
        val editor = AppRunner.launch(WatermarkEditActivity::class.java, intent)
        AppRunner.waitFor { "工程记录" in texts(editor.window.decorView) }
        return editor
    }

    fun settle(ms: Long = 100) {
        Snapshot.sendApplyNotifications()
        AppRunner.idle(ms)
    }

    /** Clicks the nearest clickable node holding (or above the node holding) [label]. */
    fun click(view: View, label: String) {
        var n: SemanticsNode? = nodes(view).first { text(it) == label }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The switch in the row that shows [label]. */
    fun toggle(view: View, label: String) {
        var row: SemanticsNode? = nodes(view).first { text(it) == label }
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n else n.children.firstNotNullOfOrNull { find(it) }
        find(row!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Replaces the text of the field that now shows [current]. */
    fun type(view: View, current: String, text: String) {
        val field = nodes(view).first {
            it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
