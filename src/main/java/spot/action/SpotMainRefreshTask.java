/*
 * Runnable that hides the main fragment's progress view when run; progressView must be non-null at
 * that moment.
 */
package spot.action;

import com.zentatix.android.spot.main.SpotMainFragment;

/**
 * 刷新主界面数据
 */
public final class SpotMainRefreshTask implements Runnable {

    public final SpotMainFragment fragment;

    public SpotMainRefreshTask(SpotMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.progressView.hide();
    }
}
