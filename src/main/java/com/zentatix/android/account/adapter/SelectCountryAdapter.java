/*
 * Binds country entries to rows of a selection list, showing a display name and the country's area
 * code.
 */
package com.zentatix.android.account.adapter;

import app.util3.FragmentUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import java.util.List;

public class SelectCountryAdapter extends BaseQuickAdapter {
  public SelectCountryAdapter(@Nullable List<CountryData> data) {
    super(R.layout.listitem_select_country_type_layout, null);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, Object item) {
    // Items must be CountryData. FragmentUtils.getCountryName builds the shown name, and the area
    // code is shown as stored.
    CountryData country = (CountryData) item;
    holder.setText(R.id.itemSimpleName, FragmentUtils.getCountryName(country));
    holder.setText(R.id.areaCodeTV, country.getArea_code());
  }
}
