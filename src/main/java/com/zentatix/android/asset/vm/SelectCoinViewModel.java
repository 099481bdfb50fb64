/*
 * Holds the full coin type list, a list of coin names and a coin type query result as LiveData;
 * all three start null because nothing here creates them.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.asset.data.AssetCoinTypeResult;
import com.zentatix.android.asset.data.CoinType;

import java.util.List;

public class SelectCoinViewModel extends ViewModel {

    // 全部币种
    public MutableLiveData<List<CoinType>> coinTypes;

    // 各个币种名称
    public MutableLiveData<List<String>> coinNames;


    // 币种查询结果
    public MutableLiveData<AssetCoinTypeResult> coinTypeResult;

}
