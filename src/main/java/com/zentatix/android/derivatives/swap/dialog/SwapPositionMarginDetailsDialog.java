/*
 * Shows a position's margin total and a list of its margin detail rows, taken from an SwapOPTData
 * that the opener assigns to optData before the view is created. Close and back both dismiss. When
 * the rows would be taller than the screen allows, the list's height is capped.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.swap.adapter.SwapPositionMarginDetailListAdapter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapPositionMarginDetailData;

import app.common.util.AppUtils;

import java.util.List;

public class SwapPositionMarginDetailsDialog extends BaseDialog implements View.OnClickListener {

  public ImageView backButton;

  public TextView closeButton;

  public RecyclerView detailRecycler;

  public TextView marginText;


  /**
   * Must be set before onViewCreated runs. If it is null, the views are bound but no margin text
   * or adapter is set.
   */
  public SwapOPTData optData;

  public SwapPositionMarginDetailListAdapter detailAdapter;

  @Override
  public int getAnimationStyle() {
    return R.style.BaseDialogAnim;
  }

  @Override
  public int getLayoutId(boolean isLandscape) {
    return R.layout.swap_dialog_position_margin_details;
  }

  @Override
  public void onClick(View v) {
    if (v == closeButton) {
      dismissDialog();
    } else if (v == backButton) {
      dismissDialog();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    backButton = view.findViewById(R.id.back_button);
    closeButton = view.findViewById(R.id.close_text);
    detailRecycler = view.findViewById(R.id.detail_recycler);
    marginText = view.findViewById(R.id.swap_dialog_position_margin_details_text);

    closeButton.setOnClickListener(this);
    backButton.setOnClickListener(this);

    if (optData != null) {
      marginText.setText(AppUtils.formatTwoArgString(optData.getPosition_margin(), optData.getBase_asset()));

      // The adapter is attached even when the detail list is empty, so the recycler always has
      // one. setNewData is called only when rows exist.
      detailAdapter = new SwapPositionMarginDetailListAdapter(null);
      detailRecycler.setAdapter(detailAdapter);

      if (AppUtils.isListNotEmpty(optData.getPosition_margin_detail())) {
        // Only the first detail row receives the base asset.
        optData.getPosition_margin_detail().get(0).setBase_asset(optData.getBase_asset());
      }

      List<SwapPositionMarginDetailData> detailList = optData.getPosition_margin_detail();
      if (AppUtils.isListNotEmpty(detailList)) {
        // Each row is estimated at 105dp. For example, at 2px per dp one row is 210px, so 5 rows
        // need 1050px. On a 1600px screen the limit is 1600 - 700 = 900px, so the list is capped
        // at 900px. With 4 rows it needs 840px and keeps its layout height.
        int rawHeight = AppUtils.dpToPx(105.0F);
        int currentHeight = rawHeight * detailList.size();

        int maxHeight = AppUtils.getScreenHeight() - AppUtils.dpToPx(350.0F);
        if (maxHeight < currentHeight) {
          ViewGroup.LayoutParams layoutParams = detailRecycler.getLayoutParams();
          // If the recycler has no layout params yet, the cap is skipped and the list keeps its
          // own height.
          if (layoutParams != null) {
            layoutParams.height = maxHeight;
            detailRecycler.setLayoutParams(layoutParams);
          }
        }
        detailAdapter.setNewData(detailList);
      }
    }
  }
}
