package home.presenter.rx;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.home.presenter.HomepagePresenter;

import io.reactivex.functions.Action;

/**
 * 请求结束：清除加载标记，并按需清除用户信息
 */
public final class RefreshUserAction implements Action {

    public final HomepagePresenter presenter;

    public RefreshUserAction(HomepagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Both branches end with refreshPending set to true; only the first branch keeps user info
        // while the service reports authenticated.
        presenter.loaded = false;

        // On the first completion, user info is cleared only if not authenticated; on later
        // completions it is always cleared.
        if (!presenter.refreshPending) {
            if (!UserService.getInstance().getService().isLogin()) {
                UserService.getInstance().clearUserInfo();
            }

            presenter.refreshPending = true;
        } else {
            UserService.getInstance().clearUserInfo();
            presenter.refreshPending = true;
        }
    }
}
