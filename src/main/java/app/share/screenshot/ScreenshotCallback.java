package app.share.screenshot;

/**
 * 截屏反馈窗口契约
 *
 */

public interface ScreenshotCallback {
}
