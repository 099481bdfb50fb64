/*
 * Feeds a banner carousel whose items are layout resource ids. Every page uses the frame from
 * layout_active_announcement_adapter. On each bind, that frame's container is emptied and refilled
 * with the layout inflated from the page's id, so a recycled holder never keeps the previous
 * page's view. The first page also gets a subtitle built from two string parts and a link from the
 * account app config, made tappable through LinkMovementMethod.
 */
package com.zentatix.android.derivatives.alvedor.adapter;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.account.manager.AccountManager;
import app.alvedor.guide.AlveDorGuideHelper;
import app.common.util.AppUtils;
import core.layout.util.LayoutUtils;

import java.util.List;

public class AlveDorBannerAdapter extends BannerAdapter<Integer, AlveDorBannerAdapter.BannerViewHolder> {
    public AlveDorBannerAdapter(List<Integer> list) {
        super(list);
    }

    @Override
    public AlveDorBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        AlveDorBannerAdapter.BannerViewHolder parentActivityViewHolder = createViewHolder(parent);
        return parentActivityViewHolder;
    }

    @Override
    public void onBindView(AlveDorBannerAdapter.BannerViewHolder holder, Integer data, int position, int size) {
        fillBannerView(holder, data, position);
    }

    /**
     * resId is the banner item itself. position is the page index, which decides whether the link
     * subtitle is added.
     */
    public void fillBannerView(BannerViewHolder holder, Integer resId,int position) {
        // Clears what a recycled holder showed before. Without this, one page's body would stack
        // on top of another's inside the same container.
        holder.container.removeAllViews();
        View bodyView = LayoutUtils.inflate(holder.container, resId);
        // Only the page at position 0 gets the linked subtitle. The layout at index 0 must contain
        // id_alvedor_guide_sub_title, or findViewById returns null and setText throws.
        if(position == 0){
            TextView textView = bodyView.findViewById(R.id.id_alvedor_guide_sub_title);
            textView.setText(AlveDorGuideHelper.buildLinkText(AppUtils.getString(R.string.exchange_maker_one_notice_description_1st_part),
                    AppUtils.getString(R.string.exchange_maker_one_notice_description_2nd_part),
                    AccountManager.getInstance().getAppConfig().getWellmaker_more_link()
            )
            );
            // Without this movement method, the text can show link spans but taps on them are not
            // acted on.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The body is attached only after the subtitle is filled in, so the page appears complete.
        holder.container.addView(bodyView);
    }

    /**
     * Inflates only the shared frame. fillBannerView adds the page body into its container later.
     */
    public BannerViewHolder createViewHolder(ViewGroup parent) {
        View headView = LayoutUtils.inflate(parent, R.layout.layout_active_announcement_adapter);
        return new BannerViewHolder(headView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // If id_head_view_container is missing from the frame layout, container is null and
            // fillBannerView fails on it.
            container = itemView.findViewById(R.id.id_head_view_container);
        }
    }
}
