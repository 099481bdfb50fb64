/*
 * Connects SearchCoinActivity to its layout. The constructor looks up each view by id in source,
 * stores it in the activity's field and attaches listeners that call clickDelete and clickCancel.
 * unbind reverses all of this. ButterKnife.bind(activity) creates this binding with the activity's
 * window decor view as source.
 */
package com.zentatix.android.home.ac;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.home.R;
import com.zentatix.android.home.view.HomepageSearchCoinView;

public class SearchCoinActivity_ViewBinding implements Unbinder {

    public SearchCoinActivity target;

    /**
     * Kept so unbind can detach the listener from the same view after the activity's field has
     * been cleared.
     */
    public View viewImgDelete;

    public View viewTvCancel;

    @UiThread
    public SearchCoinActivity_ViewBinding(SearchCoinActivity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the quoted field or method
        // if the id is not found or the view has the wrong type.
        target.etSearchInput = Utils.findRequiredViewAsType(
                source, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
        target.rvHistory = Utils.findRequiredViewAsType(
                source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
        target.searchResultView = Utils.findRequiredViewAsType(
                source, R.id.searchResultView, "field 'searchResultView'", HomepageSearchCoinView.class);
        target.tvHistory = Utils.findRequiredViewAsType(
                source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
        View view =
                Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'clickDelete'");
        target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        viewImgDelete = view;
        // DebouncingOnClickListener ignores further taps until its re-enable runs on the main
        // thread, so a quick burst of taps calls clickDelete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickDelete(clicked);
            }
        });
        target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        // tvCancel has no field in the activity; only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'clickCancel'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickCancel(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCoinActivity target = this.target;
        // The target is nulled before anything else, so a second unbind throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchInput = null;
        target.rvHistory = null;
        target.searchResultView = null;
        target.tvHistory = null;
        target.imgDelete = null;
        target.titleBar = null;

        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
