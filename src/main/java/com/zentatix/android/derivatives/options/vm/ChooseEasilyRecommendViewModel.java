/*
 * Holds the recommendation list as observable data; the field starts null and nothing here creates
 * it, so callers must assign it first.
 */
package com.zentatix.android.derivatives.options.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.derivatives.options.data.ECRecommendData;

import java.util.List;

public class ChooseEasilyRecommendViewModel extends ViewModel {

    /**
     * 推荐列表
     */
    public MutableLiveData<List<ECRecommendData.RecommendItemData>> recommendList;
}
