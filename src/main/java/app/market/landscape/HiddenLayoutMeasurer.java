/*
 * Copies the layout's measured height into expandedHeight, then sets its layout height to one
 * pixel so the layout collapses while its full height stays available. It relies on
 * getMeasuredHeight, so it needs a completed measure pass first. The layout's params must be
 * ConstraintLayout.LayoutParams or the cast throws.
 */
package app.market.landscape;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.market.view.OptionsHiddenLayout;

public final class HiddenLayoutMeasurer implements Runnable {

    public final OptionsHiddenLayout layout;

    public HiddenLayoutMeasurer(OptionsHiddenLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        OptionsHiddenLayout view = this.layout;
        // Remember the full height, then collapse the layout
        view.expandedHeight = view.getMeasuredHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = 1;
        view.setLayoutParams(layoutParams);
    }
}
