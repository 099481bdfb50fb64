package app.options.observers;

import android.view.View;

import com.zentatix.android.derivatives.options.fragment.ChooseEasilyDirectionFragment;

/**
 * Hides the fragment's default layer when posted or run.
 */
public final class HideLayerRunnable implements Runnable {
    
    public HideLayerRunnable(final ChooseEasilyDirectionFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void run() {
        // GONE rather than INVISIBLE, so the layer also stops taking up layout space.
        this.fragment.defLayerLayout.setVisibility(View.GONE);
    }
    
    public final ChooseEasilyDirectionFragment fragment;
}
