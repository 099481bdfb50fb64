/*
 * Binds language options to list rows. Each row shows the option's name and is checked when the
 * option is enabled; the adapter starts with no data.
 */
package com.zentatix.android.account.adapter;

import androidx.annotation.NonNull;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.LanguageData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

public class LanguageAdapter extends BaseQuickAdapter {
  public LanguageAdapter() {
    super(R.layout.listitem_language_set_layout, null);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, Object item) {
    // Items must be LanguageData, or this cast throws ClassCastException.
    LanguageData language = (LanguageData) item;
    holder.setText(R.id.itemTitle, language.getName());
    holder.setChecked(R.id.itemLanguageChecker, language.isEnable());
  }
}
