/*
 * Holds an expandable layout, its arrow and the current expanded state, and attaches the toggle
 * listener to the arrow.
 */
package app.asset.ui;

import android.widget.ImageView;

import com.zentatix.android.asset.view.AssetExpandLayout;

public class ExpandToggleHolder {

    /**
     * Starts true, so the first toggle collapses the layout.
     */
    public boolean expanded = true;
    public AssetExpandLayout layout;
    public ImageView arrow;

    public ExpandToggleHolder(AssetExpandLayout layout, ImageView arrow) {
        this.layout = layout;
        this.arrow = arrow;
        ExpandToggleHolder thiz = this;
        // arrow must be non-null here, or registering the listener throws.
        arrow.setOnClickListener(new ExpandToggleClickListener(thiz));
    }

}
