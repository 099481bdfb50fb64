/*
 * RxJava mapping step that turns screenshot options into a result state. It waits briefly for the
 * content view to be ready, captures it, overlays a capture of the footer view when one is given,
 * and saves the image as a JPEG in the cache with its URI in the state. Code -1 means no bitmap
 * was captured, and code 0 is returned otherwise. The calling thread is blocked during the wait.
 */
package app.share.screenshot;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zentatix.android.share2.R;
import com.zentatix.android.share2.data.ScreenshotOptions;
import com.zentatix.android.share2.data.ScreenshotState;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.functions.Function;

import java.io.File;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.media.availability.ScanAvailability;

public class ScreenshotFunction implements Function<ScreenshotOptions, ScreenshotState> {

    public final LifecycleContext contextHolder;

    public ScreenshotFunction(ScreenshotDisposableHolder holder, LifecycleContext contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public ScreenshotState apply(ScreenshotOptions screenshotOptions) throws Exception {
        Bitmap addImage = null;
        Bitmap mainImage = null;
        ScreenshotState state = null;
        Bitmap bitmap = null;
        // 等待视图可用，最多5秒
        if (screenshotOptions.contentView != null && screenshotOptions.contentView instanceof ScanAvailability) {
            // Polls every 200 ms and gives up once more than 5000 ms have passed, so there are
            // about 25 polls at most. An interrupt is logged and polling continues. Views that do
            // not implement ScanAvailability skip the wait.
            long begin = System.currentTimeMillis();
            while (!((ScanAvailability) screenshotOptions.contentView).isAvailable()) {
                if (System.currentTimeMillis() - begin > 5000) {
                    break;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (screenshotOptions.contentView != null) {
            mainImage = AppUtils.captureViewBitmap(screenshotOptions.contentView);
            try {
                if (screenshotOptions.footerView != null) {
                    addImage = AppUtils.captureViewBitmap(screenshotOptions.footerView);
                    // Without a footer, bitmap stays null. The overlay result is assigned only
                    // after the overlay returns, so an overlay that throws leaves mainImage as the
                    // plain content capture.
                    bitmap = AppUtils.overlayScaledBitmap(mainImage, addImage);
                }
                if (bitmap != null) {
                    mainImage = bitmap;
                }
            } catch (Exception e) {
                // 叠加失败时使用主截图
            }
        }
        // 截图失败
        if (mainImage == null) {
            state = ScreenshotState.generate(-1, AppUtils.getStringResource(R.string.share_screenshot_fail), null);
        } else {
            String path = null;
            // 判断存储权限
            if (ContextCompat.checkSelfPermission(contextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                // A check result of 0 is PackageManager.PERMISSION_GRANTED. The cache file is
                // named with the current millisecond time plus .jpg.
                File file = AppUtils.saveBitmapToCache(mainImage, System.currentTimeMillis() + ".jpg");
                if (file != null) {
                    // 获取文件Uri
                    Uri uri = PictureFileUtils.parUri(contextHolder.getContext(), file);
                    path = uri.toString();
                }
            } else {
                // The context must be an Activity here, or the cast throws. No file is written on
                // this branch, so path stays null.
                ActivityCompat.requestPermissions((Activity) contextHolder.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x01);
            }
            // Code 0 is reported whenever a bitmap exists. path is null if saving returned no file
            // or the permission was missing.
            state = ScreenshotState.generate(0, AppUtils.getStringResource(R.string.save_photo_success), path);
        }
        return state;
    }
}
