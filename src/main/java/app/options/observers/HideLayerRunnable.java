package app.options.observers;

import com.zentatix.android.derivatives.options.fragment.ChooseEasilyDirectionFragment;

/**
 * Hides the fragment's default layer when posted or run.
 */
public final class HideLayerRunnable implements Runnable {
    
    public HideLayerRunnable(final ChooseEasilyDirectionFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void run() {
        // 8 is View.GONE, so the layer also stops taking up layout space.
        this.fragment.defLayerLayout.setVisibility(8);
    }
    
    public final ChooseEasilyDirectionFragment fragment;
}
