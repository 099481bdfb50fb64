package app.share.contract;

/**
 * 大分享窗口契约
 */

public interface ShareDialogContract {
}
