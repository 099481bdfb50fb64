/*
 * Click listener that dismisses the guide controller it was built with and ignores clicks when
 * that controller is null; GuideItemBinder attaches it to tv_know.
 */
package app.ui.guide;

import android.view.View;

import app.guide.controller.GuideController;

public final class DismissClickListener implements View.OnClickListener {
    public final GuideController presenter;

    public DismissClickListener(GuideController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        if (this.presenter != null) {
            this.presenter.dismiss();
        }
    }
}
