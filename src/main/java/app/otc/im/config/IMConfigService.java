package app.otc.im.config;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.otc.data.OTCIMConfigData;

import app.util3.FragmentUtils;
import app.otc.api.OtcRepository;
import f.d.a.context.LifecycleContext;
import io.reactivex.Observable;

/**
 * IM 配置和状态管理
 *
 */

public class IMConfigService {
    /**
     * Lazily created and not synchronized, so it should be used from one thread.
     */
    public static IMConfigService instance;
    public OTCIMConfigData imConfig;
    public OtcRepository helper = new OtcRepository();

    public static IMConfigService getInstance() {
        if (instance == null) {
            instance = new IMConfigService();
        }
        return instance;
    }

    /**
     * IM is set up only for users with a verified identity; otherwise nothing happens.
     */
    public void initIm(LifecycleContext activity, boolean force) {
        if (UserService.getInstance().isRealNameAuthed()) {
            // a forced init ignores the cached config and fetches it again
            OTCIMConfigData config = force ? null : imConfig;
            // Fetch or reuse config, cache it, then init the SDK; the chain is disposed with the
            // given lifecycle.
            Observable
                    .just("IM")
                    .flatMap(new ConfigMapFunction(this, config))
                    .doOnNext(new ConfigSaveConsumer(this))
                    .as(FragmentUtils.bindLifecycle(activity.getLifecycle()))
                    .subscribe(new IMInitConsumer(this, activity));
        }
    }
}
