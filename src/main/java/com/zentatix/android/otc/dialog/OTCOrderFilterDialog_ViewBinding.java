/*
 * Connects the filter dialog to its layout through Butter Knife. The constructor looks up each
 * required view in the inflated source. It stores text options and their marker images in the
 * dialog's fields, and it sends clicks to one shared handler per option group: date, ori and coin.
 * The completion button only gets a listener. unbind() reverses all of this: it clears the
 * dialog's fields, detaches every listener and leaves the binding unusable. Bind and unbind are
 * meant to happen once each, in that order.
 */
package com.zentatix.android.otc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.otc.R;

/**
 * Implements Unbinder so that the owner of the dialog can release every bound view through a
 * single unbind() call.
 */
public class OTCOrderFilterDialog_ViewBinding implements Unbinder{
    /**
     * Points to the dialog while the bindings are live. unbind() sets it to null, and that null is
     * the signal that bindings were already cleared.
     */
    public OTCOrderFilterDialog target;

    /**
     * Each of these clickable views is held here only so that unbind() can remove its listener
     * later. The marker image views are not kept, because they get no listener.
     */
    public View dateOption1View;
    public View dateOption2View;
    public View dateOption3View;
    public View dateOption4View;
    public View oriOption1View;
    public View oriOption2View;
    public View oriOption3View;
    public View coinOption1View;
    public View coinOption2View;
    public View coinOption3View;
    public View coinOption4View;
    public View completeBtnView;

