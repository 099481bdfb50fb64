/*
 * Connects RetrievePasswordFragment's annotated fields and click handlers to its inflated layout.
 * The constructor finds each required view in source, assigns it into the fragment, and installs
 * debouncing click listeners that call clickNextStep and clickClose. unbind later clears those
 * fields and listeners. The two listener views are kept in fields because unbind needs them after
 * the fragment reference is dropped.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.view.CleanableEditText;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;

public class RetrievePasswordFragment_ViewBinding implements Unbinder {
    public RetrievePasswordFragment fragment;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    public View nextStepView;
    public View closeView;

    @UiThread
    public RetrievePasswordFragment_ViewBinding(final RetrievePasswordFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // findRequiredView throws with this field and method named in the message if the layout
        // lacks the id, so a layout that drops the view fails as soon as it is bound.
        view = Utils.findRequiredView(source, R.id.nextStepCommit, "field 'nextStepCommit' and method 'clickNextStep'");
        fragment.nextStepCommit = Utils.castView(view, R.id.nextStepCommit, "field 'nextStepCommit'", CommitButton.class);
        nextStepView = view;
        // The debouncing listener ignores clicks that follow too closely, so a quick double tap
        // runs clickNextStep once rather than opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickNextStep();
            }
        });

        fragment.highlightLayout = Utils.findRequiredViewAsType(source, R.id.highlightLayout, "field 'highlightLayout'", HighlightLayout.class);
        fragment.retrievePwdET = Utils.findRequiredViewAsType(source, R.id.retrievePwdET, "field 'retrievePwdET'", CleanableEditText.class);
        fragment.retrievePwdErrorHint = Utils.findRequiredViewAsType(source, R.id.retrievePwdErrorHint, "field 'retrievePwdErrorHint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.retrievePwdCloseIV, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.clickClose();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePasswordFragment targetFragment = this.fragment;
        // The fragment field doubles as the bound flag: a second unbind finds it null and throws.
        if (targetFragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        targetFragment.nextStepCommit = null;
        targetFragment.highlightLayout = null;
        targetFragment.retrievePwdET = null;
        targetFragment.retrievePwdErrorHint = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
