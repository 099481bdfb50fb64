/*
 * Builds and shows a three-step guide over the options buy/sell layout, highlighting the price,
 * quantity and commit views in that order. Whether the guide has been shown is tracked through the
 * "guide_options_isshow" preference. The first step's tip wires its next button to goToStep(1) and
 * its skip button to dismiss, and the quantity step uses StepBinder for goToStep(2) and skip. The
 * GuideSequence receives the same preference key that isGuideShown reads, with alwaysShow off.
 */
package app.ui.guide;

import android.view.Gravity;
import android.view.View;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.derivatives.options.view.OptionsBuySellLayout;
import com.zentatix.android.newbieguide.model.HighLight;

import app.common.util.AppUtils;
import app.guide.controller.GuideController;
import app.guide.controller.GuideSequence;
import guide.model.GuideBuilder;
import guide.model.GuideTip;
import app.util3.FragmentUtils;

public class OptionsGuideHelper {

    /**
     * Once true, the cached value sticks. A false value is read again from storage on each call,
     * so a preference set later is picked up.
     */
    public static boolean isShown;

    public static boolean isGuideShown() {
        if (!isShown) {
            isShown = FragmentUtils.getBoolean("guide_options_isshow", false);
        }
        return isShown;
    }

    public static void showOptionsGuide(OptionsTradingFragment fragment, OptionsBuySellLayout buySellLayout) {
        GuideBuilder priceHighlight = new GuideBuilder();
        // cancelable is set false on the price and quantity steps but left unset on the commit
        // step.
        priceHighlight.cancelable = false;
        View priceView = buySellLayout.getPriceLayout();
        priceHighlight.addHighLight(priceView, HighLight.Shape.ROUND_RECTANGLE, AppUtils.dp2px(2f), 0, new GuideTip(R.layout.view_options_guide1, Gravity.BOTTOM) {
            @Override
            public void onLayout(View view, GuideController presenter) {
                // Both ids must exist in view_options_guide1, or setOnClickListener is called on
                // null.
                View nextStep = view.findViewById(R.id.tv_step2);
                nextStep.setOnClickListener(new StepOneClickListener(presenter));
                view.findViewById(R.id.tv_skip)
                        .setOnClickListener(new ConfirmClickListener(presenter));
                // skip 直接消失
            }
        });
        GuideBuilder quantityHighlight = new GuideBuilder();
        quantityHighlight.cancelable = false;
        // The quantity and commit steps set a layoutRes and empty offsets, while the price step
        // sets neither.
        quantityHighlight.layoutRes = 2131558693;
        quantityHighlight.offsets = new int[0];
        // StepBinder wires this step's buttons, whereas the price step overrides onLayout in an
        // anonymous GuideTip instead.
        quantityHighlight.listener = StepBinder.INSTANCE;
        View quantityView = buySellLayout.getQuantityLayout();
        quantityHighlight.addHighLight(quantityView, HighLight.Shape.ROUND_RECTANGLE, AppUtils.dp2px(2f), 0, new GuideTip(R.layout.view_options_guide2, Gravity.TOP));
        GuideBuilder commitHighlight = new GuideBuilder();
        commitHighlight.layoutRes = 2131558695;
        commitHighlight.offsets = new int[0];
        View commitView = buySellLayout.getCommitBtn();
        commitHighlight.addHighLight(commitView, HighLight.Shape.ROUND_RECTANGLE, AppUtils.dp2px(3f), 0, new GuideTip(R.layout.view_options_guide3, Gravity.TOP));
        GuideSequence sequence = new GuideSequence(fragment);
        sequence.prefKey = "guide_options_isshow";
        sequence.alwaysShow = false;
        // The order of these adds sets the order in which the steps are shown.
        sequence.highlights.add(priceHighlight);
        sequence.highlights.add(quantityHighlight);
        sequence.highlights.add(commitHighlight);
        sequence.show();
    }

}
