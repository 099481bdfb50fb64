/*
 * Shows the underlying's live price and two direction buttons, and reports the chosen direction to
 * its listener. The router comes from the arguments; a ChooseEasilyDirectionPresenter built from
 * it supplies the map id, enabled flag and coin listener that are handed to MarketManager's quote
 * subscription. Price updates reach the screen through QuotesViewModel's coin data and
 * CurrentPriceObserver, registered with this fragment as owner.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.derivatives.options.presenter.ChooseEasilyDirectionPresenter;
import com.zentatix.android.derivatives.options.vm.QuotesViewModel;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.options.observers.CurrentPriceObserver;
import app.options.observers.HideLayerRunnable;
import f.d.a.context.LifecycleContext;

/**
 * Upper half of easy choose: the underlying's current price and the bullish/bearish choice, which
 * the activity turns into the recommendation list of that side.
 */
public class ChooseEasilyDirectionFragment extends MultipleFragment implements View.OnClickListener, LifecycleContext {

    public ChooseEasilyDirectionPresenter presenter;
    public TextView currentPriceTV;
    public View defLayerLayout;
    /**
     * Set by the host after newInstance and not kept in the arguments; while it is null, taps on
     * the buttons do nothing.
     */
    public OnDirectionChosen listener;

    /** Type 1 is the call (bullish) list, 2 the put list, as ChooseEasilyRecommendPresenter reads it. */
    public interface OnDirectionChosen {
        void onDirectionChosen(int type);
    }

    /**
     * The router travels in the arguments under "java_object", the same key the activity reads
     * from its intent.
     */
    public static ChooseEasilyDirectionFragment newInstance(MarketGroupRouter router) {
        ChooseEasilyDirectionFragment fragment = new ChooseEasilyDirectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("java_object", router);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_choose_easily_direction, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        currentPriceTV = view.findViewById(R.id.choose_easily_current_price);
        defLayerLayout = view.findViewById(R.id.choose_easily_def_layer);
        view.findViewById(R.id.choose_easily_up).setOnClickListener(this);
        view.findViewById(R.id.choose_easily_down).setOnClickListener(this);

        // A fragment without arguments gets a null router, which is still passed to the presenter.
        MarketGroupRouter router = getArguments() != null ? getArguments().getParcelable("java_object") : null;
        presenter = new ChooseEasilyDirectionPresenter(this, router, false);
        // The observer is tied to this fragment's lifecycle, so price updates stop when the
        // fragment does.
        AppBootstrap.viewModelProviderForOwner(this).get(QuotesViewModel.class)
                .getCoinData().observe(this, new CurrentPriceObserver(this));
        // The subscription reads the presenter's fields, so the presenter has to be built on the
        // line above first.
        MarketManager.instance.subscribeQuotes(presenter.mapId, presenter.enabled, presenter.coinListener);
        // The layer covers the buttons until the first frame is drawn.
        defLayerLayout.post(new HideLayerRunnable(this));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any view other than the up button counts as down, so only the two buttons registered
            // above should use this listener; tapping choose_easily_down sends 2.
            listener.onDirectionChosen(v.getId() == R.id.choose_easily_up ? 1 : 2);
        }
    }
}
