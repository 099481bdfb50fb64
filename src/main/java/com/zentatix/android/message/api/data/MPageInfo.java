package com.zentatix.android.message.api.data;

import com.zentatix.android.base.component.data.PageInfo;

/**
 * Paging of the message list: the same cursor link ({@code prev}) as the order lists.
 */
public class MPageInfo extends PageInfo {
}