    /**
     * Precondition: source must contain every id looked up below. Otherwise Utils.findRequiredView
     * or castView throws, and the quoted description string becomes part of the exception message.
     */
    @UiThread
    public OTCOrderFilterDialog_ViewBinding(final OTCOrderFilterDialog target, View source) {
        this.target = target;

        View view;
        // Fetches the view once and then casts it. The same View instance fills both the dialog's
        // TextView field and this binding's own field, so both point to one object.
        view = Utils.findRequiredView(source,R.id.dateOption1,"field 'dateOption1' and method 'clickDateOption'");
        target.dateOption1 = Utils.castView(view,R.id.dateOption1,"field 'dateOption1'",TextView.class);
        this.dateOption1View = view;
        // The anonymous listener captures target. Because of that, the view keeps the dialog
        // reachable until unbind() removes the listener. DebouncingOnClickListener calls doClick
        // rather than onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four date options share clickDateOption. The clicked view is passed in so
                // the handler can tell them apart, for example dateOption3 against dateOption1.
                target.clickDateOption(v);
            }
        });


        // The marker next to each option is bound as a plain ImageView with no listener, so
        // tapping it does nothing here.
        target.dateOptionMarketer1 = Utils.findRequiredViewAsType(source,R.id.dateOptionMarketer1,"field 'dateOptionMarketer1'",ImageView.class);

        view = Utils.findRequiredView(source,R.id.dateOption2,"field 'dateOption2' and method 'clickDateOption'");
        target.dateOption2 = Utils.castView(view,R.id.dateOption2,"field 'dateOption2'",TextView.class);

        this.dateOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDateOption(v);
            }
        });

        target.dateOptionMarketer2 = Utils.findRequiredViewAsType(source,R.id.dateOptionMarketer2,"field 'dateOptionMarketer2'",ImageView.class);


        view = Utils.findRequiredView(source,R.id.dateOption3,"field 'dateOption3' and method 'clickDateOption'");
        target.dateOption3 = Utils.castView(view,R.id.dateOption3,"field 'dateOption3'",TextView.class);
        this.dateOption3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDateOption(v);
            }
        });


        target.dateOptionMarketer3 = Utils.findRequiredViewAsType(source,R.id.dateOptionMarketer3,"field 'dateOptionMarketer3'",ImageView.class);

        view = Utils.findRequiredView(source,R.id.dateOption4,"field 'dateOption4' and method 'clickDateOption'");
        target.dateOption4 = Utils.castView(view,R.id.dateOption4,"field 'dateOption4'",TextView.class);
        this.dateOption4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDateOption(v);
            }
        });

        target.dateOptionMarketer4 = Utils.findRequiredViewAsType(source,R.id.dateOptionMarketer4,"field 'dateOptionMarketer4'",ImageView.class);


        // There are three ori options, against four date and four coin options. All three go to
        // clickOriOption with the clicked view.
        view = Utils.findRequiredView(source,R.id.oriOption1,"field 'oriOption1' and method 'clickOriOption'");
        target.oriOption1 = Utils.castView(view,R.id.oriOption1,"field 'oriOption1'",TextView.class);
        this.oriOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOriOption(v);
            }
        });
        target.oriOptionMarketer1 = Utils.findRequiredViewAsType(source,R.id.oriOptionMarketer1,"field 'oriOptionMarketer1'",ImageView.class);

        view = Utils.findRequiredView(source,R.id.oriOption2,"field 'oriOption2' and method 'clickOriOption'");
        target.oriOption2 = Utils.castView(view,R.id.oriOption2,"field 'oriOption2'",TextView.class);
        this.oriOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOriOption(v);
            }
        });
        target.oriOptionMarketer2 = Utils.findRequiredViewAsType(source,R.id.oriOptionMarketer2,"field 'oriOptionMarketer2'",ImageView.class);


        view = Utils.findRequiredView(source,R.id.oriOption3,"field 'oriOption3' and method 'clickOriOption'");
        target.oriOption3 = Utils.castView(view,R.id.oriOption3,"field 'oriOption3'",TextView.class);
        this.oriOption3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOriOption(v);
            }
        });
        target.oriOptionMarketer3 = Utils.findRequiredViewAsType(source,R.id.oriOptionMarketer3,"field 'oriOptionMarketer3'",ImageView.class);

        // The four coin options follow the same pattern and send their clicks to clickCoinOption.
        view = Utils.findRequiredView(source,R.id.coinOption1,"field 'coinOption1' and method 'clickCoinOption'");
        target.coinOption1 = Utils.castView(view,R.id.coinOption1,"field 'coinOption1'",TextView.class);
        this.coinOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCoinOption(v);
            }
        });
        target.coinOptionMarketer1 = Utils.findRequiredViewAsType(source,R.id.coinOptionMarketer1,"field 'coinOptionMarketer1'",ImageView.class);


        view = Utils.findRequiredView(source,R.id.coinOption2,"field 'coinOption2' and method 'clickCoinOption'");
        target.coinOption2 = Utils.castView(view,R.id.coinOption2,"field 'coinOption2'",TextView.class);
        this.coinOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCoinOption(v);
            }
        });
        target.coinOptionMarketer2 = Utils.findRequiredViewAsType(source,R.id.coinOptionMarketer2,"field 'coinOptionMarketer2'",ImageView.class);


        view = Utils.findRequiredView(source,R.id.coinOption3,"field 'coinOption3' and method 'clickCoinOption'");
        target.coinOption3 = Utils.castView(view,R.id.coinOption3,"field 'coinOption3'",TextView.class);
        this.coinOption3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCoinOption(v);
            }
        });
        target.coinOptionMarketer3 = Utils.findRequiredViewAsType(source,R.id.coinOptionMarketer3,"field 'coinOptionMarketer3'",ImageView.class);


        view = Utils.findRequiredView(source,R.id.coinOption4,"field 'coinOption4' and method 'clickCoinOption'");
        target.coinOption4 = Utils.castView(view,R.id.coinOption4,"field 'coinOption4'",TextView.class);
        this.coinOption4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCoinOption(v);
            }
        });
        target.coinOptionMarketer4 = Utils.findRequiredViewAsType(source,R.id.coinOptionMarketer4,"field 'coinOptionMarketer4'",ImageView.class);

        // The description mentions only the method because completeBtn has no field on the dialog.
        // The view is stored only in completeBtnView, for listener cleanup.
        view = Utils.findRequiredView(source,R.id.completeBtn,"method 'clickCompleteBtn'");

        this.completeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the option handlers, clickCompleteBtn takes no view argument.
                target.clickCompleteBtn();
            }
        });


    }

    @CallSuper
    @Override
    public void unbind(){
        OTCOrderFilterDialog target = this.target;
        // A second call to unbind() throws instead of silently doing nothing. It would otherwise
        // fail on the view fields below, which are already null.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The binding drops target before anything else, so the guard above trips on any later
        // call even if a step below throws.
        this.target = null;
        // Nulls every view field on the dialog, markers included, so the dialog holds no
        // references to the old view tree.
        target.dateOption1 = null;
        target.dateOptionMarketer1 = null;

        target.dateOption2 = null;
        target.dateOptionMarketer2 = null;


        target.dateOption3 = null;
        target.dateOptionMarketer3 = null;


        target.dateOption4 = null;
        target.dateOptionMarketer4 = null;

        target.oriOption1 = null;
        target.oriOptionMarketer1 = null;
        target.oriOption2 = null;
        target.oriOptionMarketer2 = null;
        target.oriOption3 = null;
        target.oriOptionMarketer3 = null;
        target.coinOption1 = null;
        target.coinOptionMarketer1 = null;
        target.coinOption2 = null;
        target.coinOptionMarketer2 = null;
        target.coinOption3 = null;
        target.coinOptionMarketer3 = null;
        target.coinOption4 = null;
        target.coinOptionMarketer4 = null;


        // Removing each listener breaks the view-to-dialog link that the captured target creates.
        // Setting the field to null releases the binding's own reference to the view.
        dateOption1View.setOnClickListener(null);
        dateOption1View = null;
        dateOption2View.setOnClickListener(null);
        dateOption2View = null;

        dateOption3View.setOnClickListener(null);
        dateOption3View = null;

        dateOption4View.setOnClickListener(null);
        dateOption4View = null;

        oriOption1View.setOnClickListener(null);
        oriOption1View = null;
        oriOption2View.setOnClickListener(null);
        oriOption2View = null;
        oriOption3View.setOnClickListener(null);
        oriOption3View = null;
        coinOption1View.setOnClickListener(null);
        coinOption1View = null;
        coinOption2View.setOnClickListener(null);
        coinOption2View = null;
        coinOption3View.setOnClickListener(null);
        coinOption3View = null;
        coinOption4View.setOnClickListener(null);
        coinOption4View = null;


        // The completion button is cleared last. Its view lives only in this binding, so this step
        // alone releases it.
        completeBtnView.setOnClickListener(null);
        completeBtnView = null;

    }
}
