/*
 * Holds a deferred call with up to three arguments as a Runnable. run() picks a branch by type and
 * casts the three stored objects to that branch's parameter types. Type 0 starts an image capture
 * call. Every other value reports a stored error to a stored callback.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

import retrofit2.m_2;
import retrofit2.m_2$a_2$a;

public final class QuadSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    /**
     * Meaning depends on type: an ImageCapture for type 0, the callback wrapper for any other
     * value.
     */
    public final Object first;
    /**
     * An Executor for type 0; otherwise the callback whose onFailure receives the error.
     */
    public final Object second;
    public final Object third;

    public QuadSwitchRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ImageCapture.d((ImageCapture) this.first, (Executor) this.second, (ImageCapture.OnImageCapturedCallback) this.third);
                return;
            // Any non-zero type reads the fields as wrapper, callback and error, in that order,
            // and passes the error to callback.onFailure.
            default:
                {
                    m_2$a_2$a wrapper = (m_2$a_2$a) this.first;
                    retrofit2.d callback = (retrofit2.d) this.second;
                    Throwable error = (Throwable) this.third;
                    m_2.a_2 outer = wrapper.this$0;
                    callback.onFailure(error);
                    return;
                }
        }
    }
}
