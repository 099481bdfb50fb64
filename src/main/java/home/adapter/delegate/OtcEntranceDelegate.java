/*
 * Binds HomepageOtcEntranceData rows by writing the item's title and description into the two text
 * views of the entrance layout.
 */
package home.adapter.delegate;

import androidx.annotation.NonNull;

import app.adapter.provider.ItemProvider;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.HomepageOtcEntranceData;

/**
 * 首页 列表数据项 provider 实现 - 首页 OTC 入口
 */
public class OtcEntranceDelegate extends ItemProvider {

    @Override
    public int getItemLayoutId() {
        return R.layout.listitem_homepage_otc_entrance_layout;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        return item instanceof HomepageOtcEntranceData;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item, int position) {
        // The cast holds only for items that matchesItem accepted; an item of any other type would
        // throw ClassCastException here.
        final HomepageOtcEntranceData data = (HomepageOtcEntranceData) item;

        helper.setText(R.id.titleTV, data.getTitle());
        helper.setText(R.id.contentTV, data.getDesc());
    }
}
