/*
 * Router-registered service whose share method saves an image, given as a URI string, into the
 * device's photo storage. On Android Q and later it inserts a MediaStore entry under DCIM/Camera
 * and hands the byte copy to SaveImageTask on an IO thread. On older versions it copies the bytes
 * itself into DCIM/Camera, or into the app's own Pictures folder when external storage is not
 * mounted, then registers the file with the gallery. init does nothing.
 */
package com.zentatix.android.share2.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zentatix.android.router.annotation.Router;
import com.zentatix.android.share.api.i.IShareService;
import com.zentatix.android.share2.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ValueOf;

import app.common.util.AppUtils;
import app.media.SaveImageTask;
import app.util.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Router(path = "/share/service")
public class ShareServiceImpl implements IShareService {
    @Override
    public void init(Context context) {

    }

    /**
     * 分享功能 -- 保存图片
     */
    @Override
    public void share(Context context, String imageUri) {
        // A null context or null URI returns without any message.
        if (context != null && imageUri != null) {
            Uri uri = Uri.parse(imageUri);
            if (SdkVersionUtils.checkedAndroid_Q()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
                values.put(MediaStore.MediaColumns.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
                // The returned URI is the destination SaveImageTask writes into. A null result
                // means the entry could not be created, and only a save-failure toast is shown.
                Uri outUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (outUri == null) {
                    AppUtils.showToast(AppUtils.getString(R.string.save_fail));
                    return;
                }
                // The copy runs asynchronously, so share returns before the image is written.
                PictureThreadUtils.executeByIo(new SaveImageTask(context, outUri, uri));
            } else {
                String suffix = PictureMimeType.getLastImgSuffix("image/jpeg");
                String state = Environment.getExternalStorageState();
                // When storage is mounted, the public DCIM directory is used. Otherwise the
                // app-specific Pictures directory is used, which can be null.
                File rootDir = state.equals(Environment.MEDIA_MOUNTED)
                        ? Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM)
                        : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                if (rootDir != null && !rootDir.exists()) {
                    rootDir.mkdirs();
                }


                // This branch runs only below Q, so the Camera subfolder is added exactly when
                // storage is mounted. Otherwise the root directory is used as is.
                File folderDir = new File(!SdkVersionUtils.checkedAndroid_Q() && state.equals(Environment.MEDIA_MOUNTED)
                        ? StringHelper.appendTriple(new StringBuilder().append(rootDir.getAbsolutePath()), File.separator, "Camera",
                        File.separator)
                        : rootDir.getAbsolutePath());
                if (!folderDir.exists()) {
                    folderDir.mkdirs();
                }
                // The name gets the IMG_ prefix and the suffix derived from image/jpeg.
                String newFileName = StringHelper.appendCreateFileName("IMG_", new StringBuilder(), suffix);
                File mOutputFile = new File(folderDir, newFileName);
                // An IOException is only printed, and execution continues to the gallery
                // registration below.
                try {
                    PictureFileUtils.bufferCopy(okio.Okio.buffer(okio.Okio.source(context.getContentResolver().openInputStream(uri))), new FileOutputStream(mOutputFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AppUtils.saveImageToGallery(context, mOutputFile.getAbsolutePath());
            }
        }
    }
}
