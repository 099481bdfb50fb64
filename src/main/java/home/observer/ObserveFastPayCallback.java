/*
 * Shows or hides the homepage beginner guide from the user's current step and highlights that
 * step's label. Null data and step 4 hide it. Otherwise a static flag in CoinHistoryTracker,
 * filled from the stored boolean "hp_beginner_guide_isshow", hides the guide once it has been
 * marked as shown.
 */
package home.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.data.HPBeginnerGuideData;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.home.view.HomepageBeginnerGuideLayout;

import app.home.util.CoinHistoryTracker;
import app.util3.FragmentUtils;

public final class ObserveFastPayCallback implements Observer {
    public final HomepageFragment fragment;

    @Override
    public final void onChanged(Object value) {
        HomepageFragment fragment = this.fragment;
        HPBeginnerGuideData data = (HPBeginnerGuideData) value;
        HomepageBeginnerGuideLayout guideLayout = fragment.beginnerGuideLayout;
        // Updates arriving before the guide layout exists are dropped entirely.
        if (guideLayout != null) {
            if (data != null) {
                // Step 4 hides the guide without consulting the stored flag.
                if (data.getStep() == 4) {
                    guideLayout.setVisibility(View.GONE);
                } else {
                    // 尚未记录为已显示时,从本地存储读取
                    if (!CoinHistoryTracker.guideShown) {
                        CoinHistoryTracker.guideShown = FragmentUtils.getBoolean("hp_beginner_guide_isshow", false);
                    }
                    if (CoinHistoryTracker.guideShown) {
                        guideLayout.setVisibility(View.GONE);
                    } else {
                        guideLayout.setVisibility(View.VISIBLE);
                        // Each step selects its label and clears the other three; for example,
                        // step 2 selects only verifiedText. A step outside 1 to 4 leaves the guide
                        // visible with its previous selection.
                        int step = data.getStep();
                        if (step == 1) {
                            guideLayout.signupStepText.setSelected(true);
                            guideLayout.verifiedText.setSelected(false);
                            guideLayout.rechargeText.setSelected(false);
                            guideLayout.transactionText.setSelected(false);
                        } else if (step == 2) {
                            guideLayout.signupStepText.setSelected(false);
                            guideLayout.verifiedText.setSelected(true);
                            guideLayout.rechargeText.setSelected(false);
                            guideLayout.transactionText.setSelected(false);
                        } else if (step == 3) {
                            guideLayout.signupStepText.setSelected(false);
                            guideLayout.verifiedText.setSelected(false);
                            guideLayout.rechargeText.setSelected(true);
                            guideLayout.transactionText.setSelected(false);
                        } else if (step == 4) {
                            guideLayout.signupStepText.setSelected(false);
                            guideLayout.verifiedText.setSelected(false);
                            guideLayout.rechargeText.setSelected(false);
                            guideLayout.transactionText.setSelected(true);
                        }
                    }
                }
            } else {
                guideLayout.setVisibility(View.GONE);
            }
        }
    }

    public ObserveFastPayCallback(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
