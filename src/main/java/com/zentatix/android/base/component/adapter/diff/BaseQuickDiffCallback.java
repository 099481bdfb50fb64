/*
 * Declares an abstract DiffUtil.Callback that compares an old and a new list by position, so
 * DiffUtil can turn the differences into the update operations it dispatches to a
 * ListUpdateCallback.
 */
package com.zentatix.android.base.component.adapter.diff;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {
    /**
     * DiffUtil uses the two list sizes to bound every old and new position it later passes to the
     * comparison methods below.
     */
    @Override
    public int getOldListSize() {
      throw null;
    }

    @Override
    public int getNewListSize() {
      throw null;
    }

    /**
     * 返回两个条目代表的数据是否相同
     *
     * @param oldItemPosition 旧集合中的条目位置
     * @param newItemPosition 新集合中的条目位置
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      throw null;
    }

    /**
     * 当areItemsTheSame方法返回true时回调此方法；以检查两个条目数据的可视化信息是否相同
     *
     * @param oldItemPosition 旧集合中的条目位置
     * @param newItemPosition 新集合中的条目位置
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      throw null;
    }


    /**
     * 若areContentsTheSame方法返回false，则回调此方法，来获取两个对象之间不同的变化
     *
     * @param oldItemPosition 旧集合中的条目位置
     * @param newItemPosition 新集合中的条目位置
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
      // Under DiffUtil's contract a null result here means no partial payload, so the changed item
      // is rebound in full.
      throw null;
    }
}
