package androidx.compose.animation;

import android.util.SparseArray;

/** Fills an ad event for the mediation callback: the event code and the result class under their keys. */
public final class a_2 {
    public static void d(int code, SparseArray sparseArray, int codeKey, int classKey, Class cls) {
        sparseArray.put(codeKey, code);
        sparseArray.put(classKey, cls);
    }
}
