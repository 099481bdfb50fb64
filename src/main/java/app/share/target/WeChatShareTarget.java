package app.share.target;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.zentatix.android.share2.R;

import java.io.File;

import app.common.util.AppUtils;
import app.share.model.ShareData;

public class WeChatShareTarget implements ShareTarget<ShareData> {

    @Override
    public void share(Context context, ShareData shareData) {
        if (AppUtils.isPackageInstalled("com.tencent.mm")) {
            Intent intent = new Intent();
            // Targets the timeline share screen, so every share from here goes to that screen
            // rather than a chat.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TITLE, shareData.title);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareData.title);
            intent.putExtra(Intent.EXTRA_TEXT, shareData.text);
            intent.setType("text/plain");
            if (shareData.hasImage()) {
                Uri uri = null;
                // First non-empty of imageUri, imagePath, imageUrl wins; an imagePath that is not a
                // content URI is a local file (a file URI or a path), handed out as a content URI of
                // the app's file provider: a file URI leaving the app throws on Android 7 and later.
                if (!TextUtils.isEmpty(shareData.imageUri)) {
                    uri = Uri.parse(shareData.imageUri);
                } else if (!TextUtils.isEmpty(shareData.imagePath)) {
                    if (shareData.imagePath.startsWith("content:")) {
                        uri = Uri.parse(shareData.imagePath);
                    } else if (shareData.imagePath.startsWith("file:")) {
                        uri = PictureFileUtils.parUri(context, new File(Uri.parse(shareData.imagePath).getPath()));
                    } else {
                        uri = PictureFileUtils.parUri(context, new File(shareData.imagePath));
                    }
                } else if (!TextUtils.isEmpty(shareData.imageUrl)) {
                    uri = Uri.parse(shareData.imageUrl);
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            }
            // Not guarded by try/catch, unlike the Telegram and Twitter targets.
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
        }
    }
}
