/*
 * Copies the text of the TPSL order detail header's positionIdView to the clipboard in the
 * header's context and shows a toast from a string resource; clicks flagged by
 * ViewUtil.isFastClick are skipped.
 */
package app.swap.ui.handler;

import android.view.View;

import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.swap.view.SwapOrderDetailTPSLHeaderView;

public final class TpslHeaderCopyLinkClickListener implements View.OnClickListener {
    public final SwapOrderDetailTPSLHeaderView tpslHeaderView;

    public TpslHeaderCopyLinkClickListener(SwapOrderDetailTPSLHeaderView tpslHeaderView) {
        this.tpslHeaderView = tpslHeaderView;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isFastClick()) {
            AppUtils.copyToClipboard(tpslHeaderView.getContext(), TextUtil.getViewString(tpslHeaderView.positionIdView));
            AppUtils.showToast(2131820866);
        }
    }
}
