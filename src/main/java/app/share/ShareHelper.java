/*
 * Builds and shows the common share sheet for a link or for a captured image of a view.
 * ShareDialogBuilder turns the caller's choices into ShareData, including the list of targets, and
 * binds it to a LifecycleContext; show() then hands that data to the dialog, with this helper as
 * its listener. In screenshot mode the capture starts right after the dialog opens:
 * ScreenshotFunction runs on an io thread, the result is observed on the main thread and
 * ScreenshotResultConsumer delivers it back here. The capture's Disposable is kept in
 * screenshotHolder, which is also handed to ScreenshotFunction.
 */
package app.share;

import android.content.Context;

import com.zentatix.android.share2.R;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.share2.dialog.CommonShareDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.share.contract.ShareCallback;
import app.share.contract.ShareDialogContract;
import app.share.model.ShareAppInfo;
import app.share.model.ShareData;
import app.share.screenshot.ScreenshotCallback;
import app.share.screenshot.ScreenshotDisposableHolder;
import app.share.screenshot.ScreenshotFunction;
import app.share.screenshot.ScreenshotResultConsumer;
import f.d.a.context.LifecycleContext;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens the common share sheet for a link or for a screenshot of a view. The helper is the dialog's
 * listener: the adapter reaches the context and the share data through it, and the screenshot
 * result is delivered to it.
 */
public class ShareHelper implements ShareCallback, ScreenshotCallback {

    /** Target ids, kept in ShareAppInfo.order; CommonShareDialogAdapter.performShare maps them. */
    public static final int TARGET_WECHAT = 1;
    public static final int TARGET_SYSTEM = 2;
    public static final int TARGET_TWITTER = 3;
    public static final int TARGET_TELEGRAM = 4;
    public static final int TARGET_QQ = 5;
    public static final int TARGET_SAVE = 6;

    /**
     * The page the sheet belongs to; it may be null, in which case getContext gives null and show
     * does nothing.
     */
    public final LifecycleContext host;
    public final ShareData shareData;
    /** The dialog that is showing, set by show(). */
    public ShareDialogContract dialogContract;
    /**
     * Owned by this helper and also passed to ScreenshotFunction; show stores the running
     * capture's Disposable in it.
     */
    public final ScreenshotDisposableHolder screenshotHolder = new ScreenshotDisposableHolder();

    public ShareHelper(LifecycleContext host, ShareData shareData) {
        this.host = host;
        this.shareData = shareData;
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    /**
     * Shows the share sheet; in screenshot mode the view is captured off the main thread and the
     * preview is filled in once the image is saved.
     */
    public void show() {
        Context context = getContext();
        // Without a context the host is gone or was never given, so neither the dialog nor the
        // capture starts.
        if (context == null) {
            return;
        }
        CommonShareDialog dialog = new CommonShareDialog();
        // Data and listener are set before showDialog, so they are in place when the dialog shows.
        dialog.shareData = shareData;
        dialog.dialogListener = this;
        // Replaced on every call, so it always points at the most recently shown dialog.
        dialogContract = dialog;
        dialog.showDialog(context);
        // A capture starts only when both the mode and its options are set; otherwise the sheet
        // shares text alone.
        if (shareData.screenshotMode && shareData.screenshotOptions != null) {
            // The dialog is already on screen when the capture begins, so the preview fills in
            // later. The mapping runs on an io thread, and the result and any error are delivered
            // on the main thread.
            screenshotHolder.disposable = Observable.just(shareData.screenshotOptions)
                    .subscribeOn(Schedulers.io())
                    .map(new ScreenshotFunction(screenshotHolder, host))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ScreenshotResultConsumer(this), new ScreenshotErrorConsumer());
        }
    }

    /**
     * Called once an image has been copied to the gallery (below Android Q).
     */
    public void onImageSaved(String path) {
        AppUtils.saveImageToGallery(getContext(), path);
    }

    /**
     * The targets offered: the save entry only for a screenshot, which is the only image there is.
     */
    public static List<ShareAppInfo> defaultTargets(boolean screenshotMode) {
        List<ShareAppInfo> targets = new ArrayList<>();
        // Entries are added in this fixed order, so every list starts with the same five link
        // targets.
        targets.add(new ShareAppInfo(AppUtils.getString(R.string.share_target_wechat), R.drawable.share_ic_wechat, TARGET_WECHAT));
        targets.add(new ShareAppInfo(AppUtils.getString(R.string.share_target_qq), R.drawable.share_ic_qq, TARGET_QQ));
        targets.add(new ShareAppInfo(AppUtils.getString(R.string.share_target_twitter), R.drawable.share_ic_twitter, TARGET_TWITTER));
        targets.add(new ShareAppInfo(AppUtils.getString(R.string.share_target_telegram), R.drawable.share_ic_telegram, TARGET_TELEGRAM));
        targets.add(new ShareAppInfo(AppUtils.getString(R.string.share_target_more), R.drawable.share_ic_more, TARGET_SYSTEM));
        // The save entry is added last, and only in screenshot mode.
        if (screenshotMode) {
            targets.add(new ShareAppInfo(AppUtils.getString(R.string.save), R.drawable.share_ic_save, TARGET_SAVE));
        }
        return targets;
    }

    /**
     * A failed capture leaves the sheet without a preview; ScreenshotFunction reports its own
     * failures as a state, so only unexpected errors arrive here.
     */
    public static final class ScreenshotErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            // Only prints the trace; the sheet stays open without a preview.
            throwable.printStackTrace();
        }
    }

    /**
     * Collects what to share, then build() ties it to the page that shows the sheet.
     */
    public static class ShareDialogBuilder {
        /** Share an image of screenshotOptions' view rather than the link. */
        public boolean screenshotMode;
        public ScreenshotOptions screenshotOptions;
        /** The link shared as text. */
        public String link;
        public String title;

        public ShareHelper build(LifecycleContext host) {
            ShareData data = new ShareData();
            data.title = title;
            // The link goes into the text field that text targets send.
            data.text = link;
            // Screenshot mode is kept only when there are options to capture. If it is asked for
            // without options, the sheet shares the link and has no save entry.
            data.screenshotMode = screenshotMode && screenshotOptions != null;
            data.screenshotOptions = screenshotOptions;
            // The targets follow the effective mode, so the list and show() always agree on
            // whether there is an image.
            data.shareTargets = defaultTargets(data.screenshotMode);
            return new ShareHelper(host, data);
        }
    }
}
