/*
 * Click listener that calls goToStep(1) on its guide controller and skips when that controller is
 * null; OptionsGuideHelper attaches it to the price step's tv_step2.
 */
package app.ui.guide;

import android.view.View;

import app.guide.controller.GuideController;

public final class StepOneClickListener implements View.OnClickListener {
    public final GuideController presenter;

    public StepOneClickListener(GuideController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        if (this.presenter != null) {
            this.presenter.goToStep(1);
        }
    }
}
