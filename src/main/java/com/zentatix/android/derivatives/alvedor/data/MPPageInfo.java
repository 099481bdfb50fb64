package com.zentatix.android.derivatives.alvedor.data;

import com.zentatix.android.base.component.data.PageInfo;

/** Page cursor of the AlveDor order lists; same payload as the other order lists' page info. */
public class MPPageInfo extends PageInfo {
}
