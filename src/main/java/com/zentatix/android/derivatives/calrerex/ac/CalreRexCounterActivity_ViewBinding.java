/*
 * Connects CalreRexCounterActivity to its layout in ButterKnife's form. The constructor finds each
 * required view by id, casts it into the activity's fields and attaches listeners that forward to
 * checkChanged or click. Views that get listeners are also kept here so that unbind can detach
 * them. unbind clears the activity's fields and these references, and may be called only once.
 */
package com.zentatix.android.derivatives.calrerex.ac;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.DecimalEditTextView;

public class CalreRexCounterActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    public CalreRexCounterActivity target;
    /**
     * These view references exist only so that unbind can remove the listeners.
     */
    public View          rbBuyLongView;
    public View          rbBuyShortView;
    public View          tvCountView;
    public View          imgReduceView;
    public View          imgAddView;
    public View          remindView;

    @UiThread
    public CalreRexCounterActivity_ViewBinding ( CalreRexCounterActivity target, View source )
    {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent, so a layout
        // missing any of these views fails at bind time.
        view = Utils.findRequiredView( source, R.id.rb_buy_long, "field 'rbBuyLong' and method 'checkChanged'" );
        target.rbBuyLong = Utils.castView( view, R.id.rb_buy_long, "field 'rbBuyLong'", RadioButton.class );
        rbBuyLongView = view;
        ( ( CompoundButton ) view ).setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener () {
            public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked )
            {
                // Called for every state change, checked or unchecked, so a switch of direction
                // reaches checkChanged from both radios.
                target.checkChanged();
            }});
        view = Utils.findRequiredView( source, R.id.rb_buy_short, "field 'rbBuyShort' and method 'checkChanged'" );
        // The short radio is cast, which checks its type, but is not stored in the activity;
        // isBuyLong reads only the long radio.
        RadioButton rbBuyShort = Utils.castView( view, R.id.rb_buy_short, "field 'rbBuyShort'", RadioButton.class );
        rbBuyShortView = view;
        ( ( CompoundButton ) view ).setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener () {
            public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked )
            {
                target.checkChanged();
            }});
        target.tvIndexPrice = Utils.findRequiredViewAsType( source, R.id.tv_index_price, "field 'tvIndexPrice'", TextView.class );
        target.tvUnitPrice = Utils.findRequiredViewAsType( source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class );
        target.tvIncreaseValue = Utils.findRequiredViewAsType( source, R.id.tv_increase_value, "field 'tvIncreaseValue'", TextView.class );
        target.tvProfitValue = Utils.findRequiredViewAsType( source, R.id.tv_profit_value, "field 'tvProfitValue'", TextView.class );
        target.tvTipResult = Utils.findRequiredViewAsType( source, R.id.tv_tip_result, "field 'tvTipResult'", TextView.class );
        view = Utils.findRequiredView( source, R.id.tv_count, "field 'tvCount' and method 'click'" );
        target.tvCount = Utils.castView( view, R.id.tv_count, "field 'tvCount'", TextView.class );
        tvCountView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // run click twice.
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick ( View p0 )
            {
                target.click( p0 );
            }});
        view = Utils.findRequiredView( source, R.id.img_reduce, "field 'imgReduce' and method 'click'" );
        // Cast only for the type check; click tells the stepper images apart by their ids.
        ImageView imgReduce = Utils.castView( view, R.id.img_reduce, "field 'imgReduce'", ImageView.class );
        imgReduceView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick ( View p0 )
            {
                target.click( p0 );
            }});
        view = Utils.findRequiredView( source, R.id.img_add, "field 'imgAdd' and method 'click'" );
        ImageView imgAdd = Utils.castView( view, R.id.img_add, "field 'imgAdd'", ImageView.class );
        imgAddView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick ( View p0 )
            {
                target.click( p0 );
            }});
        target.etInputNumber = Utils.findRequiredViewAsType( source, R.id.et_input_number, "field 'etInputNumber'", DecimalEditTextView.class );
        target.tvIncrease = Utils.findRequiredViewAsType( source, R.id.tv_increase, "field 'tvIncrease'", TextView.class );
        target.tvStickPrice = Utils.findRequiredViewAsType( source, R.id.tv_stick_price, "field 'tvStickPrice'", TextView.class );
        // The remind view has no activity field, only a click handler.
        view = Utils.findRequiredView( source, R.id.calrerex_counter_remind, "method 'click'" );
        remindView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick ( View p0 )
            {
                target.click( p0 );
            }});
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CalreRexCounterActivity target =  this.target;
        // A second unbind throws instead of doing nothing.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // The activity's view fields are nulled, so the activity must not touch them after
        // unbinding.
        target.rbBuyLong = null;
        target.tvIndexPrice = null;
        target.tvUnitPrice = null;
        target.tvIncreaseValue = null;
        target.tvProfitValue = null;
        target.tvTipResult = null;
        target.tvCount = null;
        target.etInputNumber = null;
        target.tvIncrease = null;
        target.tvStickPrice = null;

        (( CompoundButton ) rbBuyLongView ).setOnCheckedChangeListener( null );
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        rbBuyLongView = null;
        (( CompoundButton ) rbBuyShortView ).setOnCheckedChangeListener( null );
        rbBuyShortView = null;
        tvCountView.setOnClickListener( null );
        tvCountView = null;
        imgReduceView.setOnClickListener( null );
        imgReduceView = null;
        imgAddView.setOnClickListener( null );
        imgAddView = null;
        remindView.setOnClickListener( null );
        remindView = null;
    }
}
