/*
 * Drives the deposit page. setPayCoin records the coin and starts two requests at once, the
 * deposit addresses and the chain tips. Their observers receive this presenter. getSelectedAddress
 * picks the address to show and records its position in chainIndex. generateQrCode encodes that
 * address off the main thread, and getRechargeTip reads the tips that assetTipResult holds. Every
 * stream is tied to the host through bindToLifecycle.
 */
package com.zentatix.android.asset.presenter;

import android.text.TextUtils;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.adapter.PayChainAdapter;
import com.zentatix.android.asset.data.AssetTipData;
import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.PayAddressData;
import com.zentatix.android.asset.vm.PayViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.asset.callback.PayQrBitmapConsumer;
import app.asset.callback.PayQrEncodeFunction;
import app.asset.callback.PaySwitchCoinObserver;
import app.asset.callback.PayTipObserver;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.rx.lifecycle.LifecycleBinder;
import f.d.a.context.LifecycleContext;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the deposit page: the coin shown, its deposit addresses per chain, the QR code
 * of the address picked and the server's deposit tips.
 */
public class PayPresenter extends RxLifecyclePresenter {
    public AssetApiHelper apiHelper = new AssetApiHelper();
    public PayViewModel payViewModel;
    public CoinType coinType;
    public String coinCode;
    public int coinId;
    public int chainIndex;
    public AssetTipResult assetTipResult;

    public PayPresenter(LifecycleContext host) {
        super(host);
        payViewModel = AppBootstrap.viewModelProviderForOwner(host).get(PayViewModel.class);
    }

    /**
     * Returns the same binder as bindToLifecycle, under a public name that code outside the
     * presenter can call.
     */
    public <T> LifecycleBinder<T> autoDisposeConverter() {
        return bindToLifecycle();
    }

    /** Shows a coin: loads its deposit addresses and the tips of its chains. */
    public void setPayCoin(CoinType coin) {
        if (coin == null) {
            return;
        }
        coinType = coin;
        try {
            // The id arrives as a string: "12" gives 12, while "abc" or null throws
            // NumberFormatException and gives 0.
            coinId = Integer.parseInt(coin.getId());
        } catch (NumberFormatException e) {
            coinId = 0;
        }
        // The address and tip requests run independently and may finish in either order. Each
        // result reaches its own observer, which is handed this presenter.
        apiHelper.api.getPayAddresses(ApiPaths.host, coin.getCode())
                .as(bindToLifecycle())
                .subscribe(new PaySwitchCoinObserver(this, coin));
        apiHelper.api.getAssetTips(ApiPaths.host, coin.getCode())
                .as(bindToLifecycle())
                .subscribe(new PayTipObserver(this));
    }

    /** The address of the chain picked in the adapter, or the first one when none is picked. */
    public PayAddressData getSelectedAddress(PayChainAdapter adapter) {
        if (adapter == null) {
            return null;
        }
        if (adapter.selectedAddress != null) {
            // List.indexOf gives -1 when the selected address is not in the adapter's data. With
            // data [A, B] and B selected, chainIndex becomes 1.
            chainIndex = adapter.getData().indexOf(adapter.selectedAddress);
            return adapter.selectedAddress;
        }
        if (!adapter.getData().isEmpty()) {
            chainIndex = 0;
            // The cast is needed because getData is read here without its element type.
            return (PayAddressData) adapter.getData().get(0);
        }
        return null;
    }

    /** Encodes the address off the main thread; the bitmap goes to the view model. */
    public void generateQrCode(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // The cast stays unchecked because the encode function is typed loosely; the stream
        // carries Object from here on.
        @SuppressWarnings("unchecked")
        Observable<Object> bitmap = Observable.just((Object) address).map(new PayQrEncodeFunction(this));
        // subscribeOn runs the encoding in map on a computation thread. observeOn then hands the
        // bitmap to the consumer on the main thread.
        bitmap.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new PayQrBitmapConsumer(this));
    }

    /** The deposit tip of one chain, empty when the server gives none. */
    public String getRechargeTip(String chain) {
        if (assetTipResult != null && assetTipResult.getItem() != null) {
            // The first tip whose chain code matches wins. TextUtils.equals treats two nulls as
            // equal, so a null chain matches a tip with no display code.
            for (AssetTipData tip : assetTipResult.getItem()) {
                if (TextUtils.equals(tip.getChain_display_code(), chain)) {
                    return tip.getRecharge_tip();
                }
            }
        }
        return "";
    }
}
