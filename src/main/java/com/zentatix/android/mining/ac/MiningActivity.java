/*
 * Web-based mining screen that shows a progress image until onPageLoaded hides it. When the
 * content view is built, it creates a MiningPresenter and subscribes to mining info. Mining gains
 * are also requested, but only for a logged-in account. Both subscriptions are bound to the
 * presenter's lifecycle. The back button goes back; any other click shares a screenshot of the
 * presenter's mining info.
 */
package com.zentatix.android.mining.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.mining.presenter.MiningPresenter;
import com.zentatix.android.mining.view.ShareIncomeView;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.web.WebActivity;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.mining.subscriber.MiningIncomeSubscriber;
import app.mining.subscriber.MiningInfoSubscriber;
import app.share.ShareHelper;
import app.network.ApiPaths;
import app.util2.ViewUtil;

public class MiningActivity extends WebActivity implements LifecycleContext, View.OnClickListener {
    public ProgressImageView progressImage;
    public MiningPresenter presenter;

    @Override
    public void onPageLoaded() {
        if (progressImage != null) {
            progressImage.hide();
        }
    }

    @Override
    public void initPlugins() {

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wm, null);
        return view;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        progressImage = contentView.findViewById(R.id.progress_image);
        presenter = new MiningPresenter(this);
        presenter.miningInfoHolder.api.loadMiningInfo(ApiPaths.CHANNEL).as(presenter.bindToLifecycle()).subscribe(new MiningInfoSubscriber(presenter));
        // Gains are fetched only with a logged-in account, right after the account refresh is
        // started with false.
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().refreshAccount(false);
            presenter.repository.api.getMiningGains(ApiPaths.CHANNEL).as(presenter.bindToLifecycle()).subscribe(new MiningIncomeSubscriber(presenter));
        }
        ((TitlebarView) getTitleBar()).setBackViewClickListener(this);
        progressImage.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped, so one quick double tap does not open two share dialogs
        // or go back twice.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else {
            // The excavated amount is overwritten with the presenter's displayAmount, so the
            // shared image shows the amount currently on screen.
            presenter.miningInfo.setExcavated(presenter.displayAmount);
            ShareIncomeView view = new ShareIncomeView(this, presenter.miningInfo);
            ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
            // Screenshot mode with ScreenshotOptions wrapping the ShareIncomeView makes the dialog
            // share an image of that view.
            builder.screenshotMode = true;
            builder.screenshotOptions = new ScreenshotOptions(view);
            builder.build(this).show();
        }
    }
}
