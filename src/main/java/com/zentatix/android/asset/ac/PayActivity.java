/*
 * Shows the deposit address of one coin on a chosen chain, with its memo tag, QR code and deposit
 * notes, and lets the user copy or save them. onContentViewCreated builds the presenter and a
 * horizontal chain list, subscribes four observers to PayViewModel, then hands the coin from the
 * launching intent to the presenter. onNewIntent repeats that last step for a new coin. Tapping a
 * chain marks it selected in chainAdapter and redraws the address panel through
 * updateByPayAddressData. The copy and save handlers read the choice back with
 * presenter.getSelectedAddress(chainAdapter), so they do nothing until a chain is selected.
 */
package com.zentatix.android.asset.ac;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.adapter.PayChainAdapter;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.PayAddressData;
import com.zentatix.android.asset.presenter.PayPresenter;
import com.zentatix.android.asset.view.QRCodeImgView;
import com.zentatix.android.asset.vm.PayViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.view.CommonTipsView;
import com.zentatix.android.base.component.view.TitlebarView;

import app.launch.AppBootstrap;
import app.asset.coinselect.PayTipObserver;
import app.asset.coinselect.PayCoinSwitchObserver;
import app.asset.coinselect.PayQrObserver;
import app.asset.coinselect.PayCoinIconObserver;
import app.asset.balance.SaveQrImageFunction;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.router.Router2;
import locale.manager.LocaleManager;
import app.util3.FragmentUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayActivity extends BaseActivityWrapper implements View.OnClickListener, LifecycleContext {
    public static final int DEFAULT_POSITION = 0;

    @BindView(R2.id.coinIcon)
    public ImageView coinIcon;
    @BindView(R2.id.coinSimpleNameTV)
    public TextView coinSimpleNameTV;
    @BindView(R2.id.providRecyclerView)
    public RecyclerView providRecyclerView;
    @BindView(R2.id.addressTV)
    public TextView addressTV;
    @BindView(R2.id.qrCode)
    public ImageView qrCode;
    @BindView(R2.id.addressTagTitle)
    public TextView addressTagTitle;
    @BindView(R2.id.addressTagTV)
    public TextView addressTagTV;
    @BindView(R2.id.copyAddressTag)
    public TextView copyAddressTag;
    @BindView(R2.id.rechargeIntroductions)
    public TextView rechargeIntroductions;
    @BindView(R2.id.usdtIntroductionsTV)
    public TextView usdtIntroductionsTV;
    @BindView(R2.id.tvBuyCoin)
    public TextView tvBuyCoin;
    @BindView(R2.id.commonTipsView)
    public CommonTipsView commonTipsView;

    /**
     * Holds the chain choices and the current selection; the presenter reads the selected address
     * from this instance for the copy and save handlers.
     */
    public PayChainAdapter chainAdapter;
    public PayPresenter presenter;
    /**
     * QR image drawn onto the saved picture; within this class it is only read by clickQRCodeSaved
     * and cleared in onDestroy.
     */
    public Bitmap qrBitmap;

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_recharge_layout, null);
    }

    @Override
    public void onContentViewCreated(@NonNull View contentView) {
        setTitleRes(R.string.pay);
        TitlebarView titleBar = (TitlebarView) getTitleBar();
        titleBar.setActionTitle(R.string.history_record);
        titleBar.setActionTextColor(AppUtils.getColor2(R.color.color_676f81));
        titleBar.setActionClickListener(this);
        // Must exist before handleCoinIntent below and before any click handler runs, since they
        // all dereference presenter.
        presenter = new PayPresenter(this);
        providRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chainAdapter = new PayChainAdapter(null);
        providRecyclerView.setAdapter(chainAdapter);
        // The view model comes from a provider owned by this activity, and each observer is
        // registered with this activity as lifecycle owner, so updates stop once it is destroyed.
        PayViewModel payViewModel = AppBootstrap.viewModelProviderForOwner(this).get(PayViewModel.class);
        payViewModel.getSwitchCoin().observe(this, new PayCoinSwitchObserver(this));
        payViewModel.getQrCode().observe(this, new PayQrObserver(this));
        payViewModel.getCoinType().observe(this, new PayCoinIconObserver(this));
        payViewModel.getTipResult().observe(this, new PayTipObserver(this));
        chainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is marked selected first so that later copy and save taps, which ask
                // the presenter for the selection, see the same address shown on screen.
                PayAddressData address = (PayAddressData) adapter.getItem(position);
                chainAdapter.selectedAddress(address);
                updateByPayAddressData(address);
            }
        });

        handleCoinIntent(getIntent());
        boolean allowTransfer = FragmentUtils.canBuyCoin();
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // buying is not allowed.
        tvBuyCoin.setVisibility(allowTransfer ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R2.id.copyAddress)
    public void clickCopyAddress(View view) {
        PayAddressData address = presenter.getSelectedAddress(chainAdapter);
        if (address != null) {
            String addressStr = address.getAddress();
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setText(addressStr);
            AppUtils.showToastResource(R.string.already_copy_address);
        }
    }

    @OnClick(R2.id.copyAddressTag)
    public void clickCopyTag(View view) {
        PayAddressData address = presenter.getSelectedAddress(chainAdapter);
        // A missing selection or a null or empty memo ends here without touching the clipboard or
        // showing a toast.
        if (address == null || TextUtils.isEmpty(address.getMemo())) {
            return;
        }
        String tag = address.getMemo();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(tag);
        AppUtils.showToastResource(R.string.already_copy_address_tag);
    }

    @OnClick(R2.id.qrCodeSaved)
    public void clickQRCodeSaved(View view) {
        PayAddressData address = presenter.getSelectedAddress(chainAdapter);
        if (address == null) {
            return;
        }
        // Builds an off-screen QRCodeImgView with the coin code, the chain in parentheses and the
        // current bitmap; for chain "X" the label reads "(X)".
        String coinName = presenter.coinCode;
        String chain = address.getChain();
        presenter.coinType.getIcon();
        // If no QR bitmap has been set yet, setImageBitmap(null) leaves the image empty in the
        // saved picture.
        Bitmap bitmap = this.qrBitmap;
        QRCodeImgView qrCodeImgView = new QRCodeImgView(this);
        qrCodeImgView.coinNameView.setText(coinName);
        qrCodeImgView.coinChainView.setText(String.format("(%s)", chain));
        qrCodeImgView.qrCodeImage.setImageBitmap(bitmap);
        // SaveQrImageFunction runs on an io thread, delivery returns to the main thread, and the
        // chain is tied to this activity's lifecycle through FragmentUtils.bindLifecycle;
        // subscribe takes no callback, so the mapped result is not used here.
        Observable.just(qrCodeImgView)
                .map(new SaveQrImageFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(FragmentUtils.bindLifecycle(getLifecycle()))
                .subscribe();
    }

    @OnClick(R2.id.tvCourse)
    public void clickCourse(View view) {
        String courseUrl = UserService.getInstance().getAppConfig().getCms_link();
        if (TextUtils.isEmpty(courseUrl)) {
            return;
        }
        AppUtils.openWebActivity(this, courseUrl);
    }

    @OnClick(R2.id.tvBuyCoin)
    public void clickBuyCoin(View view) {
        AppUtils.openOtcMain(this, null);
    }

    @OnClick(R2.id.coinTypeLayout)
    public void clickSelectCoin(View view) {
        // The coin picked comes back to this screen (onNewIntent) as a deposit coin.
        SelectCoinActivity.startSelectCoin(this, SelectCoinActivity.TYPE_PAY, 1);
    }

    @Override
    public void onClick(View view) {
        // Within this class the activity is registered as listener only for the title bar action,
        // so the view argument is not checked.
        Router2.getInstance().newPostcard(AssetHistoryActivity.class).navigateIn(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps returning the first intent while the new
        // coin is applied directly here.
        super.onNewIntent(intent);
        handleCoinIntent(intent);
    }

    @Override
    public void onDestroy() {
        this.qrBitmap = null;
        super.onDestroy();
    }

    public final void handleCoinIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing "coin_type" extra yields null, which is passed to the presenter as is.
        CoinType coinType = (CoinType) intent.getSerializableExtra("coin_type");
        presenter.setPayCoin(coinType);
    }

    private void updateByPayAddressData(PayAddressData address) {
        if (address == null) {
            return;
        }
        addressTV.setText(address.getAddress());
        addressTagTV.setText(address.getMemo());

        // 生成二维码位图
        presenter.generateQrCode(address.getAddress());

        // 地址标签
        boolean hasAddressTag = !TextUtils.isEmpty(address.getMemo());
        // One test drives three views: with a null or empty memo the tag title, tag text and copy
        // button are all GONE, and clickCopyTag repeats the same empty check.
        addressTagTitle.setVisibility(hasAddressTag ? View.VISIBLE : View.GONE);
        addressTagTV.setVisibility(hasAddressTag ? View.VISIBLE : View.GONE);
        copyAddressTag.setVisibility(hasAddressTag ? View.VISIBLE : View.GONE);

        // 简介
        String coinCode = presenter.coinCode;
        String rechargeIntro;
        LocaleManager localeManager = LocaleManager.getInstance();
        // Both branches format the same string resource with different arguments: English gets the
        // coin code and confirmation count, other locales get code, code, count, code. For code
        // "ABC" and 12 confirmations that is ("ABC", 12) versus ("ABC", "ABC", 12, "ABC").
        if (localeManager.isEnglish()) {
            rechargeIntro = AppUtils.getStringWithArgs(R.string.recharge_introductions,
                    coinCode, address.getConfirms());
        } else {
            rechargeIntro = AppUtils.getStringWithArgs(R.string.recharge_introductions,
                    coinCode,
                    coinCode,
                    address.getConfirms(),
                    coinCode);
        }
        rechargeIntroductions.setText(rechargeIntro);
        // TextUtils.equals is null-safe and case-sensitive, so the extra note shows only when the
        // coin code matches that literal exactly.
        usdtIntroductionsTV.setVisibility(((TextUtils.equals(coinCode, "USDT")) ? View.VISIBLE : View.GONE));

        // The tip text is looked up by the selected chain; the check skips it when the view
        // reference has been cleared by unbind.
        if (commonTipsView != null) {
            commonTipsView.setMessage(presenter.getRechargeTip(address.getChain()));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
