/*
 * Shows a coin picker that mixes title rows and coin rows in one list of CoinType items. Two
 * providers split the items on isTitle: title items use a title layout, and all others use a coin
 * layout with an icon, code and name. When showBalance is set, coin rows also show the coin's
 * total and its converted money value, and items without a balance show blanks there.
 */
package com.zentatix.android.asset.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.base.component.adapter.BaseProviderMultiAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.util3.FragmentUtils;
import app.adapter.provider.ItemProvider;
import app.util2.NumberUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 选择币种列表适配器
 */
public class SelectCoinAdapter extends BaseProviderMultiAdapter {

    public boolean showBalance;

    public SelectCoinAdapter(@Nullable List data, boolean showBalance) {
        super(null);
        this.showBalance = showBalance;
        addItemProvider(new CoinTitleProvider());
        addItemProvider(new CoinItemProvider());
    }

    public class CoinTitleProvider extends ItemProvider {

        @Override
        public boolean matchesItem(Object item, int position) {
            final CoinType coinType = (CoinType) item;
            return coinType.isTitle();
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.listitem_select_coin_type_title_layout;
        }


        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item, int position) {
            CoinType title = (CoinType) item;
        }
    }

    public class CoinItemProvider extends ItemProvider {

        @Override
        public boolean matchesItem(Object item, int position) {
            final CoinType coinType = (CoinType) item;
            return !coinType.isTitle();
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.listitem_select_coin_type_layout;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item, int position) {
            CoinType coinType = (CoinType) item;
            //bind icon
            Glide.with(helper.getContext()).load(coinType.getIcon()).into((ImageView) helper.getView(R.id.itemCoinIcon));
            helper.setText(R.id.itemSimpleName, coinType.getCode());
            helper.setText(R.id.itemFullName, coinType.getName());

            // With showBalance off, this block is skipped, so the balance views keep whatever the
            // layout or a previous bind of a recycled row left.
            if (showBalance) {
                //show balance
                helper.setVisible(R.id.coinQuantityTV, true);
                helper.setVisible(R.id.coinTotalPriceTV, true);
                if(coinType.getBalance()!=null){
                String total = coinType.getBalance().getTotal();
                String cnTotal = coinType.getBalance().getTotalMoneyForExRate();
                //filter number string and format
                total = NumberUtil.isZero(total) ? "0.00" : NumberUtil.truncate(total, coinType.getAssetPrecision());
                cnTotal = NumberUtil.isZero(cnTotal) ? "0.00" : cnTotal;
                cnTotal = FragmentUtils.formatMoney(cnTotal);

                helper.setText(R.id.coinQuantityTV, total);
                helper.setText(R.id.coinTotalPriceTV, cnTotal);
                } else {
                // Blanks are written so that a recycled row does not keep another coin's figures.
                helper.setText(R.id.coinQuantityTV, "");
                helper.setText(R.id.coinTotalPriceTV, "");
                }
            }
        }
    }
}
