/*
 * The header row of the options market list, with four sortable columns that each carry an arrow
 * view. Tapping a column's title or its arrow advances that arrow and resets the other three, so
 * only one column shows a sort at a time. The arrow's type and order are then passed to
 * presenter.sortList through the fragment stored as the sorting listener. initViews fixes each
 * arrow's type code, from 1 to 4, when the view is built.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.view.ColumnArrowStateView;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.derivatives.options.presenter.OptionsMarketListPresenter;

public class OptionsColumnLayout extends ConstraintLayout {

    @BindView(R.id.exercise_price_up_arrow)  public ColumnArrowStateView exercisePriceUpArrow;
    @BindView(R.id.name_up_arrow)            public ColumnArrowStateView nameUpArrow;
    @BindView(R.id.price_up_arrow)           public ColumnArrowStateView priceUpArrow;
    @BindView(R.id.chg_up_arrow)             public ColumnArrowStateView chgUpArrow;

    /**
     * While this is null, taps still move the arrows but no sort reaches a presenter.
     */
    public SortingListener sortingListener;

    public OptionsColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OptionsColumnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @OnClick({R.id.column_exercise_price_text, R.id.exercise_price_up_arrow})
    public void clickExercisePrice() {
        exercisePriceUpArrow.advance();
        nameUpArrow.reset();
        priceUpArrow.reset();
        chgUpArrow.reset();
        applySorting(exercisePriceUpArrow.getType(), exercisePriceUpArrow.getOrder());
    }

    @OnClick({R.id.column_name, R.id.name_up_arrow})
    public void clickCoinVol() {
        nameUpArrow.advance();
        exercisePriceUpArrow.reset();
        priceUpArrow.reset();
        chgUpArrow.reset();
        applySorting(nameUpArrow.getType(), nameUpArrow.getOrder());
    }

    @OnClick({R.id.column_price, R.id.price_up_arrow})
    public void clickPrice() {
        exercisePriceUpArrow.reset();
        nameUpArrow.reset();
        priceUpArrow.advance();
        chgUpArrow.reset();
        applySorting(priceUpArrow.getType(), priceUpArrow.getOrder());
    }

    @OnClick({R.id.column_chg, R.id.chg_up_arrow})
    public void clickCHG() {
        exercisePriceUpArrow.reset();
        nameUpArrow.reset();
        priceUpArrow.reset();
        chgUpArrow.advance();
        applySorting(chgUpArrow.getType(), chgUpArrow.getOrder());
    }

    /**
     * The listener must be an OptionsListFragment, because it is cast to that class to reach its
     * presenter. For example, a price tap sends type 2 together with the price arrow's order, and
     * nothing is sent while the fragment's presenter is null.
     */
    public final void applySorting(int type, int order) {
        if (sortingListener != null) {
            OptionsMarketListPresenter presenter = ((OptionsListFragment) sortingListener).presenter;
            if (presenter != null) {
                presenter.sortList(type, order);
            }
        }
    }

    /**
     * The type codes set here are the only values applySorting passes as type: 1 name, 2 price, 3
     * change, 4 exercise price. cycleCount is set to 2 only for the name and exercise price
     * arrows, and the other two keep the view's own default.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_option_column, this);
        ButterKnife.bind(this);
        nameUpArrow.cycleCount = 2;
        nameUpArrow.setType(1);
        priceUpArrow.setType(2);
        chgUpArrow.setType(3);
        exercisePriceUpArrow.cycleCount = 2;
        exercisePriceUpArrow.setType(4);
    }

    /** Clears every column arrow; the presenter's sort is reset alongside when a filter changes. */
    public void reset() {
        exercisePriceUpArrow.reset();
        nameUpArrow.reset();
        priceUpArrow.reset();
        chgUpArrow.reset();
    }

    public void setSortingListener(SortingListener listener) {
        sortingListener = listener;
    }

    /**
     * Same effect as reset but skips null arrows, so it can be called after unbind has cleared the
     * fields.
     */
    public void resetArrows() {
        if (exercisePriceUpArrow != null) exercisePriceUpArrow.reset();
        if (nameUpArrow != null) nameUpArrow.reset();
        if (priceUpArrow != null) priceUpArrow.reset();
        if (chgUpArrow != null) chgUpArrow.reset();
    }

    /**
     * Declares no methods; it only types the stored listener, which applySorting casts to reach
     * the presenter.
     */
    public interface SortingListener {
    }
}
