/*
 * Opens the remind dialog when the subtitle is clicked, filling it with a fixed string resource
 * read through AppUtils, and ignores fast repeated clicks.
 */
package app.calrerex.detail.ui;

import android.view.View;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.calrerex.dialog.CalreRexRemindDialog;

public final class RemindClickListener implements View.OnClickListener {

    public final CalreRexDetailHolder presenter;

    public RemindClickListener(CalreRexDetailHolder holder) {
        presenter = holder;
    }

    @Override
    public final void onClick(View v) {
        if (!ViewUtil.isFastClick()) {
            CalreRexRemindDialog.newInstance(AppUtils.getString(2131820665)).showDialog(v.getContext());
        }
    }
}
