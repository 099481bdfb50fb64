/*
 * Binds each poster option in a horizontal gallery, with a checked or unchecked mark, a rounded
 * image and margins chosen by position. convert() reads a RebateShareInfo's choice flag for the
 * mark and its link or resource number for the image. The two margin fields hold pixel sizes that
 * are fixed once the adapter is built, and convert() reads them on every bind. Outer edges get the
 * wider margin, so the first and last cards sit further from the screen edges than from each
 * other.
 */
package com.zentatix.android.rebate.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;
import f.d.a.rebate.model.RebateShareInfo;

import java.util.List;

public class ChoosePosterGalleryAdapter extends BaseQuickAdapter {

    /**
     * Pixel sizes are converted from dp once when the adapter is created; each bind reuses them
     * instead of converting again.
     */
    public int edgeMargin = AppUtils.dpToPx(24.0F);
    public int itemMargin = AppUtils.dpToPx(8.0F);

    /**
     * The list argument is not passed to the base class; only the item layout resource is.
     */
    public ChoosePosterGalleryAdapter(List<RebateShareInfo> list) {
        super(2131558725, null);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder baseViewHolder,  Object objects) {
        // Items must be RebateShareInfo, or this cast throws ClassCastException.
        RebateShareInfo info = (RebateShareInfo) objects;

        // The mark shows the checked drawable only while clickedChoose is true, so rebinding after
        // the flag flips updates the mark.
        baseViewHolder.setImageResource(2131362735, info.clickedChoose ? R.drawable.bwic_swap_user_agreement_checked : R.drawable.bwic_swap_user_agreement_uncheck);

        // Loads the link when present, otherwise the bundled resource
        RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) Glide
                .with(baseViewHolder.getConvertView())
                .asDrawable()
                .load(!TextUtils.isEmpty(info.link) ? info.link : Integer.valueOf(info.count))
                .placeholder(2131231048))
                .error(2131231048);
        // The 6dp rounded-corner transform applies to the loaded image and also to the shared
        // placeholder and error drawable.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(AppUtils.dpToPx(6.0F)));
        imageRequest.apply(requestOptions).into((ImageView) baseViewHolder.getView(R.id.image));
        View shareBgView = baseViewHolder.getView(2131362702);

        // First and last items get the wider outer margin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shareBgView.getLayoutParams();
        // Example with 3 items: position 0 gets 24dp left and 8dp right, position 2 gets 8dp left
        // and 24dp right, and position 1 gets 8dp on both sides. A lone item is position 0, so it
        // takes the first branch and gets 24dp left and only 8dp right.
        int position = baseViewHolder.getAdapterPosition();
        if (position == 0) {
            layoutParams.setMargins(edgeMargin, 0, itemMargin, 0);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(itemMargin, 0, edgeMargin, 0);
        } else {
            layoutParams.setMargins(itemMargin, 0, itemMargin, 0);
        }
        // Setting the params back makes the view request a new layout with the changed margins.
        shareBgView.setLayoutParams(layoutParams);
    }
}
