package com.alibaba.sdk.android.push.popup;

import java.util.Map;

/**
 * Stand-in for the Aliyun push SDK (not served here): told when a vendor-channel (popup)
 * notification is opened.
 */
public interface PopupNotifyClickListener {

    void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
