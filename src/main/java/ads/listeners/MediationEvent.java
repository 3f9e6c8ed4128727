package ads.listeners;

import android.util.SparseArray;

/** Fills an ad event for the mediation callback: the event code and the result class under their keys. */
public final class MediationEvent {
    public static void fill(int code, SparseArray sparseArray, int codeKey, int classKey, Class cls) {
        sparseArray.put(codeKey, code);
        sparseArray.put(classKey, cls);
    }
}
