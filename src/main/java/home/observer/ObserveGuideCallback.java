/*
 * Observer that fills the dashboard gallery with a non-empty list and shows it, and otherwise
 * hides the gallery. A null or empty update therefore removes the gallery from view rather than
 * showing it empty, while its previous items stay set.
 */
package home.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.home.fragment.HomepageFragment;

import app.common.util.AppUtils;

import java.util.List;

public final class ObserveGuideCallback implements Observer {
    public final HomepageFragment fragment;

    @Override
    public final void onChanged(Object value) {
        HomepageFragment fragment = this.fragment;
        List list = (List) value;
        if (AppUtils.isNotEmpty(list)) {
            fragment.dashboardGalleryView.setVisibility(View.VISIBLE);
            fragment.dashboardGalleryView.setDatas(list);
        } else {
            fragment.dashboardGalleryView.setVisibility(View.GONE);
        }
    }

    public ObserveGuideCallback(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
