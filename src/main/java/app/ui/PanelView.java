/*
 * Contract for a panel that supplies its own View and RelativeLayout params, takes state and
 * offset updates, and can be hidden or released.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

public interface PanelView {
    void setState(int state);
    void setOffset(int type, float offset);
    void hide();
    void release();
    View getView();
    RelativeLayout.LayoutParams getParams();
}
