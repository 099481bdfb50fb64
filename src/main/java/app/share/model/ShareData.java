/*
 * Carries what a share action sends: title, text, up to three image sources and screenshot
 * settings. The share targets take the image from the first non-empty of imageUri, imagePath and
 * imageUrl, and the screenshot result consumer fills imageUri after a capture. The fields are
 * public and are set directly or through the full constructor.
 */
package app.share.model;

import android.text.TextUtils;

import com.zentatix.android.share2.data.ScreenshotOptions;

import java.util.List;

/**
 * 分享数据，包括标题、文本、图片等，
 * 分享对象不同必须分享的数据也会不同
 *
 */
public class ShareData {
    /**
     * 本地图片路径
     */
    public String imagePath;

    /**
     * 分享目标列表
     */
    public List<ShareAppInfo> shareTargets;

    /**
     * 标题
     */
    public String title;

    /**
     * 文本内容
     */
    public String text;

    /**
     * 在线图片链接
     */
    public String imageUrl;

    /**
     * 图片Uri
     */
    public String imageUri;

    /**
     * 当前分享的是否是截屏
     */
    public boolean screenshotMode;

    /**
     * 截图选项
     */
    public ScreenshotOptions screenshotOptions;

    public ShareData(){

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so true means at least one image field holds
     * text.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(imagePath)
                || !TextUtils.isEmpty(imageUrl)
                || !TextUtils.isEmpty(imageUri);
    }

    /**
     * All fields are taken from the arguments.
     */
    public ShareData(String imageUri, String title, String text, String imagePath, String imageUrl,
        ScreenshotOptions screenshotOptions, boolean screenshotMode, List<ShareAppInfo> shareTargets) {
        this.imageUri = imageUri;
        this.title = title;
        this.text = text;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.screenshotOptions = screenshotOptions;
        this.screenshotMode = screenshotMode;
        this.shareTargets = shareTargets;
    }
}
