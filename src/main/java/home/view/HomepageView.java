package home.view;

/**
 * 首页视图接口
 */
public interface HomepageView {

    /**
     * 设置是否有新消息
     *
     * @param hasNew true 表示有新消息
     */
    void setHasMessages(boolean hasNew);
}
