/*
 * Long-press handler on the homepage that, only in debuggable builds, resolves the account service
 * by its route path and calls initAccount with the fragment's context; a null service is skipped.
 */
package home.observer;

import android.content.Context;
import android.view.View;

import com.zentatix.android.account.api.i.IAccountService;
import com.zentatix.android.home.fragment.HomepageFragment;

import app.router.Router2;
import app.util2.AppContext;

public final class HomepageLongClickListener implements View.OnLongClickListener {
    public final HomepageFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        if (AppContext.debuggable) {
            Context context = fragment.getContext();
            IAccountService service = (IAccountService) Router2.getInstance().buildPostcard("/account/iservice").navigate();
            if (service != null) {
                service.initAccount(context);
            }
        }
        // Returns true in every build, so the long press counts as consumed even when debuggable
        // is off.
        return true;
    }

    public HomepageLongClickListener(HomepageFragment homepageFragment) {
        this.fragment = homepageFragment;
    }
}
