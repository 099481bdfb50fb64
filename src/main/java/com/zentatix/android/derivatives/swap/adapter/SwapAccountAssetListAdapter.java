/*
 * Multi-type asset list that routes each item to one of two providers by its runtime type. String
 * items get the static empty-row layout and no binding. SwapAssetBalanceData items show the asset
 * code and balance. The constructor registers both providers and always passes null data to the
 * base class.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseProviderMultiAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;

import app.util2.NumberUtil;

import java.util.List;

/**
 * 合约资产列表 adapter
 *
 */

public class SwapAccountAssetListAdapter extends BaseProviderMultiAdapter {

    public SwapAccountAssetListAdapter(@Nullable List data) {
        super(null);
        // The two matchers test disjoint types, so no item matches both; an item of any other type
        // matches neither provider.
        addItemProvider(new EmptyItemProvider());
        addItemProvider(new AssetBalanceProvider());
    }


    public class EmptyItemProvider extends app.adapter.provider.ItemProvider<Object, BaseViewHolder> {

        @Override
        public int getItemLayoutId() {
            return R.layout.swap_list_item_empty;
        }

        @Override
        public boolean matchesItem(Object data, int position) {
            // Any String, whatever its text, selects the empty layout.
            if (data instanceof String) {
                return true;
            }
            return false;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item, int position) {

        }
    }

    public class AssetBalanceProvider extends app.adapter.provider.ItemProvider<Object, BaseViewHolder> {

        @Override
        public int getItemLayoutId() {
            return R.layout.swap_list_item_account_asset;
        }

        @Override
        public boolean matchesItem(Object data, int position) {
            if (data instanceof SwapAssetBalanceData) {
                return true;
            }
            return false;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data, int position) {
            SwapAssetBalanceData balanceData = (SwapAssetBalanceData) data;

            helper.setText(R.id.tv_asset_name, balanceData.getAsset_code());
            helper.setSelected(R.id.tv_asset_value, true);
            String balance = balanceData.getBalance();
            // When NumberUtil.isZero accepts the balance, the fixed text "0.00" replaces it; any
            // other balance string is shown exactly as received, without reformatting.
            helper.setText(R.id.tv_asset_value, NumberUtil.isZero(balance) ? "0.00" : balance);
        }


    }


}
