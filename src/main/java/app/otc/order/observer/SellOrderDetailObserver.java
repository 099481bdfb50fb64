/*
 * Builds an observer that redraws the sell-order screen from the order held by the presenter's
 * OrderViewHelper, not from the delivered value. It fills the header, payment method and order
 * details. It then picks a subtitle or countdown by order status, shows the appeal box for
 * disputes and configures the bottom action buttons. The countdown views get the activity's
 * loadOrderInfo as their listener, the same reload the refresh observers use. Nothing is drawn
 * while the helper has no order.
 */
package app.otc.order.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.otc.R;
import com.zentatix.android.otc.ac.OTCSellOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.view.OTCCountdownButton;

import app.common.util.AppUtils;
import app.otc.order.info.OrderViewHelper;

/**
 * Sell order
 */
public class SellOrderDetailObserver {
    public static Observer<OTCOrderInfoData> of(final OTCSellOrdersActivity activity) {
        // The emitted value is unused. Every field comes from the helper's order, which must
        // already be set when the emission arrives.
        return orderInfo -> {
            OrderViewHelper orderViewHelper = activity.presenter.orderHelper;
            OTCOrderInfoData orderInfoData = orderViewHelper.order;
            if (orderInfoData != null) {
                activity.coinIconIV.setImageResource(orderViewHelper.getCoinIconRes());
                activity.coinNameTV.setText(AppUtils.getStringWithArgs(R.string.otc_sell_x, orderInfoData.getCoin()));
                activity.totalPriceTV.setText(AppUtils.getStringWithArgs(R.string.otc_currency_symbol, activity.presenter.orderHelper.getTradeAmount()));

                // If the helper reports none of alipay, bank card or weixin, the empty texts and
                // icon id 0 remain, so the payment row is blank and has no icon.
                String pay_method = "";
                String pay_account_title = "";
                int pay_method_img = 0;
                if (activity.presenter.orderHelper.isAlipay()) {
                    pay_method = AppUtils.getString(R.string.otc_alipay);
                    pay_account_title = AppUtils.getString(R.string.otc_alipay_id);
                    pay_method_img = R.drawable.bwic_otc_order_alipay_mark;
                } else if (activity.presenter.orderHelper.isEbank()) {
                    pay_method = AppUtils.getString(R.string.otc_bankcard);
                    pay_account_title = AppUtils.getString(R.string.otc_bank_id);
                    pay_method_img = R.drawable.bwic_otc_order_card_mark;
                } else if (activity.presenter.orderHelper.isWeixin()) {
                    pay_method = AppUtils.getString(R.string.otc_wechat);
                    pay_account_title = AppUtils.getString(R.string.otc_wx_id);
                    pay_method_img = R.drawable.bwic_otc_order_wx_mark;
                }

                activity.paymentTypeTV.setText(pay_method);
                activity.accountIDTitle.setText(pay_account_title);
                activity.accountIDTV.setText(activity.presenter.orderHelper.getPayAccount());
                activity.paymentTypeTV.setCompoundDrawablesWithIntrinsicBounds(pay_method_img, 0, 0, 0);

                activity.orderIdTV.setText(orderInfoData.getOrder_sn());
                // The creation time is read as seconds and shown as hours:minutes followed by
                // day/month/year.
                activity.orderDateTV.setText(AppUtils.formatTimestampSeconds(orderInfoData.getCreated_at(), "HH:mm dd/MM/yyyy"));
                // otc_ref_up receives the price, currency and coin in that order. The volume line
                // merges the volume with the coin.
                activity.orderPriceTV.setText(AppUtils.getStringWithArgs(R.string.otc_ref_up, orderInfoData.getTrade_price(),
                        orderInfoData.getCurrency(), orderInfoData.getCoin()));
                activity.orderVolTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, orderInfoData.getTrade_volume(),
                        orderInfoData.getCoin()));
                activity.orderTotalTV.setText(AppUtils.getStringWithArgs(R.string.otc_currency_symbol, activity.presenter.orderHelper.getTradeAmount()));
                activity.orderStatusTV.setText(OrderViewHelper.getStatusText(orderInfoData, false));

                // Any previous countdown is stopped before the status branches below decide
                // whether to start a new one.
                activity.countdownTV.stop();
                // Unfinished orders hide the subtitle and count down the remaining timeout. Paid
                // orders count down only while timeout_surplus is positive.
                if (OrderViewHelper.isUnfinished(orderInfoData)) {
                    activity.orderSubtitleTV.setVisibility(View.GONE);
                    activity.countdownLayout.setVisibility(View.VISIBLE);
                    activity.countdownTV.listener = activity::loadOrderInfo;
                    activity.countdownTV.start(orderInfoData.getTimeout_surplus());
                } else if (OrderViewHelper.isPayed(orderInfoData)) {
                    // A zero or negative remaining time shows the otc_order_span6 subtitle instead
                    // of starting a countdown.
                    if (orderInfoData.getTimeout_surplus() <= 0) {
                        activity.orderSubtitleTV.setVisibility(View.VISIBLE);
                        activity.countdownLayout.setVisibility(View.GONE);
                        activity.orderSubtitleTV.setText(AppUtils.getString(R.string.otc_order_span6));
                    } else {
                        activity.orderSubtitleTV.setVisibility(View.GONE);
                        activity.countdownLayout.setVisibility(View.VISIBLE);
                        // Only this branch rewrites span1 and span2; the unfinished branch keeps
                        // whatever text they already hold.
                        activity.span1.setText(AppUtils.getString(R.string.otc_order_span1));
                        activity.span2.setText(AppUtils.getString(R.string.otc_order_span5));
                        activity.countdownTV.listener = activity::loadOrderInfo;
                        activity.countdownTV.start(orderInfoData.getTimeout_surplus());
                    }
                } else if (OrderViewHelper.isCancelled(orderInfoData)) {
                    // Cancelled orders show neither a subtitle nor a countdown.
                    activity.orderSubtitleTV.setVisibility(View.GONE);
                    activity.countdownLayout.setVisibility(View.GONE);
                } else {
                    // Any other status shows a subtitle: the sold volume and coin for finished
                    // orders, the appeal text for disputes, and empty text otherwise.
                    OrderViewHelper subtitleHelper = activity.presenter.orderHelper;
                    String subtitle = "";
                    if (OrderViewHelper.isFinished(subtitleHelper.order)) {
                        subtitle = AppUtils.getStringWithArgs(R.string.otc_sell_finished_subtitle,
                                subtitleHelper.order.getTrade_volume(), subtitleHelper.order.getCoin());
                    } else if (OrderViewHelper.isDispute(subtitleHelper.order)) {
                        subtitle = AppUtils.getString(R.string.otc_appealed_subtitle);
                    }
                    activity.orderSubtitleTV.setText(subtitle);
                    activity.orderSubtitleTV.setVisibility(View.VISIBLE);
                    activity.countdownLayout.setVisibility(View.GONE);
                }

                // The appeal box depends only on dispute status, separately from the subtitle
                // chosen above.
                if (OrderViewHelper.isDispute(orderInfoData)) {
                    activity.merchantHasAppealedLayout.setVisibility(View.VISIBLE);
                    activity.appealReasonTV.setText(orderInfoData.getAppeal_remark());
                } else {
                    activity.merchantHasAppealedLayout.setVisibility(View.GONE);
                }

                // Clearing both tags first means a button keeps a tag only if a branch below sets
                // one, so statuses without actions leave both tags null.
                activity.leftActionTV.setTag(null);
                activity.rightActionTV.setTag(null);

                // bottom action bar
                OrderViewHelper helper = activity.presenter.orderHelper;

                // Both buttons' countdowns are stopped before the status branches, which may
                // restart one of them.
                activity.leftActionTV.stop();
                activity.rightActionTV.stop();
                // Unfinished orders turn the right button into the reminder, disabled once voice
                // alert is on. Paid orders get appeal on the left (tag 4) and discharge on the
                // right (tag 3). Disputes show the appeal text on the left and discharge on the
                // right. Any other status hides the action bar.
                if (OrderViewHelper.isUnfinished(helper.order)) {
                    activity.updateActionButtons(true);
                    if (OrderViewHelper.isVoiceAlertOn(helper.order)) {
                        activity.rightActionTV.setText(AppUtils.getString(R.string.otc_reminded));
                        activity.rightActionTV.setEnabled(false);
                    } else {
                        // With reminder time left, the button counts down from
                        // getVoiceAlertSurplus; otherwise it only shows the reminder text. Both
                        // paths tag it 5.
                        if (helper.order.getVoice_alert_surplus() > 0L) {
                            OTCCountdownButton rightActionTV = activity.rightActionTV;
                            rightActionTV.normalText = AppUtils.getString(R.string.otc_reminders);
                            rightActionTV.normalBackground = R.drawable.selector_otc_commit_btn;
                            rightActionTV.normalTextColor = AppUtils.getColor2(R.color.color_ffffff);
                            rightActionTV.countdownFormat = AppUtils.getString(R.string.otc_remind_cd_format);
                            rightActionTV.countdownBackground = R.drawable.shape_a7acb8_r2_bg;
                            rightActionTV.countdownTextColor = AppUtils.getColor2(R.color.color_ffffff);
                            rightActionTV.listener = activity::loadOrderInfo;
                            rightActionTV.start(helper.getVoiceAlertSurplus());
                        } else {
                            activity.rightActionTV.setText(AppUtils.getString(R.string.otc_reminders));
                        }

                        activity.rightActionTV.setTag(5);
                    }
                } else if (OrderViewHelper.isPayed(helper.order)) {
                    activity.updateActionButtons(false);
                    // With dispute time left, the appeal button counts down from the order's
                    // dispute_surplus, falling back to 900 when the helper holds no order.
                    if (helper.order.getDispute_surplus() > 0L) {
                        OTCCountdownButton leftActionTV = activity.leftActionTV;
                        leftActionTV.normalText = AppUtils.getString(R.string.otc_appeal);
                        // The normal and countdown states share one background, assigned through
                        // appealBgRes.
                        int appealBgRes = leftActionTV.normalBackground = R.drawable.shape_1a676f81_r2_bg;
                        leftActionTV.normalTextColor = AppUtils.getColor2(R.color.color_1665e3);
                        leftActionTV.countdownFormat = AppUtils.getString(R.string.otc_appeal_cd_format);
                        leftActionTV.countdownBackground = appealBgRes;
                        leftActionTV.countdownTextColor = AppUtils.getColor2(R.color.color_676f81);
                        leftActionTV.listener = activity::loadOrderInfo;
                        leftActionTV.start(helper.order != null ? helper.order.getDispute_surplus() : 900L);
                    } else {
                        activity.leftActionTV.setText(AppUtils.getString(R.string.otc_appeal));
                    }

                    activity.leftActionTV.setTag(4);
                    activity.rightActionTV.setText(AppUtils.getString(R.string.otc_order_discharged));
                    activity.rightActionTV.setBackgroundResource(R.drawable.selector_otc_commit_btn);
                    activity.rightActionTV.setTag(3);
                } else if (OrderViewHelper.isDispute(helper.order)) {
                    // The left button gets no tag here, so only the right discharge button carries
                    // one (3).
                    activity.updateActionButtons(false);

                    activity.leftActionTV.setText(helper.getAppealText());
                    activity.leftActionTV.setTextColor(AppUtils.getColor2(R.color.color_676f81));
                    activity.rightActionTV.setText(AppUtils.getString(R.string.otc_order_discharged));
                    activity.rightActionTV.setBackgroundResource(R.drawable.selector_otc_commit_btn);
                    activity.rightActionTV.setTag(3);
                } else {
                    // Only this branch hides the bar; the other branches call updateActionButtons
                    // instead.
                    activity.actionLayout.setVisibility(View.GONE);
                }

                // Chat controls are shown only when allow_chat is 1. Other values leave their
                // visibility as it was rather than hiding them.
                if (orderInfoData.getAllow_chat() == 1) {
                    activity.imgChatUnread.setVisibility(View.VISIBLE);
                    activity.tvContact.setVisibility(View.VISIBLE);
                }
            }
        };
    }
}
