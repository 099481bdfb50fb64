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
    public boolean matches(Object item, int position) {
        return item instanceof HomepageCoinData;
    }

    @Override
    public void bind(@NonNull BaseViewHolder helper, Object item, int ignorePosition) {
        final HomepageCoinData data = (HomepageCoinData) item;

        // Only type "spot" uses the spot name views; any other value, including null, is shown as
        // swap.
        if (TextUtils.equals(data.getType(),"spot")) {
            // Each branch sets all five views' visibility, so a recycled row never shows both
            // layouts.
            helper.g(R.id.itemCoinName, true);
            helper.g(R.id.itemConversionCoinName, true);
            helper.g(R.id.swapCoinName, false);
            helper.g(R.id.swapConversionCoinName, false);
            helper.g(R.id.swapMarkTV, false);
            // 名称
            helper.l(R.id.itemCoinName, data.getQuoteAsset());
            helper.l(R.id.itemConversionCoinName, String.format("/%s", data.getBaseAsset()));

        }else {
            helper.g(R.id.itemCoinName, false);
            helper.g(R.id.itemConversionCoinName, false);
            helper.g(R.id.swapCoinName, true);
            helper.g(R.id.swapConversionCoinName, true);
            helper.g(R.id.swapMarkTV, true);
            // 名称
            helper.l(R.id.swapCoinName, data.getQuoteAsset());
            helper.l(R.id.swapConversionCoinName, String.format("/%s", data.getBaseAsset()));
        }

        // 最新价格
        helper.l(R.id.itemCoinPrice, data.getTrade());
        // 涨跌幅度
        MarketTextView changeTV = (MarketTextView) helper.c(R.id.itemCoinChange);
        // Text and background are both derived from the data's change amount.
        changeTV.setTextByAmount(data);
        changeTV.setBackgroundByAmount(data.getChangeAmount());

        // list item 背景（是否有圆角）
        if (data.isTheLastOfSameType()) {
            // Set on every bind so a recycled row loses rounded corners when it is no longer last
            // in its group.
            helper.itemView.setBackgroundResource(R.drawable.selector_blbr_ffffff_0da7acb8_bg);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.selector_listitem_fdfeff_0da7acb8_bg);
        }
    }
}
