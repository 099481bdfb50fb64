/*
 * Wires an OptionsOrderFilterDialog to its inflated layout. The constructor looks up each required
 * child by id and stores the text options, marker images and two layouts into the dialog's fields.
 * It also attaches click handlers that send taps on the date, ori and pos options, the close view
 * and the complete button to the dialog's methods. The binding keeps its own reference to each
 * clickable view so that unbind can later detach those handlers. The constructor must run once on
 * the UI thread after the layout exists, and unbind at most once afterwards; a second unbind
 * throws.
 */
package com.zentatix.android.derivatives.options.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner holds this object and calls unbind when its
 * views go away.
 */
public class OptionsOrderFilterDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields this binding fills. It is non-null from construction until unbind, and
     * unbind treats a null value as a sign that it already ran.
     */
    public OptionsOrderFilterDialog target;

    /**
     * Clickable views are kept here, apart from the dialog's fields, because unbind removes their
     * listeners after it has already nulled the dialog's own references. The close view and
     * complete button have no dialog field at all, so these fields are the only handle on them.
     */
    public View dateOption1View;

    public View dateOption2View;

    public View dateOption3View;

    public View dateOption4View;

    public View oriOption1View;

    public View oriOption2View;

    public View oriOption3View;

    public View oriOption4View;

    public View oriOption5View;

    public View posOption1View;

    public View posOption2View;

    public View posOption3View;

    public View posOption4View;

    public View closeDialogView;

    public View completeBtnView;

    /**
     * Expects view to be a root that contains every id below. Any lookup that misses, or finds the
     * wrong widget type, throws IllegalStateException at once, so a layout change that drops or
     * retypes one of these ids fails when the dialog is bound rather than on a later click.
     */
    @UiThread
    public OptionsOrderFilterDialog_ViewBinding(OptionsOrderFilterDialog obj, View view) {

        target = obj;

        // findRequiredView throws with this description in its message when the id is absent. The
        // text names both the field and the click method, so the error points at either use.
        View _dateOption1 = Utils.findRequiredView(view, R.id.date_option_1, "field 'dateOption1' and method 'clickDateOption'");
        // castView checks that the found view is a TextView before assigning it; a view of another
        // class throws here instead of failing later.
        obj.dateOption1 = Utils.castView(_dateOption1, R.id.date_option_1, "field 'dateOption1'", TextView.class);
        dateOption1View = _dateOption1;
        // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap on an
        // option reaches clickDateOption once. The tapped view is passed through so that one
        // method can serve all four date options by telling them apart.
        _dateOption1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickDateOption(clickView);
            }
        });
        // Marker images are only looked up and typed, with no listener, so the binding keeps no
        // view field of its own for them.
        obj.dateOptionMarketer1 = Utils.findRequiredViewAsType(view, R.id.date_option_marketer_1, "field 'dateOptionMarketer1'", ImageView.class);
        View _dateOption2 = Utils.findRequiredView(view, R.id.date_option_2, "field 'dateOption2' and method 'clickDateOption'");
        obj.dateOption2 = Utils.castView(_dateOption2, R.id.date_option_2, "field 'dateOption2'", TextView.class);
        dateOption2View = _dateOption2;
        _dateOption2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickDateOption(clickView);
            }
        });
        obj.dateOptionMarketer2 = Utils.findRequiredViewAsType(view, R.id.date_option_marketer_2, "field 'dateOptionMarketer2'", ImageView.class);
        View _dateOption3 = Utils.findRequiredView(view, R.id.date_option_3, "field 'dateOption3' and method 'clickDateOption'");
        obj.dateOption3 = Utils.castView(_dateOption3, R.id.date_option_3, "field 'dateOption3'", TextView.class);
        dateOption3View = _dateOption3;
        _dateOption3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickDateOption(clickView);
            }
        });
        obj.dateOptionMarketer3 = Utils.findRequiredViewAsType(view, R.id.date_option_marketer_3, "field 'dateOptionMarketer3'", ImageView.class);
        View _dateOption4 = Utils.findRequiredView(view, R.id.date_option_4, "field 'dateOption4' and method 'clickDateOption'");
        obj.dateOption4 = Utils.castView(_dateOption4, R.id.date_option_4, "field 'dateOption4'", TextView.class);
        dateOption4View = _dateOption4;
        _dateOption4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickDateOption(clickView);
            }
        });
        obj.dateOptionMarketer4 = Utils.findRequiredViewAsType(view, R.id.date_option_marketer_4, "field 'dateOptionMarketer4'", ImageView.class);
        // Container for the ori option row. It is bound as a ConstraintLayout, so the layout must
        // declare that class for this id.
        obj.optionOrderTypeLayout = Utils.findRequiredViewAsType(view, R.id.option_order_type_layout, "field 'optionOrderTypeLayout'", ConstraintLayout.class);
        // The five ori options follow the same pattern as the date options, each passing its view
        // to clickOriOption.
        View _oriOption1 = Utils.findRequiredView(view, R.id.ori_option_1, "field 'oriOption1' and method 'clickOriOption'");
        obj.oriOption1 = Utils.castView(_oriOption1, R.id.ori_option_1, "field 'oriOption1'", TextView.class);
        oriOption1View = _oriOption1;
        _oriOption1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOriOption(clickView);
            }
        });
        obj.oriOptionMarketer1 = Utils.findRequiredViewAsType(view, R.id.ori_option_marketer_1, "field 'oriOptionMarketer1'", ImageView.class);
        View _oriOption2 = Utils.findRequiredView(view, R.id.ori_option_2, "field 'oriOption2' and method 'clickOriOption'");
        obj.oriOption2 = Utils.castView(_oriOption2, R.id.ori_option_2, "field 'oriOption2'", TextView.class);
        oriOption2View = _oriOption2;
        _oriOption2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOriOption(clickView);
            }
        });
        obj.oriOptionMarketer2 = Utils.findRequiredViewAsType(view, R.id.ori_option_marketer_2, "field 'oriOptionMarketer2'", ImageView.class);
        View _oriOption3 = Utils.findRequiredView(view, R.id.ori_option_3, "field 'oriOption3' and method 'clickOriOption'");
        obj.oriOption3 = Utils.castView(_oriOption3, R.id.ori_option_3, "field 'oriOption3'", TextView.class);
        oriOption3View = _oriOption3;
        _oriOption3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOriOption(clickView);
            }
        });
        obj.oriOptionMarketer3 = Utils.findRequiredViewAsType(view, R.id.ori_option_marketer_3, "field 'oriOptionMarketer3'", ImageView.class);
        View _oriOption4 = Utils.findRequiredView(view, R.id.ori_option_4, "field 'oriOption4' and method 'clickOriOption'");
        obj.oriOption4 = Utils.castView(_oriOption4, R.id.ori_option_4, "field 'oriOption4'", TextView.class);
        oriOption4View = _oriOption4;
        _oriOption4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOriOption(clickView);
            }
        });
        obj.oriOptionMarketer4 = Utils.findRequiredViewAsType(view, R.id.ori_option_marketer_4, "field 'oriOptionMarketer4'", ImageView.class);
        View _oriOption5 = Utils.findRequiredView(view, R.id.ori_option_5, "field 'oriOption5' and method 'clickOriOption'");
        obj.oriOption5 = Utils.castView(_oriOption5, R.id.ori_option_5, "field 'oriOption5'", TextView.class);
        oriOption5View = _oriOption5;
        _oriOption5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOriOption(clickView);
            }
        });
        obj.oriOptionMarketer5 = Utils.findRequiredViewAsType(view, R.id.ori_option_marketer_5, "field 'oriOptionMarketer5'", ImageView.class);
        // Container for the pos option row, typed the same way as the ori row's layout.
        obj.optionPositionTypeLayout = Utils.findRequiredViewAsType(view, R.id.option_position_type_layout, "field 'optionPositionTypeLayout'", ConstraintLayout.class);
        // The four pos options share clickOptionPosition, which receives the tapped view.
        View _posOption1 = Utils.findRequiredView(view, R.id.pos_option_1, "field 'posOption1' and method 'clickOptionPosition'");
        obj.posOption1 = Utils.castView(_posOption1, R.id.pos_option_1, "field 'posOption1'", TextView.class);
        posOption1View = _posOption1;
        _posOption1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOptionPosition(clickView);
            }
        });
        obj.posOptionMarketer1 = Utils.findRequiredViewAsType(view, R.id.pos_option_marketer_1, "field 'posOptionMarketer1'", ImageView.class);
        View _posOption2 = Utils.findRequiredView(view, R.id.pos_option_2, "field 'posOption2' and method 'clickOptionPosition'");
        obj.posOption2 = Utils.castView(_posOption2, R.id.pos_option_2, "field 'posOption2'", TextView.class);
        posOption2View = _posOption2;
        _posOption2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOptionPosition(clickView);
            }
        });
        obj.posOptionMarketer2 = Utils.findRequiredViewAsType(view, R.id.pos_option_marketer_2, "field 'posOptionMarketer2'", ImageView.class);
        View _posOption3 = Utils.findRequiredView(view, R.id.pos_option_3, "field 'posOption3' and method 'clickOptionPosition'");
        obj.posOption3 = Utils.castView(_posOption3, R.id.pos_option_3, "field 'posOption3'", TextView.class);
        posOption3View = _posOption3;
        _posOption3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOptionPosition(clickView);
            }
        });
        obj.posOptionMarketer3 = Utils.findRequiredViewAsType(view, R.id.pos_option_marketer_3, "field 'posOptionMarketer3'", ImageView.class);
        View _posOption4 = Utils.findRequiredView(view, R.id.pos_option_4, "field 'posOption4' and method 'clickOptionPosition'");
        obj.posOption4 = Utils.castView(_posOption4, R.id.pos_option_4, "field 'posOption4'", TextView.class);
        posOption4View = _posOption4;
        _posOption4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickOptionPosition(clickView);
            }
        });
        obj.posOptionMarketer4 = Utils.findRequiredViewAsType(view, R.id.pos_option_marketer_4, "field 'posOptionMarketer4'", ImageView.class);
        // The close view is found only for its click handler. The dialog gets no field for it, so
        // its reference lives only in closeDialogView, and its handler calls clickCloseDialog
        // without the view.
        View _closeDialog = Utils.findRequiredView(view, R.id.close_dialog_view, "method 'clickCloseDialog'");
        closeDialogView = _closeDialog;
        _closeDialog.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickCloseDialog();
            }
        });
        // The complete button is handled like the close view: no dialog field, only a listener
        // that calls clickCompleteBtn with no argument.
        View _completeBtn = Utils.findRequiredView(view, R.id.complete_btn, "method 'clickCompleteBtn'");
        completeBtnView = _completeBtn;
        _completeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                obj.clickCompleteBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsOrderFilterDialog obj = target;
        // A null target means unbind already ran. Throwing here keeps the clearing below from
        // running twice against views that were already released.
        if (obj == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so if a later step throws, a second call
        // reports the bindings as already cleared instead of repeating the work.
        target = null;

        // Nulls every dialog field the constructor set, including both layouts and all marker
        // images, so the dialog holds none of these views after its layout is discarded.
        obj.dateOption1 = null;
        obj.dateOptionMarketer1 = null;
        obj.dateOption2 = null;
        obj.dateOptionMarketer2 = null;
        obj.dateOption3 = null;
        obj.dateOptionMarketer3 = null;
        obj.dateOption4 = null;
        obj.dateOptionMarketer4 = null;
        obj.optionOrderTypeLayout = null;
        obj.oriOption1 = null;
        obj.oriOptionMarketer1 = null;
        obj.oriOption2 = null;
        obj.oriOptionMarketer2 = null;
        obj.oriOption3 = null;
        obj.oriOptionMarketer3 = null;
        obj.oriOption4 = null;
        obj.oriOptionMarketer4 = null;
        obj.oriOption5 = null;
        obj.oriOptionMarketer5 = null;
        obj.optionPositionTypeLayout = null;
        obj.posOption1 = null;
        obj.posOptionMarketer1 = null;
        obj.posOption2 = null;
        obj.posOptionMarketer2 = null;
        obj.posOption3 = null;
        obj.posOptionMarketer3 = null;
        obj.posOption4 = null;
        obj.posOptionMarketer4 = null;

        // Removing each listener drops the view's reference to the anonymous handler, which
        // captures obj. Without this step the views would keep the dialog reachable.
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

        oriOption4View.setOnClickListener(null);
        oriOption4View = null;

        oriOption5View.setOnClickListener(null);
        oriOption5View = null;

        posOption1View.setOnClickListener(null);
        posOption1View = null;

        posOption2View.setOnClickListener(null);
        posOption2View = null;

        posOption3View.setOnClickListener(null);
        posOption3View = null;

        posOption4View.setOnClickListener(null);
        posOption4View = null;

        // The close view and complete button are released only here, since they have no dialog
        // field to null above.
        closeDialogView.setOnClickListener(null);
        closeDialogView = null;

        completeBtnView.setOnClickListener(null);
        completeBtnView = null;
    }
}
