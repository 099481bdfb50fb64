/*
 * Offers a list of decimal-place choices for a price display, built from the arguments given to
 * newInstance and marked by which choice is current. onViewCreated reads those arguments back,
 * fills decimalItems and binds it to a quick adapter whose rows are coloured by selection. Row
 * clicks and confirm clicks go to listener objects that receive this dialog. attachHost shows the
 * dialog and then keeps the host, and both dismissDialog2 and onDismiss drop that reference again.
 */
package com.zentatix.android.spot.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.market.api2.data.KeepDecimalData;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.trade.pairdialog.DecimalClickListener;
import app.trade.pairdialog.DecimalItemClickListener;
import app.util2.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseDecimalPlacesDialog extends BaseDialog {

  public View confirmButton;
  public RecyclerView recyclerView;
  /**
   * Set by attachHost only after showDialog has been called, and cleared on either dismissal path.
   */
  public LifecycleContext host;
  public BaseQuickAdapter<KeepDecimalData, BaseViewHolder> adapter;
  public List<KeepDecimalData> decimalItems;

  public static ChooseDecimalPlacesDialog newInstance(int last, int scale, boolean indexPrice) {

    ChooseDecimalPlacesDialog dialog = new ChooseDecimalPlacesDialog();
    // A newly built dialog normally has no arguments, so a new Bundle is made. The keys "_id",
    // "column" and "from" must match the ones read in onViewCreated.
    Bundle args = dialog.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    args.putInt("_id", last);
    args.putInt("column", scale);
    args.putBoolean("from", indexPrice);

    dialog.setArguments(args);
    return dialog;
  }

  @Override public void dismissDialog2() {
    super.dismissDialog2();
    if (this.host != null) {
      this.host = null;
    }
  }

  public void attachHost(@NonNull LifecycleContext host) {
    showDialog(host.getContext());
    this.host = host;
  }

  @Override public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);

    if (this.host != null) {
      this.host = null;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    int scale = getArguments().getInt("column");
    int last = getArguments().getInt("_id");
    boolean indexPrice = getArguments().getBoolean("from");
    if (decimalItems == null) {
      decimalItems = new ArrayList<>();
    }
    // An existing list is reused, so clearing it keeps a second onViewCreated from doubling the
    // rows.
    decimalItems.clear();
    // Lists the scales from the largest down to 0 (or -1 for an index price)
    for (int i = indexPrice ? -1 : 0; i <= scale; scale--) {
      decimalItems.add(new KeepDecimalData(scale, NumberUtil.getStepString(scale), scale == last));
    }

    recyclerView = view.findViewById(R.id.decimal_recycler_view);
    confirmButton = view.findViewById(R.id.confirm_button);
    confirmButton.setOnClickListener(new DecimalClickListener(this));

    adapter =
        new BaseQuickAdapter<KeepDecimalData, BaseViewHolder>(R.layout.item_grouping, decimalItems) {
          // Each row shows the item title, and only the selected row gets the highlight colour;
          // the others get grey.
          @Override public void convert(@NonNull BaseViewHolder helper, KeepDecimalData data) {
            helper.setText(R.id.tv_number_grouping, data.getTitle())
                .setTextColor(R.id.tv_number_grouping, AppUtils.getColor2(
                    data.isSelected() ? R.color.color_d69d2f : R.color.color_666666));
          }
        };
    adapter.setOnItemClickListener(new DecimalItemClickListener(this));
    recyclerView.setAdapter(adapter);
  }

  @Override public int getLayoutId(boolean fullscreen) {
    return R.layout.dialog_decimal_places;
  }
}
