// The R8-outlined string concatenation that the mini watermark bindings call ("-" + name + "-"); product code
// in the package R8 gave it (GUIDE.md: one of the two androidx classes that are written).
package androidx.camera.core.impl;

public final class a_2 {
    private a_2() {}

    public static String d(String a, String b) {
        return a + b;
    }
}
