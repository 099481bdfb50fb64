/*
 * Runnable that sets the given view's AppBarLayout scroll flags to 3 and sets the params back so
 * the change is applied. The cast throws if the view's layout params are of another type, and null
 * params are skipped.
 */
package app.ui.guide;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class SetScrollFlagsRunnable implements Runnable {
    public final View view;

    public SetScrollFlagsRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
        if (params != null) {
            params.setScrollFlags(3);
            view.setLayoutParams(params);
        }
    }
}
