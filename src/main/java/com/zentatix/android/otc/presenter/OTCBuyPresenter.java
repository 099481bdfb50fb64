/*
 * Drives the amount entry for an order. OrderPriceFormatter wraps the sale model and label, and it
 * supplies the limits, price, mode, precision and available balance. validateAmount checks the
 * typed value against the min/max range and, when not buying, against the balance, and writes any
 * hint into the given TextView. submitOrder requires an enabled buy pay type when buying, then
 * loads init info through BuyHistoryFunction. Only when the resulting order list is empty does it
 * build OTCOrderParams and route to OTCSelectPayTypeActivity with them.
 */
package com.zentatix.android.otc.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.ac.OTCSelectPayTypeActivity;
import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.data.OTCOrderListResult;
import com.zentatix.android.otc.data.OTCOrderParams;
import com.zentatix.android.otc.data.SaleModelData;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.otc.api.OtcRepository;
import app.otc.callback.BuyHistoryFunction;
import app.otc.order.info.OrderPriceFormatter;
import app.router.RouteBuilder;
import app.router.Router2;
import app.ui.mvp.BasePresenterObserver;
import app.core.base.vm.ViewModelUtils;
import app.util2.NumberUtil;

public class OTCBuyPresenter extends RxLifecyclePresenter {
    public OrderPriceFormatter priceFormatter;
    public SaleTransactionViewModel saleViewModel;
    public OtcRepository repository;

    public OTCBuyPresenter(LifecycleContext lc, SaleModelData saleModel, String label) {
        super(lc);
        priceFormatter = new OrderPriceFormatter(saleModel, label);
        saleViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(SaleTransactionViewModel.class);
        repository = new OtcRepository();
    }

    /**
     * Returns false with the hint shown when a rule fails, and true with the hint hidden
     * otherwise. A null TextView always gives false. An empty input skips the range check.
     */
    public boolean validateAmount(TextView textView, String inputAmount) {
        if (textView == null) {
            return false;
        }

        if (!TextUtils.isEmpty(inputAmount)) {
            boolean isGreaterOrEqual = NumberUtil.isGreaterOrEqual(inputAmount, priceFormatter.getMinAmount());
            // The range is inclusive on both ends: with min 100 and max 5000, an input of 50 fails
            // and 5000 passes.
            if (!isGreaterOrEqual || !NumberUtil.isGreaterOrEqual(priceFormatter.getMaxAmount(), inputAmount)) {
                // Out-of-range input only blocks when business info is loaded. With info null, it
                // falls through to the balance check.
                if (priceFormatter.info != null) {
                    textView.setText(AppUtils.getStringWithArgs(R.string.otc_input_limit_hint, priceFormatter.getPriceRange()));
                    textView.setVisibility(View.VISIBLE);
                    return false;
                }
            }
        }

        if (!priceFormatter.isBuying()) {
            // In amount mode the input is divided by the price to get a volume to compare with the
            // balance, e.g. input 700 at price 7 gives 100. In the other mode the input is
            // compared directly.
            String targetCurrencyValue = priceFormatter.isAmountMode() ?
                    NumberUtil.divideScaled(inputAmount, priceFormatter.getPriceOrDefault(), priceFormatter.precision) : inputAmount;
            boolean isGreaterThan = NumberUtil.isGreaterThan(
                    targetCurrencyValue, priceFormatter.availableBalance);
            if (isGreaterThan) {
                textView.setText(AppUtils.getString(R.string.otc_avai_limit_hint));
                textView.setVisibility(View.VISIBLE);
                return false;
            }
        }

        textView.setVisibility(View.GONE);
        return true;
    }

    public void submitOrder(String inputAmount) {
        if (priceFormatter.isBuying()) {
            OTCBusinessInfoData businessInfo = priceFormatter.info;
            boolean merchantOnline = false;
            // Only the EBANK, ALIPAY and WEIXIN keys are read. A missing key or a false value
            // counts as disabled.
            if (businessInfo != null && businessInfo.getBuy_paytype_list() != null) {
                // a merchant is online when any buy pay type is enabled
                merchantOnline = Boolean.TRUE.equals(businessInfo.getBuy_paytype_list().get("EBANK"))
                        || Boolean.TRUE.equals(businessInfo.getBuy_paytype_list().get("ALIPAY"))
                        || Boolean.TRUE.equals(businessInfo.getBuy_paytype_list().get("WEIXIN"));
            }
            if (!merchantOnline) {
                AppUtils.showToast(AppUtils.getString(R.string.otc_no_merchant_online_msg));
                return;
            }
        }

        // The chain is bound to the presenter's lifecycle. The order list it yields decides
        // whether a new order may be started.
        repository.getInitInfo()
                .flatMap(new BuyHistoryFunction(this))
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<Object>(viewModel, 666) {
                    @Override
                    public void onNext(Object value) {
                        OTCOrderListResult data = (OTCOrderListResult) value;
                        // A new order proceeds only when the list is non-null and empty. Null data
                        // or any item shows the incomplete-orders toast instead.
                        if (data != null && AppUtils.isListEmpty(data.getItems())) {
                            addOrderParams(inputAmount);
                        } else {
                            AppUtils.showToast(AppUtils.getString(R.string.otc_incomplete_orders_msg));
                        }
                    }
                });
    }

    private void addOrderParams(String inputAmount) {
        OTCOrderParams orderParams = new OTCOrderParams();

        SaleModelData saleModel = priceFormatter.saleModel;
        // The direction comes from the sale model, with "BUY" used when the sale model is null.
        orderParams.setType(saleModel != null ? saleModel.getDirection() : "BUY");
        orderParams.setPrice_type(priceFormatter.saleModel.getSaleWay());
        orderParams.setCoin(priceFormatter.label);
        orderParams.setCurrency(priceFormatter.getCurrency());
        // Price and reference unit price both take the same formatter price.
        orderParams.setPrice(priceFormatter.getPriceOrDefault());
        orderParams.setRefUnitPrice(priceFormatter.getPriceOrDefault());

        if (priceFormatter.isAmountMode()) {
            // Amounts above 1000 lose their fraction before dividing: 1234.56 becomes 1234, and at
            // price 2 that gives a volume of 617 at getDecimals() places. Amounts up to 1000 keep
            // their decimals.
            String truncatedInputAmount = NumberUtil.isGreaterThan(inputAmount, "1000") ?
                    NumberUtil.truncate(inputAmount, 0) :
                    inputAmount;
            String targetAmount = NumberUtil.divideScaled(truncatedInputAmount, priceFormatter.getPriceOrDefault(), priceFormatter.getDecimals());
            orderParams.setAmount(truncatedInputAmount);
            orderParams.setVolume(targetAmount);
        } else {
            // In volume mode the input is the volume, and the amount is volume times price, e.g. 3
            // at price 7 gives 21.
            String targetCurrencyAmount = NumberUtil.multiplyScaled(inputAmount, priceFormatter.getPriceOrDefault(), priceFormatter.getDecimals());
            orderParams.setAmount(targetCurrencyAmount);
            orderParams.setVolume(inputAmount);
        }
        // The finished params travel to the pay-type screen as a Serializable extra under the
        // "java_object" key.
        RouteBuilder request = Router2.getInstance().newPostcard(OTCSelectPayTypeActivity.class);
        request.extras.putSerializable("java_object", orderParams);
        request.navigateIn(getContext());
    }
}
