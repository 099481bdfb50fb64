/*
 * Holds the asset page's state as public LiveData fields. These cover the selected, previously
 * selected and default asset, one account balance, the full balance list, the market list, and the
 * loading2 flag.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.market.api2.data.MarketData;

import java.util.List;

/**
 * None of these fields is created in this class, so each stays null until a caller assigns it;
 * observers should check for null before subscribing.
 */
public class AssetsViewModel extends ListViewModel {

    /** 已选的币种 */
    public MutableLiveData<AssetInfo> selectedAsset;

    /** 之前选中的币种 */
    public MutableLiveData<AssetInfo> previousAsset;
    
    /** 账户余额 */
    public MutableLiveData<AssetBalanceData> balance;

    /** 全部资产 */
    public MutableLiveData<List<AssetBalanceData>> balanceList;
    
    /** 行情列表 */
    public MutableLiveData<List<MarketData>> marketList;

    /** 默认币种 */
    public MutableLiveData<AssetInfo> defaultAsset;
    
    /** 加载必要信息 */
    public MutableLiveData<Boolean> loading2;

}
