/*
 * Records the merge index passed in by the host and makes no requests of its own.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;

public class MergePositionPresenter extends RxLifecyclePresenter {
    public int mergeIndex;

    public MergePositionPresenter(LifecycleContext context, int mergeIndex) {
        super(context);
        this.mergeIndex = mergeIndex;
    }


}
