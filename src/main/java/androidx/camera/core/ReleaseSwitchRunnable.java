/*
 * Holds a deferred release or task run as a Runnable. The constructor stores a target and a
 * selector, and run() casts the target to match the selector.
 */
package androidx.camera.core;

import android.view.Surface;

import executor.ExecutorHolder;

public final class ReleaseSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    public final Object target;

    public ReleaseSwitchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Releases the target Surface; the target must be a Surface or the cast throws.
            case 0: 
                ((Surface)this.target).release();
                return;
            // Every non-zero type treats the target as an ExecutorHolder and calls its runTask().
            default: 
                ExecutorHolder holder = (ExecutorHolder)this.target;
                holder.runTask();
                return;
        }
    }
}
