/*
 * Lets the user pick the app language from three fixed choices (Chinese mainland, English, Chinese
 * Hong Kong) and applies the pick. onContentViewCreated builds the list, marks the entry matching
 * the current LocaleManager locale and wires two view-model observers to this activity. A tap in
 * onItemClick moves the selection, locks the list and applies the new Locale through
 * LocaleManager. It then tells the application service reached via Router2 and clears the
 * account's saved default rate.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.account.R;
import com.zentatix.android.account.adapter.LanguageAdapter;
import com.zentatix.android.account.api.data.LanguageData;
import com.zentatix.android.account.vm.LanguageViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.home.api.i.IApplicationService;
import com.zentatix.android.market.api2.vm.ColumnChangeViewModel;

import app.account.observers.LanguageBackListener;
import app.account.observers.LanguageChangedObserver;
import app.account.observers.LanguageObserver;
import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.router.Router2;
import app.util2.ViewUtil;
import locale.manager.LocaleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {

    public ProgressImageView progressImage;

    public RecyclerView recyclerView;

    public LanguageAdapter adapter;


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are found with findViewById in onContentViewCreated, so the base class's Butter
        // Knife binding is turned off before the layout is inflated.
        bindButterKnife = false;

        return inflater.inflate(R.layout.activity_language_setting_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        progressImage = (ProgressImageView) contentView.findViewById(R.id.progressImageView);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        adapter = new LanguageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = this;

        ImageView imgBack = contentView.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new LanguageBackListener(this));

        Locale locale = LocaleManager.getInstance().getLocale();

        List<LanguageData> languages = new ArrayList<>();
        // The Chinese entries need both language and country to match, while English matches any
        // "en" locale, so en-GB still selects the US entry; a locale such as zh-TW or fr leaves
        // every entry unselected.
        languages.add(new LanguageData("zh", "CN",
                AppUtils.getString(R.string.language_zh), TextUtils.equals(locale.getLanguage(), "zh") && TextUtils.equals(locale.getCountry(), "CN")));
        languages.add(new LanguageData("en", "US",
                AppUtils.getString(R.string.language_en), TextUtils.equals(locale.getLanguage(), "en")));
        languages.add(new LanguageData("zh", "HK",
                AppUtils.getString(R.string.language_hk), TextUtils.equals(locale.getLanguage(), "zh") && TextUtils.equals(locale.getCountry(), "HK")));
        adapter.setNewData(languages);

        // The shared LiveData fields may start null, so each is created once before observing; the
        // observers get this activity and are tied to its lifecycle.
        ColumnChangeViewModel columnChangeViewModel = AppBootstrap.viewModelProviderForOwner(this).get(ColumnChangeViewModel.class);
        if (columnChangeViewModel.columnChange == null) {
            columnChangeViewModel.columnChange = new MutableLiveData<>();
        }
        columnChangeViewModel.columnChange.observe(this, new LanguageObserver(this));

        LanguageViewModel languageViewModel = AppBootstrap.viewModelProviderForOwner(this).get(LanguageViewModel.class);
        if (languageViewModel.languageData == null) {
            languageViewModel.languageData = new MutableLiveData<>();
        }
        languageViewModel.languageData.observe(this, new LanguageChangedObserver(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that come too quickly, or any tap while the network is down, are dropped without
        // changing the selection.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            return;
        }

        LanguageData language = (LanguageData) adapter.getItem(position);
        LanguageData originLanguage = null;
        // One pass records the last entry that was enabled before the tap as the original language
        // and enables only the tapped position, e.g. tapping 2 while 0 is selected gives origin 0
        // and flags false, false, true.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LanguageData data = (LanguageData) adapter.getItem(i);
            if (data.isEnable()) {
                originLanguage = data;
            }
            data.setEnable(i == position);
        }
        // When no entry matched the locale at start, the tapped entry stands in as the original
        // language so the service call below never gets null.
        if (originLanguage == null) {
            originLanguage = language;
        }

        adapter.notifyDataSetChanged();

        if (language != null) {
            // The adapter parameter shadows the field, so this.adapter is used to detach the
            // listener; later taps do nothing while the locale switch runs.
            this.adapter.onItemClickListener = null;

            progressImage.show();

            LocaleManager localeManager = LocaleManager.getInstance();
            Locale locale = new Locale(language.getLanguage(), language.getCountry(), "");
            // Following the system locale is switched off first so the chosen locale is the one
            // that applyLocale keeps.
            localeManager.holder.setFollowSystem(false);
            localeManager.applyLocale(this, locale);

            // The service lookup may return null, in which case the notice is skipped; it receives
            // the previously selected language, not the new one.
            IApplicationService service = (IApplicationService) Router2.getInstance().buildPostcard("/home/application").navigate();
            if (service != null) {
                service.setLanguage(this, originLanguage);
            }

            AccountManager.getInstance().exRateManager.saveDefaultRate(null);
        }
    }
}
