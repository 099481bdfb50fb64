/*
 * Binds HomepageCoinData rows showing a market pair, its latest price and its change. Rows whose
 * type is exactly "spot" use one pair of name views, and all other rows use the swap name views
 * and the swap mark, so both kinds share one layout. The change view takes its text from the whole
 * data object and its background from the change amount alone.
 */
package home.adapter.delegate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.adapter.provider.ItemProvider;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.view.MarketTextView;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.HomepageCoinData;

/**
 * 首页 列表数据项 provider 实现 - 首页 Spot + SWAP
 */
public class HomepageCoinDelegate extends ItemProvider {

    @Override
    public int getItemLayoutId() {
        return R.layout.listitem_homepage_coin_layout;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        return item instanceof HomepageCoinData;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item, int ignorePosition) {
        final HomepageCoinData data = (HomepageCoinData) item;

        // TextUtils.equals treats a null type as unequal to "spot", so such rows take the swap
        // branch. Both branches pass opposite flags for the same five views, so a recycled row
        // drops the other kind's visibility.
        if (TextUtils.equals(data.getType(),"spot")) {
            helper.setGone(R.id.itemCoinName, true);
            helper.setGone(R.id.itemConversionCoinName, true);
            helper.setGone(R.id.swapCoinName, false);
            helper.setGone(R.id.swapConversionCoinName, false);
            helper.setGone(R.id.swapMarkTV, false);
            // 名称
            helper.setText(R.id.itemCoinName, data.getQuoteAsset());
            // With quote asset BTC and base asset USDT, the two views read BTC and /USDT.
            helper.setText(R.id.itemConversionCoinName, String.format("/%s", data.getBaseAsset()));

        }else {
            helper.setGone(R.id.itemCoinName, false);
            helper.setGone(R.id.itemConversionCoinName, false);
            helper.setGone(R.id.swapCoinName, true);
            helper.setGone(R.id.swapConversionCoinName, true);
            helper.setGone(R.id.swapMarkTV, true);
            // 名称
            helper.setText(R.id.swapCoinName, data.getQuoteAsset());
            helper.setText(R.id.swapConversionCoinName, String.format("/%s", data.getBaseAsset()));
        }

        // 最新价格
        helper.setText(R.id.itemCoinPrice, data.getTrade());
        // 涨跌幅度
        MarketTextView changeTV = (MarketTextView) helper.getView(R.id.itemCoinChange);
        changeTV.setTextByAmount(data);
        changeTV.setBackgroundByAmount(data.getChangeAmount());

        // list item 背景（是否有圆角）
        if (data.isTheLastOfSameType()) {
            // The background is set in both branches, so a recycled row never keeps the
            // last-of-group drawable by mistake.
            helper.itemView.setBackgroundResource(R.drawable.selector_blbr_ffffff_0da7acb8_bg);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.selector_listitem_fdfeff_0da7acb8_bg);
        }
    }
}
