/*
 * Connects CalreRexOrderActivity to its layout. It finds the list and both radios, attaches radio
 * listeners that set shortSelected and call reloadOrders, and forwards back clicks to clickBack.
 * unbind, allowed once, clears the activity's fields and removes the listeners.
 */
package com.zentatix.android.derivatives.calrerex.ac;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

/**
 * Binds CalreRexOrderActivity. Both radios share one listener body that reacts only to the newly
 * checked button.
 */
public class CalreRexOrderActivity_ViewBinding implements Unbinder
{
    /**
     * Set until unbind; null marks the bindings as cleared.
     */
    public CalreRexOrderActivity target;
    public View          rbBB1View;
    public View          rbBB2View;
    public View          backView;

    @UiThread
    public CalreRexOrderActivity_ViewBinding ( CalreRexOrderActivity target, View source )
    {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType( source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class );
        view = Utils.findRequiredView( source, R.id.rb_bb1, "field 'rbBB1' and method 'checkChanged'" );
        // rbBB1 is only cast and its view kept here; the activity tells the selection apart by
        // comparing with rbBB2.
        RadioButton rbBB1 = Utils.castView( view, R.id.rb_bb1, "field 'rbBB1'", RadioButton.class );
        rbBB1View = view;
        ( ( CompoundButton ) view ).setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener () {
            public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked )
            {
                if ( isChecked )
                {
                    // target.rbBB2 is read when the callback runs, after the constructor has
                    // assigned it, so the comparison also works in rbBB1's listener.
                    target.shortSelected = buttonView == target.rbBB2;
                    target.reloadOrders();
                }
            }});
        view = Utils.findRequiredView( source, R.id.rb_bb2, "field 'rbBB2' and method 'checkChanged'" );
        target.rbBB2 = Utils.castView( view, R.id.rb_bb2, "field 'rbBB2'", RadioButton.class );
        rbBB2View = view;
        ( ( CompoundButton ) view ).setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener () {
            public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked )
            {
                if ( isChecked )
                {
                    target.shortSelected = buttonView == target.rbBB2;
                    target.reloadOrders();
                }
            }});
        // The back view has no activity field; only its click is bound.
        view = Utils.findRequiredView( source, R.id.bb_order_title_back, "method 'clickBack'" );
        backView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick ( View p0 )
            {
                target.clickBack( p0 );
            }});
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CalreRexOrderActivity target =  this.target;
        // Throws on a second call.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.recyclerView = null;
        target.rbBB2 = null;

        (( CompoundButton ) rbBB1View ).setOnCheckedChangeListener( null );
        // Listeners are detached before the references are dropped, so a late check change cannot
        // call reloadOrders on an unbound activity.
        rbBB1View = null;
        (( CompoundButton ) rbBB2View ).setOnCheckedChangeListener( null );
        rbBB2View = null;
        backView.setOnClickListener( null );
        backView = null;
    }
}
