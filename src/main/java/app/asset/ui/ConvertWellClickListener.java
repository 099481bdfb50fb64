/*
 * On click, unless the tap is a rapid repeat, checks the login state and opens the exchange link
 * from the app config in a web activity.
 */
package app.asset.ui;

import android.view.View;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.view.ConvertWELLView;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

public final class ConvertWellClickListener implements View.OnClickListener {

    public final ConvertWELLView convertView;

    public ConvertWellClickListener(ConvertWELLView convertView) {
        this.convertView = convertView;
    }

    @Override
    public final void onClick(View v) {
        ConvertWELLView thiz = convertView;

        // The rapid-click test comes first, so repeated taps skip the login check entirely thanks
        // to short-circuiting.
        if (!ViewUtil.isRapidClick() && UserService.getInstance().checkLoginState(thiz.getContext())) {
            AppUtils.openWebActivity(thiz.getContext(), UserService.getInstance().getAppConfig().getExchange_link());
        }

    }

}
