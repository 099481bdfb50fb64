/*
 * Guide binder for the options quantity step that wires tv_step2 to goToStep(2) and tv_skip to
 * dismiss. Both ids must exist in the bound layout, or setOnClickListener is called on null.
 */
package app.ui.guide;

import android.view.View;

import com.zentatix.android.R;

import guide.listener.GuideBinder;
import app.guide.controller.GuideController;

public final class StepBinder implements GuideBinder {
    public static final StepBinder INSTANCE = new StepBinder();

    @Override
    public final void onLayout(View view, GuideController presenter) {
        View tvStep2 = view.findViewById(R.id.tv_step2);
        tvStep2.setOnClickListener(new StepTwoClickListener(presenter));
        View tvSkip = view.findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(new SkipClickListener(presenter));
    }
}
