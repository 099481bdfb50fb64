/*
 * Binds OptionsColumnLayout. For each of its four columns, it looks up both the title text and the
 * arrow, stores the arrow on the target, and gives both views a debounced click listener that
 * calls that column's click method. The eight clicked views are kept in this object's own fields
 * so that unbind can detach every listener and then clear the target's arrow fields. unbind can
 * succeed only once.
 */
package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.ColumnArrowStateView;

public class OptionsColumnLayout_ViewBinding implements Unbinder {
  public OptionsColumnLayout target;

  /**
   * The title views are kept only here and are never assigned to the target; holding all eight
   * lets unbind remove their listeners.
   */
  public View exercisePriceTextView;
  public View exercisePriceUpArrowView;
  public View columnNameView;
  public View nameUpArrowView;
  public View columnPriceView;
  public View priceUpArrowView;
  public View columnChgView;
  public View chgUpArrowView;

  @UiThread
  public OptionsColumnLayout_ViewBinding(final OptionsColumnLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView only checks that the title is a
    // TextView; its result is discarded.
    view = Utils.findRequiredView(source, R.id.column_exercise_price_text, "field 'columnExercisePriceText' and method 'clickExercisePrice'");
    Utils.castView(view, R.id.column_exercise_price_text, "field 'columnExercisePriceText'", TextView.class);
    exercisePriceTextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap advances the
    // arrow once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExercisePrice();
      }
    });
    // The arrow is both assigned to the target and wired to the same method as its title, so a tap
    // on either one sorts the exercise price column.
    view = Utils.findRequiredView(source, R.id.exercise_price_up_arrow, "field 'exercisePriceUpArrow' and method 'clickExercisePrice'");
    target.exercisePriceUpArrow = Utils.castView(view, R.id.exercise_price_up_arrow, "field 'exercisePriceUpArrow'", ColumnArrowStateView.class);
    exercisePriceUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExercisePrice();
      }
    });
    // The name column's title and arrow both call clickCoinVol.
    view = Utils.findRequiredView(source, R.id.column_name, "field 'columnName' and method 'clickCoinVol'");
    Utils.castView(view, R.id.column_name, "field 'columnName'", TextView.class);
    columnNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoinVol();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_up_arrow, "field 'nameUpArrow' and method 'clickCoinVol'");
    target.nameUpArrow = Utils.castView(view, R.id.name_up_arrow, "field 'nameUpArrow'", ColumnArrowStateView.class);
    nameUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoinVol();
      }
    });
    // The price title and arrow both call clickPrice, following the same pattern as the columns
    // above.
    view = Utils.findRequiredView(source, R.id.column_price, "field 'columnPrice' and method 'clickPrice'");
    Utils.castView(view, R.id.column_price, "field 'columnPrice'", TextView.class);
    columnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_up_arrow, "field 'priceUpArrow' and method 'clickPrice'");
    target.priceUpArrow = Utils.castView(view, R.id.price_up_arrow, "field 'priceUpArrow'", ColumnArrowStateView.class);
    priceUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrice();
      }
    });
    // The change column's title and arrow both call clickCHG.
    view = Utils.findRequiredView(source, R.id.column_chg, "field 'columnChg' and method 'clickCHG'");
    Utils.castView(view, R.id.column_chg, "field 'columnChg'", TextView.class);
    columnChgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCHG();
      }
    });
    view = Utils.findRequiredView(source, R.id.chg_up_arrow, "field 'chgUpArrow' and method 'clickCHG'");
    target.chgUpArrow = Utils.castView(view, R.id.chg_up_arrow, "field 'chgUpArrow'", ColumnArrowStateView.class);
    chgUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCHG();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsColumnLayout target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the arrows are cleared on the target, because the title views were never stored there.
    target.exercisePriceUpArrow = null;
    target.nameUpArrow = null;
    target.priceUpArrow = null;
    target.chgUpArrow = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the target.
    exercisePriceTextView.setOnClickListener(null);
    exercisePriceTextView = null;
    exercisePriceUpArrowView.setOnClickListener(null);
    exercisePriceUpArrowView = null;
    columnNameView.setOnClickListener(null);
    columnNameView = null;
    nameUpArrowView.setOnClickListener(null);
    nameUpArrowView = null;
    columnPriceView.setOnClickListener(null);
    columnPriceView = null;
    priceUpArrowView.setOnClickListener(null);
    priceUpArrowView = null;
    columnChgView.setOnClickListener(null);
    columnChgView = null;
    chgUpArrowView.setOnClickListener(null);
    chgUpArrowView = null;
  }
}
