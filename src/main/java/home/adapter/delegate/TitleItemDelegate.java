/*
 * Binds ListTitleItemData rows, which act as section headings, by setting their title text;
 * position plays no part in matching or binding.
 */
package home.adapter.delegate;

import androidx.annotation.NonNull;

import app.adapter.provider.ItemProvider;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.ListTitleItemData;

/**
 * 首页 列表数据项 provider 实现 - markets 二级标题
 */
public class TitleItemDelegate extends ItemProvider {

    @Override
    public int getItemLayoutId() {
        return R.layout.listitem_homepage_title_layout;
    }

    @Override
    public boolean matchesItem(Object item, int ignorePosition) {
        return item instanceof ListTitleItemData;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item, int ignorePosition) {
        // Items reaching here passed matchesItem, so the cast holds.
        helper.setText(R.id.itemTitle, ((ListTitleItemData) item).getTitle());
    }
}
