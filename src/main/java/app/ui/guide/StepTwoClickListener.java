/*
 * Click listener that calls goToStep(2) on its guide controller and skips when that controller is
 * null; StepBinder attaches it to the quantity step's tv_step2.
 */
package app.ui.guide;

import android.view.View;

import app.guide.controller.GuideController;

public final class StepTwoClickListener implements View.OnClickListener {
    public final GuideController presenter;

    public StepTwoClickListener(GuideController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        if (this.presenter != null) {
            this.presenter.goToStep(2);
        }
    }
}
