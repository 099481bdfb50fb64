/*
 * Binds each message-center row: the item is cast to ZentatixMessage, its title, content and
 * formatted send time fill the text views, and the unread dot shows only when status is 0.
 */
package com.zentatix.android.message.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.message.R;
import com.zentatix.android.message.api.data.ZentatixMessage;

import app.common.util.AppUtils;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter {
    public MessageCenterAdapter(@Nullable List<ZentatixMessage> data) {
        super(R.layout.listitem_message_center_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        ZentatixMessage messageItem = (ZentatixMessage) data;
        helper.setText(R.id.messageTitle, messageItem.getTitle());
        helper.setText(R.id.messageContent, messageItem.getContent());
        // The send time is passed through AppUtils with a year-month-day, 24-hour
        // time-with-seconds pattern.
        helper.setText(R.id.messageTime, AppUtils.formatTimestampString(messageItem.getSend_time(), "yyyy-MM-dd HH:mm:ss"));
        // Status 0 makes the dot visible; any other status hides it.
        helper.setVisible(R.id.imgMsgCircle, messageItem.getStatus() == 0);
    }
}
