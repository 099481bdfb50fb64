/*
 * One-method contract for a page that can reload its own content on request.
 */
package app.ui.callback;

/**
 * 页面刷新接口
 */
public interface Reloadable {

    void reload();
}
