/*
 * Binds each recommendation entry to one row: a single text view shows the entry's value,
 * formatted to one decimal place, inside a localized sentence whose second word depends on the
 * recommend type. The view also gets a minimum width that depends on the app language, and a
 * position tag.
 */
package com.zentatix.android.derivatives.options.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.options.data.ECRecommendData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import locale.manager.LocaleManager;

import java.util.List;

public class ChooseEasilyRecommendAdapter extends BaseQuickAdapter {

    /**
     * Set once per adapter at construction; 1 selects one wording for every row, and any other
     * value selects the other.
     */
    public int recommendType;

    public ChooseEasilyRecommendAdapter(@Nullable List<ECRecommendData.RecommendItemData> data, int recommendType) {
        super(2131558728, null);
        this.recommendType = recommendType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        ECRecommendData.RecommendItemData bean = (ECRecommendData.RecommendItemData) item;
        helper.setText(R.id.textContent, AppUtils.getStringWithArgs(2131822243, NumberUtil.format(bean.getL(), 1),  AppUtils.getString(recommendType == 1 ? 2131820741 : 2131820727)));

        // English gets the wider minimum, 240 dp against 200 dp for every other language code.
        if (TextUtils.equals(LocaleManager.getInstance().getLanguage2(), "en")){
            helper.getView(R.id.textContent).setMinimumWidth(AppUtils.dpToPx(240));
        }else {
            helper.getView(R.id.textContent).setMinimumWidth(AppUtils.dpToPx(200));
        }
        // The tag carries the adapter position, for example "guide_position0" for the first row;
        // the recommend guide finds its rows by it.
        helper.getView(R.id.textContent).setTag("guide_position" + helper.getAdapterPosition());
    }

}
