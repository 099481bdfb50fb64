/*
 * Drives pay-type selection for an order. subscribeCoinPrice loads business info, and when selling
 * it also loads pay types from a second endpoint, paired through PayTypeCombiner. It then
 * subscribes to "otc-coin-price" pushes for the coin_currency symbol. loadPayTypes turns the
 * pay-type maps into SelectPayTypeData lists and posts them to SaleTransactionViewModel. Each
 * price push overwrites the order's price on the buy or sell side and is also posted to the view
 * model. onDestroyed sends the matching unsub and drops the callbacks under the same hash-based
 * subscriber id, so orderParams, the view models and that id are shared by every step.
 */
package com.zentatix.android.otc.presenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.api.vm.InputFundPasswordViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.data.OTCOrderParams;
import com.zentatix.android.otc.data.OTCQuoteData;
import com.zentatix.android.otc.data.SelectPayTypeData;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import app.otc.api.OtcRepository;
import app.otc.callback.PayTypeCombiner;
import app.ui.mvp.BasePresenterObserver;
import app.core.base.vm.ViewModelUtils;
import app.network.ApiPaths;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class OTCSelectPayTypePresenter extends RxLifecyclePresenter {
    public OTCOrderParams orderParams;
    public OtcRepository repository;
    public SaleTransactionViewModel saleViewModel;
    public InputFundPasswordViewModel fundPasswordViewModel;

    public OTCSelectPayTypePresenter(LifecycleContext lc,
                                     OTCOrderParams orderParams
    ) {
        super(lc);

        this.orderParams = orderParams;
        saleViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(SaleTransactionViewModel.class);
        fundPasswordViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(InputFundPasswordViewModel.class);
        repository = new OtcRepository();
    }

    @Override
    public void onDestroyed() {
        // The unsub must carry the same type, requestId and symbol as the subscribe in
        // subscribeCoinPrice. Coin and currency in orderParams therefore have to stay unchanged
        // between the two calls.
        WsRequest request = IMManager.getInstance().newRequest();
        request.data.setAction("unsub");
        request.data.setType("otc-coin-price");
        request.requestId = getSubscriberId();
        request.data.setSymbol(getSymbol());
        request.deliver(priceCallback);

        IMManager.getInstance().removeClientCallbacks(getSubscriberId());
    }

    /**
     * This is the presenter's hashCode as text, so the subscribe, the unsub and the callback
     * removal all use the same id.
     */
    public final String getSubscriberId() {
        return String.valueOf(hashCode());
    }

    public ReceiveCallback<OTCQuoteData> priceCallback = new ReceiveCallback<OTCQuoteData>() {
        @Override
        public void onReceive(String channel, OTCQuoteData data) {
            // The order's price is replaced with the buy or sell quote according to isBuy, so
            // orderParams holds the last pushed price.
            if (orderParams != null && data != null) {
                orderParams.setPrice(isBuy() ? data.getBuy_price() : data.getSell_price());
            }

            // The LiveData is created on first use. setValue must be called on the main thread,
            // unlike the postValue used in loadPayTypes.
            if (saleViewModel != null) {
                if (saleViewModel.selectPayTypeQuoteLiveData == null) {
                    saleViewModel.selectPayTypeQuoteLiveData = new MutableLiveData<>();
                }
                // Null quotes are posted as well, so observers must handle a null value.
                saleViewModel.selectPayTypeQuoteLiveData.setValue(data);
            }
        }

        @Override
        public void onError(ResponseHandler handler, Exception exception) {
        }
    };

    /**
     * Creates empty params on first access, so callers never get null from here.
     */
    public OTCOrderParams getOrderParams() {
        if (orderParams == null) {
            orderParams = new OTCOrderParams();
        }
        return orderParams;
    }

    /**
     * Joins coin and currency with an underscore, e.g. coin "USDT" and currency "CNY" give
     * "USDT_CNY". With no params it returns an empty string.
     */
    public final String getSymbol() {
        return orderParams != null ?
                String.format("%1$s_%2$s", orderParams.getCoin(), orderParams.getCurrency()) : "";
    }

    /**
     * Only the exact, case-sensitive type "BUY" counts as buying. Null params or any other type go
     * down the sell path.
     */
    public boolean isBuy() {
        return orderParams != null ? TextUtils.equals(orderParams.getType(), "BUY") : false;
    }

    /**
     * Returns without doing anything when there are no order params. Otherwise it starts the
     * requests and then the price subscription.
     */
    public void subscribeCoinPrice() {
        if (orderParams == null) {
            return;
        }

        if (isBuy()) {
            // For a buy, only business info is needed. Its buy pay-type map feeds loadPayTypes
            // with no second map.
            repository.getBusinessInfo(orderParams.getCoin(), orderParams.getCurrency())
                    .as(bindToLifecycle())
                    .subscribe(new BasePresenterObserver<Object>() {
                        @Override
                        public void onNext(Object value) {
                            OTCBusinessInfoData data = (OTCBusinessInfoData) value;
                            if (data != null) {
                                loadPayTypes(data.getBuy_paytype_list(), null);
                            }
                        }
                    });
        } else {
            // zip emits once both sources have emitted, pairing their results for PayTypeCombiner.
            // The empty subscribe leaves all handling of the pair to the combiner.
            Observable.zip(repository.getBusinessInfo(orderParams.getCoin(), orderParams.getCurrency()),
                    repository.api.getPayTypes(
                            ApiPaths.C_OTC_SELL_MDC_AVAILABLE_BALANCE,
                            orderParams.getCoin()),
                    new PayTypeCombiner(this))
                    .as(bindToLifecycle())
                    .subscribe();
        }

        // The price subscription is sent right after the requests start, without waiting for them,
        // so quotes can arrive before the pay-type list.
        WsRequest request = IMManager.getInstance().newRequest();
        request.data.setAction("sub");
        request.data.setType("otc-coin-price");
        request.requestId = getSubscriberId();
        request.data.setSymbol(getSymbol());
        request.deliver(priceCallback);
    }

    /**
     * In buy mode only the first map is read, and nothing is posted when it is null or empty. In
     * sell mode a list is always posted, even when either map is null.
     */
    public final void loadPayTypes(Map<String, Boolean> buyPayTypeList, Map<String, Boolean> sellPayTypeList) {
        if (isBuy()) {
            if (AppUtils.isMapNotEmpty(buyPayTypeList)) {
                ArrayList<SelectPayTypeData> payTypeList = new ArrayList<>();

                boolean hasBankCard = false;
                // A type is listed only when its entry is true. A missing key or false leaves it
                // out.
                Boolean bankCardStatus = buyPayTypeList.get("EBANK");
                if (bankCardStatus != null && bankCardStatus) {
                    hasBankCard = true;
                }
                if (hasBankCard) {
                    SelectPayTypeData bankcard = new SelectPayTypeData(
                            R.drawable.bwic_otc_pay_bankcard, AppUtils.getString(R.string.otc_bankcard), "EBANK",
                            true, false);
                    payTypeList.add(bankcard);
                }


                Boolean alipayStatus = buyPayTypeList.get("ALIPAY");
                boolean hasAliPay = alipayStatus != null && alipayStatus;
                if (hasAliPay) {
                    SelectPayTypeData wealipay = new SelectPayTypeData(
                            R.drawable.bwic_otc_pay_alipay, AppUtils.getString(R.string.otc_alipay), "ALIPAY", true,
                            false);
                    payTypeList.add(wealipay);
                }

                Boolean wechatStatus = buyPayTypeList.get("WEIXIN");
                boolean hasWechatPay = wechatStatus != null && wechatStatus;
                if (hasWechatPay) {
                    SelectPayTypeData wechat = new SelectPayTypeData(
                            R.drawable.bwic_otc_pay_wechat, AppUtils.getString(R.string.otc_wechat), "WEIXIN", true,
                            false);
                    payTypeList.add(wechat);
                }


                // The first listed type starts selected. Since entries are added in the order
                // EBANK, ALIPAY, WEIXIN, EBANK wins whenever it is enabled.
                if (payTypeList.size() > 0) {
                    payTypeList.get(0).setSelected(true);
                }

                // The LiveData is created on first use. postValue hands the list over without
                // needing the main thread.
                if (saleViewModel.payTypeListLiveData == null) {
                    saleViewModel.payTypeListLiveData = new MutableLiveData<>();
                }
                saleViewModel.payTypeListLiveData.postValue(payTypeList);
            }
        } else {
            ArrayList<SelectPayTypeData> payTypeList = new ArrayList<>();
            // In sell mode the second map decides whether a type is listed. The first map's value
            // for the same key goes in as the last constructor argument, and a missing key there
            // gives false.
            if (buyPayTypeList != null && sellPayTypeList != null) {
                boolean hasBankCard = false;
                Boolean bankCardStatus = buyPayTypeList.get("EBANK");
                Boolean p2pBankCardStatus = sellPayTypeList.get("EBANK");
                if (p2pBankCardStatus != null && p2pBankCardStatus) {
                    hasBankCard = true;
                }
                boolean pickedBankCard = false;
                if (bankCardStatus != null) {
                    pickedBankCard = bankCardStatus;
                }
                if (hasBankCard) {
                    SelectPayTypeData bankcard = new SelectPayTypeData(
                            R.drawable.bwic_otc_pay_bankcard, AppUtils.getString(R.string.otc_bankcard), "EBANK",
                            false, false, pickedBankCard);
                    payTypeList.add(bankcard);
                }


                Boolean alipayStatus = buyPayTypeList.get("ALIPAY");
                Boolean p2pAlipayStatus = sellPayTypeList.get("ALIPAY");
                boolean hasAliPay = p2pAlipayStatus != null && p2pAlipayStatus;
                boolean pickedAlipay = false;
                if (alipayStatus != null) {
                    pickedAlipay = alipayStatus;
                }
                if (hasAliPay) {
                    SelectPayTypeData wealipay = new SelectPayTypeData(
                            R.drawable.bwic_otc_pay_alipay, AppUtils.getString(R.string.otc_alipay), "ALIPAY", false,
                            false, pickedAlipay);
                    payTypeList.add(wealipay);
                }

                Boolean wechatStatus = buyPayTypeList.get("WEIXIN");
                Boolean p2pWechatStatus = sellPayTypeList.get("WEIXIN");
                boolean hasWechatPay = p2pWechatStatus != null && p2pWechatStatus;
                boolean pickedWechat = false;
                if (wechatStatus != null) {
                    pickedWechat = wechatStatus;
                }
                if (hasWechatPay) {
                    SelectPayTypeData wechat = new SelectPayTypeData(
                            R.drawable.bwic_otc_pay_wechat, AppUtils.getString(R.string.otc_wechat), "WEIXIN", false,
                            false, pickedWechat);
                    payTypeList.add(wechat);
                }

                // The first entry whose isNoMerchantOnline() is false becomes selected. If every
                // entry reports true, none is selected.
                if (payTypeList.size() > 0) {
                    for (SelectPayTypeData pt : payTypeList) {
                        if (!pt.isNoMerchantOnline()) {
                            pt.setSelected(true);
                            break;
                        }
                    }
                }
            }


            // With fewer than three listed types, one add-action entry with key "unknow" is
            // appended. For example, two types give three entries, and no maps give just this
            // entry. With three types nothing is added.
            if (payTypeList.size() < 3) {
                SelectPayTypeData item = new SelectPayTypeData(
                        R.drawable.bwic_otc_add_paytype_icon,
                        AppUtils.getString(R.string.otc_add_other_paytype),
                        "unknow", false, false);
                item.setAddAction(true);
                payTypeList.add(item);
            }

            // The list is posted in every sell-mode case, including when the only entry is the add
            // action.
            if (saleViewModel.payTypeListLiveData == null) {
                saleViewModel.payTypeListLiveData = new MutableLiveData<>();
            }
            saleViewModel.payTypeListLiveData.postValue(payTypeList);
        }
    }

}
