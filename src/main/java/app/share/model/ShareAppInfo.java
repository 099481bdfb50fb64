/*
 * Plain holder for one share target row, with a display label, icon resource, key and sort order;
 * the three-argument constructor leaves key null.
 */
package app.share.model;

/**
 * 应用信息
 */
public class ShareAppInfo {
    /**
     * 应用名
     */
    public String label;

    /**
     * 图标
     */
    public int iconResId;

    /**
     * key
     */
    public String key;

    /**
     * 排序
     */
    public int order;


    public ShareAppInfo() {

    }

    public ShareAppInfo(String label, int iconResId, int order) {
        this.label = label;
        this.iconResId = iconResId;
        this.order = order;
    }
}
