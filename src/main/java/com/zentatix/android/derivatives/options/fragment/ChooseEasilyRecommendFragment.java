/*
 * Lists the recommended options for one router and type, subscribing over the websocket when the
 * view is made and unsubscribing when it is torn down. The presenter holds the symbol, the
 * websocket listener and a view model whose recommendList is watched by RecommendListObserver;
 * that live data is created here if it is still null. Each request carries this fragment's
 * hashCode as its id, so the sub and unsub of one instance match.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.options.adapter.ChooseEasilyRecommendAdapter;
import com.zentatix.android.derivatives.options.presenter.ChooseEasilyRecommendPresenter;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

import app.options.observers.RecommendListObserver;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import f.d.a.context.LifecycleContext;

/**
 * Recommended options of one side (type 1 calls, 2 puts) for the chosen underlying, pushed over
 * the websocket; the guide over the first rows shows once.
 */
public class ChooseEasilyRecommendFragment extends MultipleFragment implements LifecycleContext {

    public ChooseEasilyRecommendPresenter presenter;
    public ChooseEasilyRecommendAdapter adapter;
    public RecyclerView mRecyclerView;
    public ProgressImageView mPageprogressBar;
    public boolean guideScheduled;

    public static ChooseEasilyRecommendFragment newInstance(MarketGroupRouter router, int type) {
        ChooseEasilyRecommendFragment fragment = new ChooseEasilyRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("java_object", router);
        // Type 1 asks for the call side and 2 for the put side.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_choose_easily_recommend, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        mRecyclerView = view.findViewById(R.id.choose_easily_recycler_view);
        mPageprogressBar = view.findViewById(R.id.choose_easily_progress);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this call throws.
        MarketGroupRouter router = getArguments().getParcelable("java_object");
        // A missing type falls back to 1, the call side.
        int type = getArguments().getInt("type", 1);
        presenter = new ChooseEasilyRecommendPresenter(this, router, type);
        // The adapter starts with no rows; the list arrives through the observer registered below.
        adapter = new ChooseEasilyRecommendAdapter(null, type);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The progress indicator is shown right away while the subscription waits for its first
        // data.
        mPageprogressBar.show();

        // Creating the live data only when absent keeps any existing instance, and LiveData then
        // hands its last value, if any, to the new observer at once.
        if (presenter.recommendViewModel.recommendList == null) {
            presenter.recommendViewModel.recommendList = new MutableLiveData<>();
        }
        presenter.recommendViewModel.recommendList.observe(this, new RecommendListObserver(this));
        // The subscribe goes out only after the observer is in place, so the first push already
        // has a receiver.
        sendRecommendRequest("sub");
    }

    @Override
    public void onDestroyView() {
        // Sent before super so the presenter and symbol are still set when the unsubscribe is
        // built.
        sendRecommendRequest("unsub");
        super.onDestroyView();
    }

    /** Easy-choose recommendations come on the symbol's "easy_choose" topic. */
    public final void sendRecommendRequest(String action) {
        IMManager manager = IMManager.getInstance();
        // No request goes out when there is no websocket manager or when the presenter was never
        // made, for example if the view is destroyed before onContentViewCreated ran.
        if (manager != null && presenter != null) {
            WsRequest request = manager.newRequest();
            request.data.setAction(action);
            request.data.setType("easy_choose");
            // Every call from one fragment instance uses the same id, which pairs its unsubscribe
            // with its subscribe.
            request.requestId = String.valueOf(hashCode());
            request.data.setSymbol(presenter.symbol);
            // Replies go to the presenter's recommendListener.
            request.deliver(presenter.recommendListener);
        }
    }
}
