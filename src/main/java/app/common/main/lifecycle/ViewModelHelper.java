/*
 * Adds getProvider, which passes the owner straight to the inherited viewModelProviderForOwner, so
 * both calls give identical results.
 */
package app.common.main.lifecycle;

import androidx.lifecycle.ViewModelProvider;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * The view-model providers of AppBootstrap under the name that dialogs and presenters import.
 */
public class ViewModelHelper extends AppBootstrap {

    public static ViewModelProvider getProvider(LifecycleContext owner) {
        return viewModelProviderForOwner(owner);
    }
}
