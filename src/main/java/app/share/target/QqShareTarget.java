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

public class QqShareTarget implements ShareTarget<ShareData> {

    @Override
    public void share(Context context, ShareData shareData) {
        if (AppUtils.isPackageInstalled("com.tencent.mobileqq")) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TITLE, shareData.title);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareData.title);
            intent.putExtra(Intent.EXTRA_TEXT, shareData.text);
            intent.setType("text/plain");
            if (shareData.hasImage()) {
                // hasImage guarantees that one of the three branches below picks a source:
                // imageUri first, then imagePath, then imageUrl.
                Uri uri = null;
                if (!TextUtils.isEmpty(shareData.imageUri)) {
                    uri = Uri.parse(shareData.imageUri);
                } else if (!TextUtils.isEmpty(shareData.imagePath)) {
                    // A content URI string is parsed; a file URI or a local file path goes out as a
                    // content URI of the app's file provider (a file URI leaving the app throws on
                    // Android 7 and later).
                    if (shareData.imagePath.startsWith("content:")) {
                        uri = Uri.parse(shareData.imagePath);
                    } else if (shareData.imagePath.startsWith("file:")) {
                        uri = PictureFileUtils.parUri(context, new File(Uri.parse(shareData.imagePath).getPath()));
                    } else {
                        uri = PictureFileUtils.parUri(context, new File(shareData.imagePath));
                    }
                } else if (!TextUtils.isEmpty(shareData.imageUrl)) {
                    // A remote link is passed as parsed; nothing is downloaded here.
                    uri = Uri.parse(shareData.imageUrl);
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                // setFlags replaces every flag set so far, so it has to come before addFlags or
                // the read grant would be lost.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
        }
    }
}
