/*
 * Click listener that dismisses its guide controller and ignores clicks when that controller is
 * null; OptionsGuideHelper attaches it to the first step's tv_skip.
 */
package app.ui.guide;

import android.view.View;

import app.guide.controller.GuideController;

public final class ConfirmClickListener implements View.OnClickListener {
    public final GuideController presenter;

    public ConfirmClickListener(GuideController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        if (this.presenter != null) {
            this.presenter.dismiss();
        }
    }
}
