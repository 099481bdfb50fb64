package app.share.contract;

/**
 * 大分享前后反馈窗口契约
 *
 */

public interface ShareCallback {
}
