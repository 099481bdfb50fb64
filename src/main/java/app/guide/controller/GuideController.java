/*
 * Drives a guide over the activity's content view. show checks the steps and the stored shown
 * flag, then posts the first step so it runs after layout. Each step is a GuideLayerView added
 * full-size to that view; goToStep removes the old layer before adding the next, and any index out
 * of range closes the guide. dismiss removes the layer, resets currentStep and stores the flag
 * that show reads. Because anchor is set only in show, goToStep needs show to have run first.
 */
package app.guide.controller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import guide.model.GuideBuilder;

/**
 * Runs a GuideSequence: shows its steps one at a time as an overlay on the activity's content,
 * moves between them and closes the guide.
 */
public class GuideController {
    public final GuideSequence sequence;
    public final Activity activity;
    public FrameLayout anchor;
    public GuideLayerView layer;
    /**
     * -1 while no step is on screen; nextStep from here asks for step 0.
     */
    public int currentStep = -1;

    public GuideController(GuideSequence sequence, Activity activity) {
        this.sequence = sequence;
        this.activity = activity;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Shows the first step once the content is laid out; false when the guide was shown before or
     * has no steps.
     */
    public boolean show() {
        if (sequence.highlights.isEmpty()) {
            return false;
        }
        // A null prefKey means the flag is never read or written, so such a guide shows every
        // time.
        if (!sequence.alwaysShow && sequence.prefKey != null && getPreferences().getBoolean(sequence.prefKey, false)) {
            return false;
        }
        anchor = activity.findViewById(android.R.id.content);
        // Posted rather than run now, so the content view is laid out before the first layer goes
        // in; ShowStepTask skips the step if the activity is finishing by then.
        anchor.post(new ShowStepTask(this, 0));
        return true;
    }

    /**
     * Replaces the current step by the one at index; past the last step the guide closes.
     */
    public void goToStep(int index) {
        // Covers both ends: with three steps, nextStep from step 2 asks for index 3 and closes the
        // guide.
        if (index < 0 || index >= sequence.highlights.size()) {
            dismiss();
            return;
        }
        removeLayer();
        currentStep = index;
        GuideBuilder step = sequence.highlights.get(index);
        layer = new GuideLayerView(activity, this, step);
        anchor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.bindStep();
    }

    public void nextStep() {
        goToStep(currentStep + 1);
    }

    /**
     * Closes the guide and records that it was shown.
     */
    public void dismiss() {
        removeLayer();
        currentStep = -1;
        if (sequence.prefKey != null) {
            // Written on every close, including a touch that ends the guide early; apply stores it
            // in the background.
            getPreferences().edit().putBoolean(sequence.prefKey, true).apply();
        }
    }

    public void removeLayer() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    public static class ShowStepTask implements Runnable {
        public final GuideController controller;
        public final int index;

        public ShowStepTask(GuideController controller, int index) {
            this.controller = controller;
            this.index = index;
        }

        @Override
        public void run() {
            if (!controller.activity.isFinishing()) {
                controller.goToStep(index);
            }
        }
    }

    /**
     * A view whose id is one of the step's dismiss ids moves the guide on.
     */
    public static class NextStepClickListener implements View.OnClickListener {
        public final GuideController controller;

        public NextStepClickListener(GuideController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            controller.nextStep();
        }
    }
}
