/*
 * Builds ViewModels reflectively through their no-argument constructor, wrapping failures in a
 * RuntimeException that names the class.
 */
package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.StringHelper;

public class ViewModelProviders$NewInstanceFactory implements ViewModelProvider.Factory {
    public static ViewModelProvider.NewInstanceFactory instance;

    @NonNull
    public static ViewModelProvider.NewInstanceFactory getInstance() {

        // Creates androidx's NewInstanceFactory on the first call and returns that same object
        // afterwards.
        if (instance == null) {
            instance = new ViewModelProvider.NewInstanceFactory();
        }
        return instance;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // Needs an accessible no-argument constructor on a concrete class; otherwise one of
            // the two exceptions below is raised.
            return modelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(StringHelper.concatClass("Cannot create an " +
                    "instance of ", modelClass), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(StringHelper.concatClass("Cannot create an " +
                    "instance of ", modelClass), e);
        }
    }
}
