/*
 * Renders one row of a margin record list. The record's numeric operation type picks a localized
 * label, and its time is formatted from a seconds timestamp. Balance, the change paired with its
 * asset code, and the symbol go into their own text views. The base adapter calls convert once for
 * each bound row and passes the item as an Object. That item is cast to SwapMarginRecordData, so
 * every item in the list must be of that type.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapMarginRecordData;

import app.common.util.AppUtils;

import java.util.List;

public class SwapMarginRecordListAdapter extends BaseQuickAdapter {
    public SwapMarginRecordListAdapter(@Nullable List<SwapMarginRecordData> data) {
        super(2131558799, (List)null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object dataItem) {
        String operate_type_text = null;
        SwapMarginRecordData data = (SwapMarginRecordData)dataItem;
        // Types 1 through 15 each map to their own string resource. Any other value, including 0,
        // a negative number or a type not listed here, falls to the default label, so the row
        // always has some operation text.
        switch(data.getOperate_type()) {
            case 1:
                operate_type_text = AppUtils.getString(2131821126);
                break;
            case 2:
                operate_type_text = AppUtils.getString(2131821117);
                break;
            case 3:
                operate_type_text = AppUtils.getString(2131822203);
                break;
            case 4:
                operate_type_text = AppUtils.getString(2131820787);
                break;
            case 5:
                operate_type_text = AppUtils.getString(2131821904);
                break;
            case 6:
                operate_type_text = AppUtils.getString(2131821902);
                break;
            case 7:
                operate_type_text = AppUtils.getString(2131820780);
                break;
            case 8:
                operate_type_text = AppUtils.getString(2131821011);
                break;
            case 9:
                operate_type_text = AppUtils.getString(2131821012);
                break;
            case 10:
                operate_type_text = AppUtils.getString(2131821236);
                break;
            case 11:
                operate_type_text = AppUtils.getString(2131820812);
                break;
            case 12:
                operate_type_text = AppUtils.getString(2131821237);
                break;
            case 13:
                operate_type_text = AppUtils.getString(2131822040);
                break;
            case 14:
                operate_type_text = AppUtils.getString(2131821240);
                break;
            case 15:
                operate_type_text = AppUtils.getString(2131821238);
                break;
            default:
                operate_type_text = AppUtils.getString(2131821647);
                break;
        }
        holder.setText(2131362232, operate_type_text);
        // The time value is read as seconds, not milliseconds. The pattern puts two spaces between
        // the month-day part and the hours, minutes and seconds.
        holder.setText(2131362285, AppUtils.formatTimestampSeconds(data.getTime(), "MM-dd  HH:mm:ss"));
        holder.setText(2131362536, data.getBalance());
        String change = data.getChange();

        // drop one trailing zero after the decimal point
        String change_text =
                (!TextUtils.isEmpty(change) && change.contains(".") && (change.endsWith("0") ))?change.substring(0, change.length() - 1):change;
        // Only one character is removed, so "2.50" shows as "2.5", "1.500" as "1.50" and "2.0" as
        // "2.". A value without a decimal point, such as "10", stays as it is, and so does an
        // empty one. The asset code is then appended after a slash.
        holder.setText(2131362279, String.format("%s/%s", change_text, data.getAsset_code()));
        holder.setText(2131362236, data.getSymbol());
    }
}
