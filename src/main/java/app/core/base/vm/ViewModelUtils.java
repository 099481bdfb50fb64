/*
 * Re-exposes the provider lookup of AppBootstrap under this class name.
 */
package app.core.base.vm;

import androidx.lifecycle.ViewModelProvider;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * The view-model providers of AppBootstrap under the name that the OTC screens import.
 */
public class ViewModelUtils extends AppBootstrap {

    /**
     * Returns whatever viewModelProviderForOwner gives for that owner; this method adds no caching
     * or checks of its own.
     */
    public static ViewModelProvider getProvider(LifecycleContext owner) {
        return viewModelProviderForOwner(owner);
    }
}
