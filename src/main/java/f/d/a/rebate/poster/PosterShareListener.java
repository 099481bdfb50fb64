package f.d.a.rebate.poster;

import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.rebate.dialog.RebatePosterSharingDialog;
import com.zentatix.android.rebate.view.InvitationShareView;
import com.zentatix.android.share2.data.ScreenshotOptions;

import f.d.a.rebate.model.RebateShareInfo;
import app.share.ShareHelper;
import app.util2.ViewUtil;

/**
 * Shares a screenshot of the selected poster, saves it to the gallery, and then closes the dialog.
 */
public final class PosterShareListener implements View.OnClickListener {

    public final RebatePosterSharingDialog dialog;

    public PosterShareListener(RebatePosterSharingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (!ViewUtil.isRapidClick()) {
            RebateShareInfo shareInfo = dialog.presenter.getSelectedItem();
            // Nothing happens if nothing is selected or the poster URL is empty.
            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.posterUrl)) {
                InvitationShareView shareView = new InvitationShareView(dialog.getContext(), shareInfo);
                // A screenshot share: its sheet offers saving the poster to the gallery.
                ShareHelper.ShareDialogBuilder builder = new ShareHelper.ShareDialogBuilder();
                builder.screenshotMode = true;
                builder.screenshotOptions = new ScreenshotOptions(shareView);
                // The dialog's callback (the page below it) shows the sheet, so it must be set
                // before this click.
                builder.build(dialog.callback)
                        .show();
                dialog.dismissDialog2(); // 分享时关闭弹框
            }
        }
    }
}
