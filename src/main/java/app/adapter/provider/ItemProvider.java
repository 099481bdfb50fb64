/*
 * Abstract per-row renderer: each subclass supplies a layout resource, binds a data item into its
 * holder type V, and decides through matchesItem which rows it serves.
 */
package app.adapter.provider;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseViewHolder;

public abstract class ItemProvider<T, V extends BaseViewHolder> {

    public abstract int getItemLayoutId();

    /**
     * 更新一行item的数据
     */
    public abstract void convert(@NonNull V holder, T data, int position);

    /**
     * 根据data和index确定，此provider是否用来对应展示item
     */
    public abstract boolean matchesItem(T data, int position);

}
