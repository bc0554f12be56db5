package layout;

import android.view.View;

/** Stand-in for a library's deferred layout update of one view. */
public final class LayoutUpdater {
    private final View view;

    public LayoutUpdater(View view) {
        this.view = view;
    }

    public void update() {
        view.requestLayout();
    }
}
