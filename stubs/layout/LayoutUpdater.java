package layout;

import android.view.View;

/** Stand-in for TaskRunner kind 14's deferred layout update of one view. */
public final class LayoutUpdater {
    private View view;

    public void update() {
        view.requestLayout();
    }
}
