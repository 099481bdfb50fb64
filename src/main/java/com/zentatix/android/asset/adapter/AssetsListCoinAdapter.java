package com.zentatix.android.asset.adapter;

import app.util3.FragmentUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.util2.NumberUtil;

import java.util.List;

/**
 * 资产列表 - 币种资产适配器
 */
public class AssetsListCoinAdapter extends BaseQuickAdapter {

    public boolean hideAmount;


    /**
     * The list starts with no data, and rows are supplied later through the base adapter. Setting
     * the public hideAmount flag changes only rows bound after the change, so the host has to
     * refresh the list to mask or reveal the figures.
     */
    public AssetsListCoinAdapter(@Nullable List<AssetBalanceData> data) {
        super(R.layout.listitem_assets_coin_layout,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        AssetBalanceData assetBalanceData = (AssetBalanceData) item;
        int precision = assetBalanceData.getPrecision();
        helper.setText(R.id.itemCoinName,assetBalanceData.getAsset());
        String total = assetBalanceData.getTotal();
        String usable = assetBalanceData.getAvailable();
        String frozen = assetBalanceData.getFrozen();
        //filter number string
        total = hideAmount ? "***" : NumberUtil.isZero(total) ? "0.00" : NumberUtil.truncate(total,precision);
        usable = hideAmount ? "***" : NumberUtil.isZero(usable) ? "0.00" : NumberUtil.truncate(usable,precision);
        frozen = hideAmount ? "***" : NumberUtil.isZero(frozen) ? "0.00" : NumberUtil.truncate(frozen,precision);
        //bind total money
        String totalMoney = hideAmount ? "***" : FragmentUtils.formatMoney(assetBalanceData.getTotalMoneyForExRate());
        helper.setText(R.id.itemCAQuantityTV,total);
        helper.setText(R.id.itemCAMoneyTV,totalMoney);
        //bind usable money
        String availableMoney = hideAmount ? "***" : FragmentUtils.formatMoney(assetBalanceData.getAvailableMoneyForExRate());
        helper.setText(R.id.itemCAvQuantityTV,usable);
        helper.setText(R.id.itemCAvMoneyTV,availableMoney);
        //bind frozen money
        String frozenMoney = hideAmount ? "***" : FragmentUtils.formatMoney(assetBalanceData.getFrozenMoneyForExRate());
        helper.setText(R.id.itemCFQuantityTV,frozen);
        helper.setText(R.id.itemCFMoneyTV,frozenMoney);
    }

}
