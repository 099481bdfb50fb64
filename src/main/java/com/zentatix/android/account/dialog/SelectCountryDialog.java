/*
 * onCreate makes the presenter and adapter and observes two LiveData on the presenter's search
 * view model: listLiveData for the loaded list and countries for the rows on screen. onViewCreated
 * wires the list, the cancel button and a text watcher, then asks for the country list in the
 * device language; SelectCountryListObserver receives the answer. search runs over
 * presenter.countries, writes the matches into presenter.filteredCountries and posts them to
 * countries. A tap reads the row from the adapter, sets it on SelectCountryViewModel and closes
 * the dialog.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.account.R;
import com.zentatix.android.account.adapter.SelectCountryAdapter;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.presenter.SelectCountryListPresenter;
import com.zentatix.android.account.vm.SelectCountryViewModel;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.BaseDialog;

import account.callback.SelectCountryListObserver;
import app.account.dialog.listeners.CountryListAdapterObserver;
import app.account.dialog.listeners.CountryListObserver;
import app.base.textwatch.SimpleTextWatcher;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country (and dial code) picker with a search box. The full list comes from get_country_list; a
 * search filters it by name or area code. The picked country goes to the activity's
 * SelectCountryViewModel, which the opening screen observes.
 */
public class SelectCountryDialog extends BaseDialog implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {

    public SelectCountryListPresenter presenter;
    public SelectCountryAdapter adapter;

    public EditText searchCountryET;
    public TextView searchCancelTV;
    public RecyclerView searchRecyclerView;

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_select_country_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SelectCountryListPresenter(this);
        // Starts empty; rows arrive through the countries observer.
        adapter = new SelectCountryAdapter(null);
        // Created when absent so it can be observed, and later posted to by search, before any
        // result exists.
        if (presenter.searchViewModel.countries == null) {
            presenter.searchViewModel.countries = new MutableLiveData<>();
        }
        // The whole list as loaded, and the filtered list of a search.
        presenter.searchViewModel.listLiveData.observe(this, new CountryListObserver(this));
        presenter.searchViewModel.countries.observe(this, new CountryListAdapterObserver(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchCountryET = view.findViewById(R.id.searchCountryET);
        searchCancelTV = view.findViewById(R.id.searchCancelTV);
        searchRecyclerView = view.findViewById(R.id.searchRecyclerView);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        searchCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Every edit searches again with trimmed text, so "  86 " searches for "86"; a null
        // Editable searches with null, which shows every country.
        searchCountryET.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                search(s == null ? null : s.toString().trim());
            }
        });

        // Only the language code is sent, such as "en", without the region.
        String language = Locale.getDefault().getLanguage();
        // The request is tied to the presenter through as(bindToLifecycle()), and
        // SelectCountryListObserver receives the answer.
        presenter.countryService.getCountryList(ApiPaths.host, language)
                .as(presenter.bindToLifecycle())
                .subscribe(new SelectCountryListObserver(presenter));
    }

    /**
     * Filters the loaded countries by shown name, English name or area code; an empty key shows
     * them all.
     */
    public void search(String key) {
        // A new list is built on every call, so a list posted earlier is never changed in place.
        List<CountryData> result = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            // Also the path for a cleared search box: all loaded countries come back.
            result.addAll(presenter.countries);
        } else {
            // Names are compared lower-cased with Locale.ROOT, so the device language does not
            // change how letters fold; for example, "chi" matches "China".
            String lower = key.toLowerCase(Locale.ROOT);
            for (CountryData country : presenter.countries) {
                String name = FragmentUtils.getCountryName(country);
                String nameEn = country.getName_en();
                String area = country.getArea_code();
                if ((name != null && name.toLowerCase(Locale.ROOT).contains(lower))
                        || (nameEn != null && nameEn.toLowerCase(Locale.ROOT).contains(lower))
                        || (area != null && area.contains(key))) {
                    result.add(country);
                }
            }
        }
        // filteredCountries is refilled in place with the same matches before they are posted.
        presenter.filteredCountries.clear();
        presenter.filteredCountries.addAll(result);
        presenter.searchViewModel.countries.setValue(result);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position is resolved against the adapter, which holds the rows on screen.
        CountryData country = (CountryData) adapter.getItem(position);
        // A null item sets nothing, but the dialog still closes.
        if (country != null) {
            AppBootstrap.viewModelProviderForContext(getContext()).get(SelectCountryViewModel.class)
                    .setCountryData(country);
        }
        dismissDialog();
    }
}
