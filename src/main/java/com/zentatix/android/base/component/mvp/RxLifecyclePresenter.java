/*
 * Ties a presenter to a LifecycleContext host. The constructor fetches an IViewModel for the host
 * and registers itself as a lifecycle observer. After that, ON_CREATE calls onCreated, and
 * ON_DESTROY calls release and then onDestroyed. Subclasses override those two hooks, tie streams
 * to the host through the lifecycle binders, and can post an EMPTY state through showEmpty.
 */
package com.zentatix.android.base.component.mvp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.cxt.data.StateData;

import app.rx.lifecycle.LifecycleBinder;
import app.ui.mvp.WeakHostRef;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.util3.FragmentUtils;

/**
 * 基于androidx Lifecycle框架的 presenter
 * Lifecycle的ON_CREATE和ON_DESTROY事件将回调至{@link #onCreated()} 和 {@link #onDestroyed()}
 */
public abstract class RxLifecyclePresenter extends WeakHostRef<LifecycleContext> implements
        LifecycleEventObserver {

    public IViewModel viewModel;

    public RxLifecyclePresenter(LifecycleContext v) {
        super(v);
        viewModel = AppBootstrap.viewModelProviderForOwner(v).get(IViewModel.class);
        // androidx Lifecycle replays missed events to a newly added observer, so ON_CREATE still
        // arrives if the host is already created; with a null lifecycle neither hook ever fires.
        if (v.getLifecycle() != null) {
            v.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreated();
                break;
            case ON_DESTROY:
                // release runs before onDestroyed, so the presenter is already released when that
                // hook runs.
                release();
                onDestroyed();
                break;
            default:
                break;
        }
    }

    public void onDestroyed() {
    }

    /**
     * 和 {@link #onDestroyed()}对应
     */
    public void onCreated() {

    }

    /**
     * 基于host lifecycle 创建出来的binder
     */
    public <T> LifecycleBinder<T> bindToLifecycle() {
        // With no host, the binder is given a null lifecycle.
        return FragmentUtils.bindLifecycle(getHost() != null ? getHost().getLifecycle() : null);
    }

    /**
     * Same binder as {@link #bindToLifecycle()}, under the names the callers use with {@code .as(...)}.
     */
    public <T> LifecycleBinder<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public <T> LifecycleBinder<T> autoDispose() {
        return bindToLifecycle();
    }

    public ViewModelStore obtainViewModelStore() {
        if (getHost() instanceof Fragment) {
            return ((Fragment) getHost()).getViewModelStore();
        } else if (getHost() instanceof FragmentActivity) {
            return ((FragmentActivity) getHost()).getViewModelStore();
        } else {
            // Any other host falls back to getContext, which must then be a FragmentActivity.
            return ((FragmentActivity) getContext()).getViewModelStore();
        }
    }

    /**
     * empty indicate
     */
    public void showEmpty(boolean show) {
        // postState uses setValue, so this must run on the main thread; it does nothing when
        // viewModel is null.
        if (viewModel != null)
            viewModel.postState(StateData.State.EMPTY, show);
    }
}
