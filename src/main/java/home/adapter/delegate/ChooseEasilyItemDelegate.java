/*
 * Binds ChooseEasilyItemData rows in the home list. It accepts any item of that type and shows its
 * code and its base code with a "/" prefix. It attaches one click listener to both direction
 * anchors and styles the row by whether it is the last of its group. Every styling call sets a
 * value in both branches, so a recycled view never keeps the previous row's state.
 */
package home.adapter.delegate;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.adapter.provider.ItemProvider;
import app.common.util.AppUtils;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.ChooseEasilyItemData;

/**
 * 首页 列表数据项 provider 实现 - 首页 Options 选择
 */
public class ChooseEasilyItemDelegate extends ItemProvider {

    @Override
    public int getItemLayoutId() {
        return R.layout.listitem_homepage_options_chooseeasily_layout;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        return item instanceof ChooseEasilyItemData;
    }

    /**
     * Computed once per delegate by converting 16dp to pixels, then reused as side and bottom
     * padding.
     */
    public int paddingPx = AppUtils.dpToPx(16.0F);

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item, int position) {
        final ChooseEasilyItemData data = (ChooseEasilyItemData) item;

        helper.setText(R.id.coinSymbolName, data.getCode());
        helper.setText(R.id.coinAssetTV, String.format("/%s", data.getBase_code()));

        //  首页 选择简易 交易，position 为 1 的数据项需要设置绑定ID(tag)
        helper.setTag(R.id.coinItemLayout,
                position == 1 ? "guide_position" : null);
        // Both tags are set to null for every position other than 1, so a recycled view that once
        // held position 1 loses its guide tags.
        helper.setTag(R.id.itemLayout,
                position == 1 ? "guide_item_layout" : null);

        //  看涨 / 看跌 按钮事件监听实现
        ChooseEasilyClickListener listener = new ChooseEasilyClickListener(data);
        helper.setOnClickListener(R.id.mkrBullishAnchor, listener);
        helper.setOnClickListener(R.id.mkrBearishAnchor, listener);

        if (data.isTheLastOfSameType()) {
            // list item 背景（是否有圆角）
            helper.itemView.setBackgroundResource(R.drawable.shape_ffffff_lb8_rb8_bg);
            // Only the last row of a group gets bottom padding; the other rows use zero.
            helper.itemView.setPadding(paddingPx, 0, paddingPx, paddingPx);
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(
                    helper.itemView.getContext(),
                    R.color.color_ffffff));
            helper.itemView.setPadding(paddingPx, 0, paddingPx, 0);
        }
    }
}
