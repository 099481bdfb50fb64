/*
 * Generated view binding for SwapPersonalAssetsListFragment: the constructor keeps the fragment
 * and assigns its recyclerView from the required R.id.recycler_view view, and unbind clears both
 * references again.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.derivatives.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwapPersonalAssetsListFragment_ViewBinding implements Unbinder {
    public SwapPersonalAssetsListFragment fragment;

    @UiThread
    public SwapPersonalAssetsListFragment_ViewBinding(SwapPersonalAssetsListFragment target, View source) {
        this.fragment = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwapPersonalAssetsListFragment target = this.fragment;
        // A second unbind finds fragment already null and throws rather than silently doing
        // nothing, so each binding is cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.recyclerView = null;
    }
}
