// Stand-in for the CSJ (Pangle) downloader's event reporter, obfuscated as
// com.ss.android.socialbase.downloader.downloader.qp: it has no server to send to and records nothing.
package com.ss.android.socialbase.downloader.downloader;

import org.json.JSONObject;

public class qp {
    private static final qp instance = new qp();

    public static qp p() {
        return instance;
    }

    public void iz(int id, String event, JSONObject extra) {
    }
}
