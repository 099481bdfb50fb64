/*
 * Presenter for a contact screen. It exposes an AccountService and a ContactViewModel that is
 * fetched from the provider built on the host as owner.
 */
package com.zentatix.android.account.presenter;

import app.account.api.AccountService;
import app.launch.AppBootstrap;
import com.zentatix.android.account.vm.ContactViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import f.d.a.context.LifecycleContext;

import java.util.Map;

public class ContactUsPresenter extends RxLifecyclePresenter {

    public AccountService repository = new AccountService();

    public ContactViewModel contactViewModel;

    /**
     * Nothing here creates this map, so it stays null until a caller assigns it.
     */
    public Map<String, String> params;

    public ContactUsPresenter(LifecycleContext host) {
        super(host);

        contactViewModel = AppBootstrap.viewModelProviderForOwner(host).get(ContactViewModel.class);
    }
}
