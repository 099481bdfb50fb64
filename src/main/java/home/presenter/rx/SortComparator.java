/*
 * Orders ChooseEasilyItemData ascending by sort value by subtracting the two values; for example,
 * 3 against 5 gives -2, so 3 sorts first.
 */
package home.presenter.rx;

import com.zentatix.android.home.data.ChooseEasilyItemData;

import java.util.Comparator;

/**
 * 根据排序值{@link ChooseEasilyItemData#getSort()}进行比较
 */
public final class SortComparator implements Comparator<ChooseEasilyItemData> {

    public static final SortComparator BY_SORT = new SortComparator();

    @Override
    public int compare(ChooseEasilyItemData item1, ChooseEasilyItemData item2) {
        return item1.getSort() - item2.getSort();
    }
}
