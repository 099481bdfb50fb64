/*
 * Used as an RxJava error callback that, whatever the throwable, applies the chosen language and
 * country to the locale manager. Then, when an owner was given, it pushes a column change value
 * and the chosen language data into ViewModels taken from that owner's provider. The throwable
 * itself is never inspected.
 */
package f.d.a.lifecycle;

import com.zentatix.android.account.api.data.LanguageData;
import com.zentatix.android.account.vm.LanguageViewModel;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.market.api2.vm.ColumnChangeViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import locale.manager.LocaleManager;

import io.reactivex.functions.Consumer;

/**
 * 语言设置出错时的回调.<br>
 * 按所选语言更新本地语言设置并通知相关ViewModel<br>
 */
public final class LanguageChangeConsumer implements Consumer<Throwable> {
    public final LanguageData language;
    public final LifecycleContext viewModelOwner;

    /**
     * @param language 选择的语言
     */
    public LanguageChangeConsumer(LanguageData language, LifecycleContext viewModelOwner) {
        this.language = language;
        this.viewModelOwner = viewModelOwner;
    }

    @Override
    public void accept(Throwable throwable) {
        LocaleManager.getInstance().setLocaleParts(BWApplication.instance, language.getLanguage(), language.getCountry(), "");
        // With a null owner only the locale is changed and no ViewModel is notified.
        if (viewModelOwner != null) {
            AppBootstrap.viewModelProviderForOwner(viewModelOwner).get(ColumnChangeViewModel.class).setColumnChange(400);
            AppBootstrap.viewModelProviderForOwner(viewModelOwner).get(LanguageViewModel.class).setLanguageData(language);
        }
    }
}
