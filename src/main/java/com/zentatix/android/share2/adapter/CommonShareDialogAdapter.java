/*
 * Feeds a horizontal-style list of share apps in a share dialog. The constructor copies the app
 * list and converts fixed dp margins to pixels, and binding sets each row's margins by position.
 * When a row is clicked, ShareItemClickListener leads to performShare, which maps the item's order
 * to a share target, or for order 6 copies the image into the gallery. The listener must be a
 * CommonShareDialog, since performShare reads its callback and share data, and the dialog is
 * dismissed at the end of every call.
 */
package com.zentatix.android.share2.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.share2.R;
import com.zentatix.android.share2.dialog.CommonShareDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ValueOf;

import app.common.util.AppUtils;
import app.media.SaveImageTask;
import app.share.ShareHelper;
import app.share.contract.ShareCallback;
import app.share.dialog.ShareItemClickListener;
import app.share.model.ShareAppInfo;
import app.share.model.ShareData;
import app.share.target.QqShareTarget;
import app.share.target.ShareTarget;
import app.share.target.SystemShareTarget;
import app.share.target.TelegramShareTarget;
import app.share.target.TwitterShareTarget;
import app.share.target.WeChatShareTarget;
import app.util.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommonShareDialogAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before rows are created, because the click handler is only attached when this is
     * non-null; performShare casts it to CommonShareDialog, so any other implementation throws
     * ClassCastException.
     */
    public OnShareClickListener listener;

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not show up here.
     */
    public List<ShareAppInfo> items = new ArrayList<>();
    public int topMargin;
    public int sideMargin;
    public int itemGap;

    public CommonShareDialogAdapter(Context context, List<ShareAppInfo> appInfoList) {
        if (appInfoList != null) {
            items.addAll(appInfoList);
        }
        // Margins are fixed in pixels at construction and are not recomputed when the display
        // changes.
        topMargin = dpToPx(context, 36f);
        sideMargin = dpToPx(context, 24f);
        itemGap = dpToPx(context, 10f);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28. A null
     * context yields 0, which collapses all margins.
     */
    public static int dpToPx(Context cxt, float dpValue) {
        if (cxt == null) {
            return 0;
        }
        float scale = cxt.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored; every row uses the same layout.
        return createViewHolder(parent);
    }

    @NonNull
    public InnerViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflated with a null parent, so layout params on the XML root are not applied to
        // itemView.
        InnerViewHolder holder = new InnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_listitem_common_share_layout, null));
        View view = holder.itemView;
        // Rows created while listener is null never get a click handler, even if listener is set
        // later.
        if (listener != null) {
            view.setOnClickListener(new ShareItemClickListener(this, holder));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InnerViewHolder vh = (InnerViewHolder) holder;
        ViewGroup.LayoutParams params = vh.layout.getLayoutParams();
        if (params != null) {
            // The cast assumes shareItemLayout sits inside a FrameLayout; otherwise this throws
            // ClassCastException.
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) params;
            // Outer edges get sideMargin and inner edges itemGap: with three items, row 0 is
            // (side, top, gap), row 1 is (gap, top, gap) and row 2 is (gap, top, side). With a
            // single item only the first branch runs, so its right margin is itemGap.
            if (position == 0) {
                flp.setMargins(sideMargin, topMargin, itemGap, sideMargin);
            } else if (position == getItemCount() - 1) {
                flp.setMargins(itemGap, topMargin, sideMargin, sideMargin);
            } else {
                flp.setMargins(itemGap, topMargin, itemGap, sideMargin);
            }
        }

        ShareAppInfo appInfo = items.get(position);
        vh.name.setText(appInfo.label);
        vh.icon.setImageResource(appInfo.iconResId);
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layout;
        public ImageView icon;
        public TextView name;

        public InnerViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.shareItemLayout);
            icon = itemView.findViewById(R.id.shareItemIcon);
            name = itemView.findViewById(R.id.shareItemName);
        }
    }

    /**
     * An out-of-range position leaves appInfo null, so nothing is shared or saved, but the dialog
     * is still dismissed.
     */
    public void performShare(int position) {
        ShareTarget<ShareData> target = null;
        ShareAppInfo appInfo = null;
        if (items != null && position >= 0 && position < items.size()) {
            appInfo = items.get(position);
        }

        CommonShareDialog dialog = (CommonShareDialog) listener;

        // With no callback the share is skipped entirely, though the dialog is still dismissed
        // below.
        ShareCallback callback = dialog.dialogListener;
        if (callback != null) {
            ShareData shareData = dialog.shareData;
            // In screenshot mode the item's key is overwritten with the screenshot URI. This
            // changes the ShareAppInfo stored in items, so the new key stays for later clicks too.
            if (shareData.screenshotMode && appInfo != null) {
                appInfo.key = shareData.imageUri;
            }
            ShareHelper helper = (ShareHelper) callback;
            if (appInfo != null) {
                // Orders 1 to 5 pick a share target; 6 saves to the gallery; any other value
                // shares nothing.
                switch (appInfo.order) {
                    case 1:
                        target = new WeChatShareTarget();
                        break;
                    case 2:
                        target = new SystemShareTarget();
                        break;
                    case 3:
                        target = new TwitterShareTarget();
                        break;
                    case 4:
                        target = new TelegramShareTarget();
                        break;
                    case 5:
                        target = new QqShareTarget();
                        break;
                    case 6: {
                        // save the shared image to the gallery
                        String key = appInfo.key;
                        if (TextUtils.isEmpty(key)) {
                            AppUtils.showToast(AppUtils.getString(R.string.save_fail));
                            break;
                        }
                        Uri sourceUri = Uri.parse(key);
                        // From Android Q on, a MediaStore row under DCIM/Camera is inserted and
                        // the copy runs on an IO thread via SaveImageTask. This branch breaks
                        // without calling onImageSaved.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            ContentValues values = new ContentValues();
                            values.put("_display_name", DateUtils.getCreateFileName("IMG_"));
                            values.put("datetaken", ValueOf.toString(Long.valueOf(System.currentTimeMillis())));
                            values.put("mime_type", "image/jpeg");
                            values.put("relative_path", "DCIM/Camera");
                            Uri insertUri = helper.getContext().getContentResolver()
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            if (insertUri == null) {
                                AppUtils.showToast(AppUtils.getString(R.string.save_fail));
                                break;
                            }
                            PictureThreadUtils.executeByIo(new SaveImageTask(helper.getContext(), insertUri, sourceUri));
                            break;
                        }
                        String suffix = PictureMimeType.getLastImgSuffix("image/jpeg");
                        String storageState = Environment.getExternalStorageState();
                        File rootDir;
                        // "mounted" is the value Environment reports for writable external
                        // storage. Otherwise the app-specific pictures folder is used, which can
                        // be null, and that is checked next.
                        if (storageState.equals("mounted")) {
                            rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        } else {
                            rootDir = helper.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        }
                        if (rootDir == null) {
                            AppUtils.showToast(AppUtils.getString(R.string.save_fail));
                            break;
                        }
                        if (!rootDir.exists()) {
                            rootDir.mkdirs();
                        }
                        String dirPath;
                        // The Q case has already left the switch, so this only tests whether
                        // storage is mounted: a mounted DCIM root gets a Camera subdirectory path
                        // built from it, otherwise rootDir is used as is.
                        if (!SdkVersionUtils.checkedAndroid_Q() && storageState.equals("mounted")) {
                            StringBuilder builder = new StringBuilder().append(rootDir.getAbsolutePath());
                            String separator = File.separator;
                            dirPath = StringHelper.appendTriple(builder, separator, "Camera", separator);
                        } else {
                            dirPath = rootDir.getAbsolutePath();
                        }
                        File dir = new File(dirPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        String fileName = StringHelper.appendAround("IMG_", new StringBuilder(), suffix);
                        File imageFile = new File(dir, fileName);
                        // FileNotFoundException from openInputStream is an IOException, so a
                        // missing source also ends here with a failure toast and no onImageSaved
                        // call.
                        try {
                            PictureFileUtils.bufferCopy(okio.Okio.buffer(okio.Okio.source(helper.getContext().getContentResolver().openInputStream(sourceUri))),
                                    new FileOutputStream(imageFile));
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppUtils.showToast(AppUtils.getString(R.string.save_fail));
                            break;
                        }
                        // Reached only after a successful copy, with the absolute path of the new
                        // file.
                        helper.onImageSaved(imageFile.getAbsolutePath());
                        break;
                    }
                    default:
                        break;
                }
                // target stays null for order 6 and for unknown orders, so no share call is made
                // then.
                if (target != null) {
                    target.share(helper.getContext(), helper.shareData);
                }
            }
        }
        // Runs on every path, including an invalid position, a missing callback or a failed save.
        dialog.dismissDialog2();
    }

    /**
     * Has no methods; it only types the listener field that performShare casts.
     */
    public interface OnShareClickListener {

    }
}
