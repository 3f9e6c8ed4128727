// Stand-in for the CSJ (Pangle) app downloader's task info, obfuscated as com.ss.android.socialbase.downloader.l.qp:
// a download task with its id and the flag yo sets.
package com.ss.android.socialbase.downloader.l;

public class qp {
    private final int id;
    private boolean flag;

    public qp(int id) {
        this.id = id;
    }

    public int l() {
        return id;
    }

    public void yo(boolean flag) {
        this.flag = flag;
    }
}
