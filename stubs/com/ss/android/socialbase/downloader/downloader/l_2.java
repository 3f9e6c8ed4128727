// Stand-in for the CSJ (Pangle) downloader, obfuscated as com.ss.android.socialbase.downloader.downloader.l_2:
// downloads nothing; it keeps each task's state by id (b pauses, qp resumes).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class l_2 {
    private static l_2 instance;
    public final Map<Integer, String> states = new HashMap<>();

    public static synchronized l_2 iz(Context context) {
        if (instance == null) {
            instance = new l_2();
        }
        return instance;
    }

    public void b(int id) {
        states.put(id, "paused");
    }

    public void qp(int id) {
        states.put(id, "downloading");
    }
}
