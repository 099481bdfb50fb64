/*
 * Shows each new recommend list in the adapter and hides the page progress bar. On the first
 * delivery it also schedules the guide consumer to run 300 ms later, bound to the fragment's
 * lifecycle.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RecommendListObserver implements Observer<List> {
    
    public RecommendListObserver(final ChooseEasilyRecommendFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(List it) {
        ChooseEasilyRecommendFragment fragment = this.fragment;
        BaseQuickAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.setNewData(it);
        }
        // The progress bar is hidden even when the adapter is missing.
        ProgressImageView progressBar = fragment.mPageprogressBar;
        if (progressBar != null) {
            progressBar.hide();
        }
        // guideScheduled is set right after subscribing, so later list updates do not start
        // another timer.
        if (!fragment.guideScheduled) {
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                  .as(FragmentUtils.lifecycleTransformer(fragment.getLifecycle()))
                  .subscribe(new GuideRecommendConsumer(fragment));
            fragment.guideScheduled = true;
        }
    }
    
    public final ChooseEasilyRecommendFragment fragment;
}
