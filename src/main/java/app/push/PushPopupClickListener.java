/*
 * Handles the opening of a system push notification. It copies the map's "uri" entry into the
 * shared PushPayload, replacing any earlier value, and logs the title, the summary and the whole
 * map. A missing key stores null, and a non-String value throws ClassCastException.
 */
package app.push;

import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;

import app.common.util.AppUtils;
import app.util.StringHelper;

import java.util.Map;

public final class PushPopupClickListener implements PopupNotifyClickListener {

    public final PushPayload payload;

    public PushPopupClickListener(PushPayload payload) {
        this.payload = payload;
    }

    @Override
    public final void onSysNoticeOpened(String title, String summary, Map map) {
        this.payload.uri = (String) map.get("uri");
        AppUtils.logErrorVerbose("PushHelper", StringHelper.newBuilderQuint("Receiver:", title, ",", summary,
                ",").append(map).toString());
    }
}
