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

public class TwitterShareTarget implements ShareTarget<ShareData> {

    @Override
    public void share(Context context, ShareData shareData) {
        if (AppUtils.isPackageInstalled("com.twitter.android")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // With an explicit component, the intent resolves only to that one activity.
            intent.setComponent(new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity"));
            intent.putExtra(Intent.EXTRA_TITLE, shareData.title);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareData.title);
            intent.putExtra(Intent.EXTRA_TEXT, shareData.text);
            intent.setType("text/plain");
            if (shareData.hasImage()) {
                intent.setType("image/*");
                Uri uri = null;
                if (!TextUtils.isEmpty(shareData.imageUri)) {
                    uri = Uri.parse(shareData.imageUri);
                } else if (!TextUtils.isEmpty(shareData.imagePath)) {
                    // Same source priority as the other targets: imageUri, then imagePath
                    // (a content/file URI string or a plain file path), then imageUrl. A file URI
                    // or path goes out as a content URI of the app's file provider.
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
                // Can be null only if the helper returns null for a path source, since hasImage
                // guarantees that one branch ran.
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            try {
                // The catch covers a launch failure after the install check passed and shows the
                // same hint as a missing package.
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception e) {
                AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
            }
        } else {
            AppUtils.showToast(AppUtils.getStringResource(R.string.no_app_installed_hint));
        }
    }
}
