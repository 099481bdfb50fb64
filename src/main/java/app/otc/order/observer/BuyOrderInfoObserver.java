/*
 * Renders a buy order's detail screen whenever the observed order changes, writing straight into
 * the public views of OTCBuyOrdersActivity. Every field is read from the presenter's
 * OrderViewHelper: its order, its pay-method checks and its derived amounts. When that order is
 * null, nothing is touched. Rendering runs top to bottom: header and payee, then the bank-card or
 * online payment panel, order facts, the status area with countdown or subtitle, the appeal
 * notice, and last the two bottom action buttons. Each countdown's listener calls loadOrderInfo,
 * so a finished timer fetches the order again and this observer re-renders the screen.
 */
package app.otc.order.observer;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import app.otc.order.info.OrderViewHelper;

import com.zentatix.android.otc.R;
import com.zentatix.android.otc.ac.OTCBuyOrdersActivity;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.view.OTCCountdownButton;
import com.zentatix.android.otc.view.OTCCountdownTextView;

public final class BuyOrderInfoObserver implements Observer {

    /**
     * Activity whose views and presenter this observer writes to and reads from; it is set once in
     * the constructor and never replaced.
     */
    public final OTCBuyOrdersActivity activity;

    public BuyOrderInfoObserver(OTCBuyOrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OTCBuyOrdersActivity activity = this.activity;
        // The cast throws ClassCastException if anything other than an OTCOrderInfoData or null is
        // delivered; the rendering below reads orderHelper.order.
        OTCOrderInfoData it = (OTCOrderInfoData)o;
        OTCOrderInfoData order = activity.presenter.orderHelper.order;
        if (order != null) {
            activity.coinIconIV.setImageResource(activity.presenter.orderHelper.getCoinIconRes()); // 设置币种图标
            activity.coinNameTV.setText(AppUtils.getStringWithArgs(R.string.otc_buy_x, order.getCoin()));// 设置购买币种
            activity.totalPriceTV.setText(AppUtils.getStringWithArgs(R.string.otc_currency_symbol, activity.presenter.orderHelper.getTradeAmount()));// 设置交易额
            // Payee name defaults to empty, so a missing pay_info, or a method that is none of
            // bank, WeChat or Alipay, clears the name shown by a previous render.
            String payeeName = "";
            if (order != null && order.getPay_info() != null) {
                if (activity.presenter.orderHelper.isEbank()) {
                    payeeName = activity.presenter.orderHelper.order.getPay_info().getCard_user_name();// 设置收款人
                } else if (activity.presenter.orderHelper.isWeixin()) {
                    payeeName = activity.presenter.orderHelper.order.getPay_info().getWeixin_name();// 设置收款人
                } else if (activity.presenter.orderHelper.isAlipay()) {
                    payeeName = activity.presenter.orderHelper.order.getPay_info().getAlipay_name();// 设置收款人
                }
            }
            activity.payeeTV.setText(payeeName);
            // Bank transfers show the card panel and hide the online one, and every other method
            // falls into the online panel, so exactly one of the two is visible after each render.
            if (activity.presenter.orderHelper.isEbank()) { // 银行卡支付
                activity.bankCardLayout.setVisibility(View.VISIBLE);
                activity.onlineLayout.setVisibility(View.GONE);
                activity.bankIDTV.setText(activity.presenter.orderHelper.getPayAccount());// 设置收款账号
                TextView textview = activity.accountBankTV;
                String text = "";
                // Bank name falls back to empty when pay_info is missing, so the previous render's
                // text is not left behind.
                if (activity.presenter.orderHelper.order != null && activity.presenter.orderHelper.order.getPay_info() != null && activity.presenter.orderHelper.isEbank()) {
                    text = activity.presenter.orderHelper.order.getPay_info().getCard_address(); // 设置收款银行
                }
                textview.setText(text);
            } else { // 线上支付
                activity.bankCardLayout.setVisibility(View.GONE);
                activity.onlineLayout.setVisibility(View.VISIBLE);
                // Any online method that is not Alipay is labelled and marked as WeChat, both for
                // the title and for the leading drawable.
                activity.onlineTitle.setText(activity.presenter.orderHelper.isAlipay() ? R.string.otc_alipay_id : R.string.otc_wx_id); // 设置 title
                activity.onlineTV.setText(activity.presenter.orderHelper.getPayAccount());// 设置收款账号
                activity.onlineTV.setCompoundDrawablesWithIntrinsicBounds(activity.presenter.orderHelper.isAlipay() ?
                        R.drawable.bwic_otc_order_alipay_mark : R.drawable.bwic_otc_order_wx_mark, 0, 0, 0);
            }
            activity.orderIdTV.setText(order.getOrder_sn());// 设置订单ID
            activity.orderDateTV.setText(AppUtils.formatTimestampSeconds(order.getCreated_at(), "HH:mm dd/MM/yyyy"));// 设置下单时间
            activity.orderPriceTV.setText(AppUtils.getStringWithArgs(R.string.otc_ref_up, order.getTrade_price(), order.getCurrency(), order.getCoin()));// 设置下单价格
            activity.orderVolTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, order.getTrade_volume(), order.getCoin()));// 设置下单数量
            activity.orderTotalTV.setText(AppUtils.getStringWithArgs(R.string.otc_currency_symbol, activity.presenter.orderHelper.getTradeAmount()));// 设置订单总额
            activity.orderStatusTV.setText(OrderViewHelper.getStatusText(order, false));// 设置订单状态
            // Any running order countdown is stopped on every render and restarted only in the
            // unfinished branch, so a timer from an earlier state never keeps ticking.
            activity.countdownTV.stop();
            // The payment countdown is seeded with timeout_surplus; when it ends, the listener
            // reloads the order, which re-enters this method with the updated status.
            if (OrderViewHelper.isUnfinished(order)) { // 待支付
                activity.orderSubtitleTV.setVisibility(View.GONE);
                activity.countdownLayout.setVisibility(View.VISIBLE);
                OTCCountdownTextView countdownTV = activity.countdownTV;
                countdownTV.listener = () -> activity.loadOrderInfo();// CD 结束 - 刷新订单
                countdownTV.start(order.getTimeout_surplus());
            } else if (OrderViewHelper.isCancelled(order)) { // 已取消
                activity.orderSubtitleTV.setVisibility(View.GONE);
                activity.countdownLayout.setVisibility(View.GONE);
            } else {
                // Subtitle is picked as paid, finished (with volume and coin) or appealed, checked
                // in that order; any other status still makes the subtitle view visible, just with
                // empty text.
                String subtitle = "";
                OrderViewHelper orderHelper = activity.presenter.orderHelper;
                if (OrderViewHelper.isPayed(orderHelper.order)) {
                    subtitle = AppUtils.getString(R.string.otc_payed_subtitle);
                } else if (OrderViewHelper.isFinished(orderHelper.order)) {
                    subtitle = AppUtils.getStringWithArgs(R.string.otc_buy_finished_subtitle, orderHelper.order.getTrade_volume(), orderHelper.order.getCoin());
                } else if (OrderViewHelper.isDispute(orderHelper.order)) {
                    subtitle = AppUtils.getString(R.string.otc_appealed_subtitle);
                }
                activity.orderSubtitleTV.setText(subtitle);
                activity.orderSubtitleTV.setVisibility(View.VISIBLE);
                activity.countdownLayout.setVisibility(View.GONE);
            }

