/*
 * Hides the fragment's progress image on every emitted value, whether true, false or null, and
 * does nothing when the fragment has no progress view.
 */
package f.d.a.n.assets;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.main.fragment.AssetsFragment;

/**
 * 加载状态观察回调，结束加载动画
 */
public final class ProgressObserver implements Observer<Boolean> {
    public final AssetsFragment fragment;

    public ProgressObserver(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Boolean visible) {
        ProgressImageView progressView = this.fragment.progressImage;
        if (progressView != null) {
            progressView.hide();
        }
    }
}
