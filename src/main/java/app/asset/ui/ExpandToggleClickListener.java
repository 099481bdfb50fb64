/*
 * Toggles an expandable asset layout on arrow clicks. It flips the holder's expanded flag and
 * animates the layout, then rotates the arrow. Rotation runs 180→0 when expanding and 0→180 when
 * collapsing, and the icon is swapped once the rotation ends.
 */
package app.asset.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.zentatix.android.asset.R;

public final class ExpandToggleClickListener implements View.OnClickListener {

    public final ExpandToggleHolder holder;

    public ExpandToggleClickListener(ExpandToggleHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final ExpandToggleHolder thiz = holder;
        // The holder starts with expanded true, so the first click collapses the layout.
        boolean expand = !thiz.expanded;

        thiz.layout.animateExpand(expand);

        thiz.expanded = expand;

        // For example, expanding rotates the arrow from 180 to 0 degrees.
        final int start = expand ? 180 : 0;
        final int end = expand ? 0 : 180;
        int resId = expand ? R.drawable.bwic_asset_more_icon : R.drawable.bwic_asset_more_up_arrow;

        ImageView arrow = thiz.arrow;
        ValueAnimator arrowAnimator;
        if (arrow == null) {
            // With no arrow, a target-less int animator is started and no icon is swapped.
            arrowAnimator = ValueAnimator.ofInt(start, end);
        } else {
            arrowAnimator = ObjectAnimator.ofFloat(arrow, "rotation", start, end);
            // The icon changes only when the rotation ends, through IconAnimatorListener.
            arrowAnimator.addListener(new IconAnimatorListener(arrow, resId));
        }
        arrowAnimator.start();

    }

}
