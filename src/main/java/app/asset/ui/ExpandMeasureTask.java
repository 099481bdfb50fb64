/*
 * A Runnable that stores the layout's measured height as its expand height and starts the expand
 * animation only when that height is positive.
 */
package app.asset.ui;

import com.zentatix.android.asset.view.AssetExpandLayout;

public final class ExpandMeasureTask implements Runnable {

    public final AssetExpandLayout layout;

    public ExpandMeasureTask(AssetExpandLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        final AssetExpandLayout thiz = layout;

        // A zero height, as before layout, is still stored, but no animation starts.
        if ((thiz.expandHeight = thiz.getMeasuredHeight()) > 0) {
            thiz.animateExpand(true);
        }
    }
}
