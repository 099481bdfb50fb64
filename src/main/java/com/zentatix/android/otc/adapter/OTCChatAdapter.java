/*
 * Binds the rows of an order chat list, where each item is a MessageWrapper around an IM message.
 * convert places a message on the right when its sender equals the user id in IMConfigService's
 * config and on the left otherwise. Messages from the operator account are shown instead as a
 * custom text line with a timestamp. Image messages go through showImage, which sizes the
 * ImageView from the thumbnail's dimensions, loads the thumbnail with Glide and attaches a click
 * listener holding the original-size image. Because rows are recycled, each branch hides the
 * sibling views it does not use.
 */
package com.zentatix.android.otc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCIMConfigData;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.common.util.AppUtils;
import app.otc.image.click.ImageClickListener;
import app.otc.im.config.IMConfigService;
import app.otc.order.info.MessageWrapper;
import com.bumptech.glide.Glide;
import core.layout.util.LayoutUtils;

public class OTCChatAdapter extends BaseQuickAdapter {

    public OTCChatAdapter() {
        super(R.layout.listitem_otc_chat, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {

        MessageWrapper model = (MessageWrapper) item;
        V2TIMMessage data = model.message;

        //判断是否发送方
        if (data.getSender() != null) {
            String userId = data.getSender();
            OTCIMConfigData imConfig = IMConfigService.getInstance().imConfig;

            // When imConfig is null the comparison is against null, so equals returns false and
            // the message is drawn on the left side.
            if (userId.equals(imConfig != null ? imConfig.getUserId() : null)) {
                holder.setVisible(R.id.tvTime, false);
                holder.setShown(R.id.clMe, true);
                holder.setVisible(R.id.clOTC, false);

                // Only image and text element types are handled; any other type leaves the bubble
                // views as the recycled row last set them.
                if (data.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    holder.setVisible(R.id.tvMsgRight, false);
                    holder.setShown(R.id.rightImage, true);
                    holder.setVisible(R.id.tvCustomText, false);
                    ImageView imageView = (ImageView) holder.getView(R.id.rightImage);
                    showImage(data, imageView);
                } else if (data.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    holder.setShown(R.id.tvMsgRight, true);
                    holder.setVisible(R.id.tvCustomText, false);
                    holder.setVisible(R.id.rightImage, false);
                    holder.setText(R.id.tvMsgRight, data.getTextElem().getText());
                }
            } else {
                holder.setVisible(R.id.tvTime, false);
                holder.setShown(R.id.clOTC, true);
                holder.setVisible(R.id.clMe, false);

                // 系统账号发来的消息
                if (data.getMessage().getSenderUserID().equals("exampleOperator")) {
                    holder.setShown(R.id.tvCustomText, true);
                    holder.setShown(R.id.tvTime, true);
                    holder.setVisible(R.id.tvMsgLeft, false);
                    holder.setVisible(R.id.leftImage, false);
                    holder.setVisible(R.id.imgLeft, false);
                    holder.setText(R.id.tvCustomText, data.getTextElem().getText());
                    holder.setText(R.id.tvTime, AppUtils.formatTimestampSeconds(data.getTimestamp(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    if (data.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        holder.setVisible(R.id.tvMsgLeft, false);
                        holder.setVisible(R.id.tvCustomText, false);
                        holder.setShown(R.id.imgLeft, true);
                        holder.setShown(R.id.leftImage, true);
                        ImageView imageView = (ImageView) holder.getView(R.id.leftImage);
                        showImage(data, imageView);
                    } else if (data.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        holder.setShown(R.id.tvMsgLeft, true);
                        holder.setVisible(R.id.tvCustomText, false);
                        holder.setVisible(R.id.leftImage, false);
                        holder.setShown(R.id.imgLeft, true);
                        holder.setText(R.id.tvMsgLeft, data.getTextElem().getText());
                    }
                }
            }

            // An unread message forces tvTime visible even though the branches above hid it. The
            // timestamp is treated as seconds.
            if (model.unread) {
                holder.setVisible(R.id.tvTime, true);
                holder.setText(R.id.tvTime, AppUtils.formatTimestampSeconds(data.getTimestamp(), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    public final void showImage(V2TIMMessage imgMsg, ImageView imageView) {
        V2TIMImageElem elem = imgMsg.getImageElem();
        // Thumbnail and original entries are handled independently, so their order in the list
        // does not matter. The thumbnail sets the size and the loaded picture, and the original
        // supplies the click target.
        for (V2TIMImageElem.V2TIMImage image : elem.getImageList()) {
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                float width = image.getWidth();
                float height = image.getHeight();
                float newWidth = LayoutUtils.dpToPx(200f);
                // The height keeps the thumbnail's aspect ratio at a width of 200dp (W in pixels).
                // For a 400x800 thumbnail, newHeight = W / 0.5 = 2W, so hw = 2 and the height is
                // capped at 1.5W. For an 800x400 thumbnail it stays at W/2.
                float newHeight = newWidth / (width / height);
                float hw = newHeight / newWidth;
                if (hw > 1.5f) {
                    newHeight = newWidth * 1.5f;
                }
                // The layout params are applied before Glide loads, so the image is fitted into
                // the already-resized view.
                ViewGroup.LayoutParams imgParams = imageView.getLayoutParams();
                imgParams.width = (int) newWidth;
                imgParams.height = (int) newHeight;
                imageView.setLayoutParams(imgParams);
                Glide.with(imageView.getContext()).load(image.getUrl()).into(imageView);
            }
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                imageView.setOnClickListener(new ImageClickListener(image, imageView));
            }
        }

    }

}
