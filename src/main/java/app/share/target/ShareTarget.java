package app.share.target;

import android.content.Context;

/**
 * One implementation per platform, generic over the payload it knows how to send.
 */
public interface ShareTarget<T> {
    /**
     * 分享到某个平台
     *
     * @param context 上下文
     * @param data    分享数据
     */
    void share(Context context, T data);
}