            // The appeal notice and its remark depend only on the dispute check, separately from
            // the status branch above.
            if (OrderViewHelper.isDispute(order)) {
                activity.merchantHasAppealedLayout.setVisibility(View.VISIBLE);
                activity.appealReasonTV.setText(order.getAppeal_remark());
            } else {
                activity.merchantHasAppealedLayout.setVisibility(View.GONE);
            }

            // 底部操作按钮
            OrderViewHelper orderHelper = activity.presenter.orderHelper;
            // Both action buttons are untagged and reset before the branches below, so a branch
            // that sets no tag leaves a clean button instead of the previous render's state. For
            // example, the dispute branch never tags the left button, so its tag stays null.
            activity.leftActionTV.setTag(null);
            activity.rightActionTV.setTag(null);
            activity.leftActionTV.reset();
            activity.rightActionTV.reset();
            activity.orderWarningTV.setVisibility(View.GONE);
            // Unfinished orders get the cancel and already-paid actions, tagged 1 and 2, plus the
            // highlighted payment warning.
            if (OrderViewHelper.isUnfinished(orderHelper.order)) {
                activity.leftActionTV.setText(R.string.otc_cancel_order);
                activity.rightActionTV.setText(R.string.otc_already_paid);
                activity.leftActionTV.setBackgroundResource(R.drawable.shape_1a676f81_r2_bg);
                activity.rightActionTV.setBackgroundResource(R.drawable.shape_1665e3_r2_bg);
                int highlightColor = AppUtils.getColor(R.color.color_e18b3b);
                SpannableStringBuilder builder = new SpannableStringBuilder(AppUtils.getString(R.string.otc_order_prompt_info));
                // Span ranges are fixed character offsets into otc_order_prompt_info, so they only
                // line up with the intended words while that string keeps its exact wording and
                // length; an end offset beyond its length makes setSpan throw
                // IndexOutOfBoundsException.
                builder.setSpan(new ForegroundColorSpan(highlightColor), 4, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(highlightColor), 23, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(highlightColor), 30, 38, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(highlightColor), 39, 47, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                activity.orderWarningTV.setText(builder);
                activity.orderWarningTV.setVisibility(View.VISIBLE);
                activity.leftActionTV.setTag(1);
                activity.rightActionTV.setTag(2);
                activity.actionLayout.setVisibility(View.VISIBLE);
            } else if (OrderViewHelper.isPayed(orderHelper.order)) {
                // A positive dispute_surplus configures the button with separate normal and
                // countdown text, background and colour, then starts it with that value, and its
                // listener reloads the order. Zero or less shows the plain appeal text at once.
                if (0L < orderHelper.order.getDispute_surplus()) {
                    OTCCountdownButton leftActionTV = activity.leftActionTV;
                    leftActionTV.normalText = AppUtils.getString(R.string.otc_appeal);
                    // The chained assignment gives the countdown state the same background as the
                    // normal state.
                    int background = leftActionTV.normalBackground = R.drawable.shape_1a676f81_r2_bg;
                    leftActionTV.normalTextColor = AppUtils.getColor(R.color.color_1665e3);
                    leftActionTV.countdownFormat = AppUtils.getString(R.string.otc_appeal_cd_format);
                    leftActionTV.countdownBackground = background;
                    leftActionTV.countdownTextColor = AppUtils.getColor(R.color.color_676f81);
                    leftActionTV.listener = () -> activity.loadOrderInfo();
                    OTCOrderInfoData current = orderHelper.order;
                    leftActionTV.start(current != null ? current.getDispute_surplus() : 900L);
                } else {
                    activity.leftActionTV.setText(AppUtils.getString(R.string.otc_appeal));
                }
                activity.leftActionTV.setTag(4);
                // An active voice alert disables the reminder button and shows the reminded text;
                // in that case the right button keeps the null tag set above.
                if (OrderViewHelper.isVoiceAlertOn(orderHelper.order)) {
                    activity.rightActionTV.setText(AppUtils.getString(R.string.otc_reminded));
                    activity.rightActionTV.setEnabled(false);
                } else {
                    // This follows the same pattern as the appeal button: a positive
                    // voice_alert_surplus starts a countdown from getVoiceAlertSurplus, with a
                    // grey background while counting and the commit selector otherwise, and white
                    // text in both states.
                    if (0L < orderHelper.order.getVoice_alert_surplus()) {
                        OTCCountdownButton rightActionTV = activity.rightActionTV;
                        rightActionTV.normalText = AppUtils.getString(R.string.otc_reminders);
                        rightActionTV.normalBackground = R.drawable.selector_otc_commit_btn;
                        int white = R.color.color_ffffff;
                        rightActionTV.normalTextColor = AppUtils.getColor(white);
                        rightActionTV.countdownFormat = AppUtils.getString(R.string.otc_remind_cd_format);
                        rightActionTV.countdownBackground = R.drawable.shape_a7acb8_r2_bg;
                        rightActionTV.countdownTextColor = AppUtils.getColor(white);
                        rightActionTV.listener = () -> activity.loadOrderInfo();
                        rightActionTV.start(orderHelper.getVoiceAlertSurplus());
                    } else {
                        activity.rightActionTV.setText(AppUtils.getString(R.string.otc_reminders));
                    }
                    activity.rightActionTV.setTag(5);
                }
                activity.actionLayout.setVisibility(View.VISIBLE);
            } else if (OrderViewHelper.isDispute(orderHelper.order)) {
                activity.leftActionTV.setText(orderHelper.getAppealText());
                activity.leftActionTV.setTextColor(AppUtils.getColor(R.color.color_676f81));
                if (OrderViewHelper.isVoiceAlertOn(orderHelper.order)) {
                    activity.rightActionTV.setText(AppUtils.getString(R.string.otc_reminded));
                    activity.rightActionTV.setEnabled(false);
                } else {
                    if (0L < orderHelper.order.getVoice_alert_surplus()) {
                        OTCCountdownButton rightActionTV = activity.rightActionTV;
                        rightActionTV.normalText = AppUtils.getString(R.string.otc_reminders);
                        rightActionTV.normalBackground = R.drawable.selector_otc_commit_btn;
                        int white = R.color.color_ffffff;
                        rightActionTV.normalTextColor = AppUtils.getColor(white);
                        rightActionTV.countdownFormat = AppUtils.getString(R.string.otc_remind_cd_format);
                        rightActionTV.countdownBackground = R.drawable.shape_a7acb8_r2_bg;
                        rightActionTV.countdownTextColor = AppUtils.getColor(white);
                        rightActionTV.listener = () -> activity.loadOrderInfo();
                        rightActionTV.start(orderHelper.getVoiceAlertSurplus());
                    } else {
                        activity.rightActionTV.setText(AppUtils.getString(R.string.otc_reminders));
                    }
                    activity.rightActionTV.setTag(5);
                }
                activity.actionLayout.setVisibility(View.VISIBLE);
            } else {
                // Any status outside unfinished, paid and disputed hides the whole action row.
                activity.actionLayout.setVisibility(View.GONE);
            }
            // Chat entry views are only made visible here, when allow_chat is 1; any other value
            // leaves their visibility as it was.
            if (order.getAllow_chat() == 1) {
                activity.imgChatUnread.setVisibility(View.VISIBLE);
                activity.tvContact.setVisibility(View.VISIBLE);
            }

        }
    }
}
