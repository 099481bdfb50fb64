/*
 * Renders one row per OTC order: a buy or sell badge, the coin, the creation time, the volume and
 * total with currency-specific titles, and the status text. It then configures up to two action
 * buttons. Their label, visibility and Integer tag depend on the order state (unfinished, paid,
 * dispute or ended) and on whether the order is a buy. The tags are paired with labels as 1
 * cancel, 2 mark paid, 3 discharged, 4 appeal and 5 remind, so a click handler registered through
 * addOnClickListener can tell the actions apart. updateReminderButton shares the right-button
 * logic between several states.
 */
package com.zentatix.android.otc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;

import app.common.util.AppUtils;
import app.otc.order.info.OrderViewHelper;

import java.util.List;

public class OTCOrderListAdapter extends BaseQuickAdapter<OTCOrderInfoData, BaseViewHolder> {

    public OTCOrderListAdapter(@Nullable List<OTCOrderInfoData> data) {
        super(R.layout.listitem_otc_order_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OTCOrderInfoData item) {
        OTCOrderInfoData data = (OTCOrderInfoData) item;

        // 买卖方向
        int directionBackRes = data.isBuyingDirection() ? R.drawable.shape_0ea786_r2_bg : R.drawable.shape_e94747_r2_bg;
        holder.setBackgroundRes(R.id.directionTV, directionBackRes);
        holder.setText(R.id.directionTV, AppUtils.getString(data.isBuyingDirection() ? R.string.otc_buy : R.string.otc_sell));

        // 币名
        holder.setText(R.id.coinNameTV, data.getCoin());
        // 日期
        long createdAt = data.getCreated_at();
        // created_at is in seconds and is shown as "HH:mm dd/MM/yyyy", for example "14:05
        // 03/02/2024".
        holder.setText(R.id.dateTV, AppUtils.formatTimestampSeconds(createdAt, "HH:mm dd/MM/yyyy"));

        // 数量
        holder.setText(R.id.volTitle, AppUtils.getStringWithArgs(R.string.otc_vol_x, data.getCoin()) );
        holder.setText(R.id.volTV, data.getTrade_volume());
        // 总金额
        holder.setText(R.id.totalTitle, AppUtils.getStringWithArgs(R.string.otc_total_transf_x, data.getCurrency()) );
        holder.setText(R.id.totalTV, data.getTrade_amount());
        // 状态
        holder.setText(R.id.orderStateTV, OrderViewHelper.getStatusText(data, true));

        // 默认显示左侧和右侧按钮
        holder.setVisible(R.id.leftActionTV, true);
        // Visibility is reset to shown because a recycled holder keeps the hidden state left by a
        // previous row.
        holder.setVisible(R.id.rightActionTV, true);

        // 默认重置Tag
        holder.setTag(R.id.leftActionTV, null);
        // A null tag means no action; only the state branches below assign tags.
        holder.setTag(R.id.rightActionTV, null);

        // 重置Listener
        holder.addOnClickListener(R.id.leftActionTV);
        holder.addOnClickListener(R.id.rightActionTV);

        // The button is re-enabled here because updateReminderButton disables it when a voice
        // alert is already on, and recycled rows would otherwise keep it disabled.
        holder.setEnabled(R.id.rightActionTV, true);
        holder.setTextColor(R.id.orderStateTV, AppUtils.getColor2(R.color.color_101215));

        // 未完成
        if (OrderViewHelper.isUnfinished(data)) {
            // 买家
            if (data.isBuyingDirection()) {
                holder.setText(R.id.leftActionTV, AppUtils.getString(R.string.otc_cancel_order));
                holder.setText(R.id.rightActionTV, AppUtils.getString(R.string.otc_mark_payed));

                holder.setTag(R.id.leftActionTV, 1);
                holder.setTag(R.id.rightActionTV, 2);

            } else { // 卖家 - 待付款
                // 隐藏左侧按钮
                holder.setVisible(R.id.leftActionTV, false);
                updateReminderButton((TextView) holder.getView(R.id.rightActionTV), data);
            }
        } else if (OrderViewHelper.isPayed(data)) {
            // 买
            if (data.isBuyingDirection()) {
                holder.setText(R.id.leftActionTV, AppUtils.getString(R.string.otc_appeal));

                // An appeal is offered only once dispute_surplus has reached zero or below. A
                // positive remaining value, such as 30, hides the left button.
                boolean canAppeal = data.getDispute_surplus() <= 0;
                // 可申诉
                if (canAppeal) {
                    holder.setTag(R.id.leftActionTV, 4);
                } else {
                    // 隐藏左侧按钮
                    holder.setVisible(R.id.leftActionTV, false);
                }
                updateReminderButton((TextView) holder.getView(R.id.rightActionTV), data);
            } else {
                holder.setText(R.id.leftActionTV, AppUtils.getString(R.string.otc_appeal));

                boolean canAppeal = data.getDispute_surplus() <= 0;
                // 可申诉
                if (canAppeal) {
                    holder.setTag(R.id.leftActionTV, 4);
                } else {
                    // 隐藏左侧按钮
                    holder.setVisible(R.id.leftActionTV, false);
                }

                holder.setText(R.id.rightActionTV, AppUtils.getString(R.string.otc_order_discharged));
                holder.setTag(R.id.rightActionTV, 3);
            }
        } else if (OrderViewHelper.isDispute(data)) {
            // In dispute the left button is always hidden. A buyer gets the reminder button and a
            // seller gets the discharged action with tag 3.
            if (data.isBuyingDirection()) {
                holder.setVisible(R.id.leftActionTV, false);
                updateReminderButton((TextView) holder.getView(R.id.rightActionTV), data);
            } else {
                holder.setVisible(R.id.leftActionTV, false);

                holder.setText(R.id.rightActionTV, AppUtils.getString(R.string.otc_order_discharged));
                holder.setTag(R.id.rightActionTV, 3);
            }
        } else { // 结束类状态
            // Ended orders grey out the status text and show no actions.
            holder.setTextColor(R.id.orderStateTV, AppUtils.getColor2(R.color.color_676f81));
            // 隐藏左和右按钮
            holder.setVisible(R.id.leftActionTV, false);
            holder.setVisible(R.id.rightActionTV, false);
        }

        // 是否禁止聊天
        holder.setVisible(R.id.frameChat, data.getAllow_chat() == 1/**1可以聊天*/);
        holder.addOnClickListener(R.id.tvChat);
        // 当前是否有未读消息
        if (data.isUnread()) {
            holder.setImageRes(R.id.imgUnread, R.drawable.bwic_otc_chat_unread);
        } else {
            holder.setImageRes(R.id.imgUnread, R.drawable.bwic_otc_chart);
        }
    }

    /**
     * When a voice alert is already on, the button reads "reminded", is disabled and keeps the
     * null tag set in convert. Otherwise it gets tag 5 once voice_alert_surplus is zero or below,
     * and is removed with GONE while that value is still positive.
     */
    public final void updateReminderButton(TextView button, OTCOrderInfoData data) {
        // 语音提醒
        boolean enable = OrderViewHelper.isVoiceAlertOn(data);
        button.setText(AppUtils.getString(enable ? R.string.otc_reminded : R.string.otc_reminders));

        if (!enable) {
            boolean canRemindVoice = data.getVoice_alert_surplus() <= 0;
            // 可提醒
            if (canRemindVoice) {
                button.setTag(5);
            } else {
                // 隐藏右侧按钮
                button.setVisibility(View.GONE);
            }
        } else {
            button.setEnabled(false);
        }
    }
}
