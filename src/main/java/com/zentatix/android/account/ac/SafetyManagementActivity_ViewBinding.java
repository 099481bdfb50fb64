/*
 * Connects SafetyManagementActivity to its inflated layout. The constructor looks up each required
 * view by id, stores seven of them into the activity's fields, and attaches click listeners that
 * forward to clickGesturePasswordOption or clickItem. Views that only carry a listener are kept in
 * this object's own fields so that unbind can detach them. unbind may be called only once; it
 * clears the activity's fields and the listeners so the views stop calling into the activity.
 */
package com.zentatix.android.account.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class SafetyManagementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    public SafetyManagementActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    public View gesturePasswordOptionsView;
    public View googleVerifyItemLayoutView;
    public View phoneVerifyItemLayoutView;
    public View emailVerifyItemLayoutView;
    public View modifyLoginPasswordItemLayoutView;
    public View financialPasswordItemLayoutView;
    public View rechargeAddressItemLayoutView;

    @UiThread
    public SafetyManagementActivity_ViewBinding(final SafetyManagementActivity target, View source) {
        this.target = target;

        View view;
        // The result is discarded; the call only requires the layout to contain this view and
        // fails construction if it is missing.
        Utils.findRequiredViewAsType(source, R.id.safetyHintLayout, "field 'safetyHintLayout'", RelativeLayout.class);
        target.googleVerifyOptions = Utils.findRequiredViewAsType(source, R.id.googleVerifyOptions, "field 'googleVerifyOptions'", TextView.class);
        target.googleVerifyItemArrow = Utils.findRequiredViewAsType(source, R.id.googleVerifyItemArrow, "field 'googleVerifyItemArrow'", ImageView.class);
        target.phoneVerifyOptions = Utils.findRequiredViewAsType(source, R.id.phoneVerifyOptions, "field 'phoneVerifyOptions'", TextView.class);
        // Again only checks that the view exists. The phone row's arrow is never stored, so
        // updateAuthInfo cannot change it.
        Utils.findRequiredViewAsType(source, R.id.phoneVerifyItemArrow, "field 'phoneVerifyItemArrow'", ImageView.class);
        target.emailVerifyOptions = Utils.findRequiredViewAsType(source, R.id.emailVerifyOptions, "field 'emailVerifyOptions'", TextView.class);
        target.emailVerifyItemArrow = Utils.findRequiredViewAsType(source, R.id.emailVerifyItemArrow, "field 'emailVerifyItemArrow'", ImageView.class);
        target.financialPasswordOptions = Utils.findRequiredViewAsType(source, R.id.financialPasswordOptions, "field 'financialPasswordOptions'", TextView.class);
        // The gesture view is both a field and a click target, so it is found once, cast for the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.gesturePasswordOptions, "field 'gesturePasswordOptions' and method 'clickGesturePasswordOption'");
        target.gesturePasswordOptions = Utils.castView(view, R.id.gesturePasswordOptions, "field 'gesturePasswordOptions'", TextView.class);
        gesturePasswordOptionsView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before the activity method runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGesturePasswordOption(v);
            }
        });
        // Each of the six row layouts forwards to the same clickItem, which tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.googleVerifyItemLayout, "method 'clickItem'");
        googleVerifyItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phoneVerifyItemLayout, "method 'clickItem'");
        phoneVerifyItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.emailVerifyItemLayout, "method 'clickItem'");
        emailVerifyItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifyLoginPasswordItemLayout, "method 'clickItem'");
        modifyLoginPasswordItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.financialPasswordItemLayout, "method 'clickItem'");
        financialPasswordItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rechargeAddressItemLayout, "method 'clickItem'");
        rechargeAddressItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickItem(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SafetyManagementActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, onStart's null check on gesturePasswordOptions sees the view as gone.
        target.googleVerifyOptions = null;
        target.googleVerifyItemArrow = null;
        target.phoneVerifyOptions = null;
        target.emailVerifyOptions = null;
        target.emailVerifyItemArrow = null;
        target.financialPasswordOptions = null;
        target.gesturePasswordOptions = null;

        // Removing the listeners stops the views from calling into the activity.
        gesturePasswordOptionsView.setOnClickListener(null);
        gesturePasswordOptionsView = null;
        googleVerifyItemLayoutView.setOnClickListener(null);
        googleVerifyItemLayoutView = null;
        phoneVerifyItemLayoutView.setOnClickListener(null);
        phoneVerifyItemLayoutView = null;
        emailVerifyItemLayoutView.setOnClickListener(null);
        emailVerifyItemLayoutView = null;
        modifyLoginPasswordItemLayoutView.setOnClickListener(null);
        modifyLoginPasswordItemLayoutView = null;
        financialPasswordItemLayoutView.setOnClickListener(null);
        financialPasswordItemLayoutView = null;
        rechargeAddressItemLayoutView.setOnClickListener(null);
        rechargeAddressItemLayoutView = null;
    }
}
