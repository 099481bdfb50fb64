package home.presenter.rx;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.home.presenter.HomepagePresenter;

import io.reactivex.functions.Action;

/**
 * 请求结束：清除加载标记，并按需重新加载配置和汇率
 */
public final class RefreshUserAction implements Action {

    public final HomepagePresenter presenter;

    public RefreshUserAction(HomepagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Both branches end with refreshPending set to true; only the first branch skips the reload
        // while the service reports logged in.
        presenter.loaded = false;

        // On the first completion, config and rates are reloaded only if not logged in; on later
        // completions they are always reloaded.
        if (!presenter.refreshPending) {
            if (!UserService.getInstance().getService().isLogin()) {
                UserService.getInstance().reloadConfigAndRates();
            }

            presenter.refreshPending = true;
        } else {
            UserService.getInstance().reloadConfigAndRates();
            presenter.refreshPending = true;
        }
    }
}
