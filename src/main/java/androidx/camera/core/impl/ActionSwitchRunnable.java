/*
 * Holds one of four deferred UI or camera actions as a Runnable. The constructor stores a target
 * and a selector, and run() casts the target to the type the chosen action needs. The actions
 * notify an open-available listener, refresh computed live data, show a fixed message, or reveal a
 * preview view.
 */
package androidx.camera.core.impl;

import androidx.lifecycle.ComputableLiveData;

import com.norratix.praisethewatermarkcamera.module.main.MainActivity;
import com.ralveza.camera.widget.Preview;

import util.ToastUtils;

public final class ActionSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    public final Object target;

    public ActionSwitchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Type 0 tells the listener that a camera open slot is available.
            case 0:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 1:
                ComputableLiveData.a((ComputableLiveData) this.target);
                return;
            // Shows a fixed user message through ToastUtils, with the target activity as its
            // context.
            case 2:
                ToastUtils.show((MainActivity) this.target,
                        "\u521b\u5efa\u76f8\u518c\u76ee\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                return;
            // Every value above 2 lands here; 0 is View.VISIBLE, so the preview's view becomes
            // shown.
            default:
                ((Preview) this.target).getPreview().setVisibility(0);
                return;
        }
    }
}
