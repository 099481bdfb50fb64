/*
 * Closes the guide banner: hides the tipbar, records the closed state in the stored flag and in
 * the static bannerShown, then asks for a title refresh by posting TRUE to the view model's
 * titleRefresh.
 */
package app.alvedor.share;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.alvedor.view.MPGuideTipbarLayout;
import com.zentatix.android.derivatives.alvedor.vm.AlveDorViewModel;

import app.util3.FragmentUtils;

import app.launch.AppBootstrap;
import app.alvedor.guide.AlveDorGuideHelper;

public final class BannerCloseClickListener implements View.OnClickListener {
    public final MPGuideTipbarLayout tipbar;

    public BannerCloseClickListener(MPGuideTipbarLayout view) {
        this.tipbar = view;
    }

    @Override
    public final void onClick(View v) {
        ViewGroup view = tipbar;
        view.setVisibility(View.GONE);
        AlveDorGuideHelper.bannerShown = FragmentUtils.getAndPutBoolean("alvedor_banner_isshow", true);
        // The view model is looked up through AppBootstrap from the view's context.
        AlveDorViewModel viewModel = AppBootstrap.getViewModelProvider(view.getContext()).get(AlveDorViewModel.class);
        Boolean bool = Boolean.TRUE;
        // titleRefresh is created lazily; TRUE is set again on every click, so observers are
        // notified each time.
        if (viewModel.titleRefresh == null) {
            viewModel.titleRefresh = new MutableLiveData<>();
        }
        viewModel.titleRefresh.setValue(bool);
    }
}
