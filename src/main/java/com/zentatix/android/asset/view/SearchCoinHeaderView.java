/*
 * Search header for the coin selection screen that shows recent coin codes in a three-column grid.
 * A tap on a history entry is handled here: the code is matched against the coin list of the
 * SelectCoinActivity reached through the registered listener. The presenter then ends the
 * selection, the match is returned through SelectCoinActivity.returnSelectedCoin, and the activity
 * closes. With no listener set, taps do nothing, and the withdraw flag is only stored.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.adapter.SearchCoinHistoryAdapter;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.SelectCoinListPresenter;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

import app.asset.coinselect.SelectCoinSearchListener;

import java.util.Iterator;
import java.util.List;

/**
 * 币种搜索头部View
 */
public class SearchCoinHeaderView extends ConstraintLayout {
    public TextView historyTitleView;
    public RecyclerView historyRecycler;
    public SearchCoinHistoryAdapter historyAdapter;
    public OnHistoryClickListener historyClickListener;
    public boolean isWithdraw;

    public interface OnHistoryClickListener {

    }

    public SearchCoinHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCoinHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchCoinHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_cointype_headerview, this);
        historyTitleView = findViewById(R.id.historyTitle);
        historyRecycler = findViewById(R.id.historyRecyclerView);
        // 设置布局
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        historyRecycler.setLayoutManager(layoutManager);
        // 设置adapter
        historyAdapter = new SearchCoinHistoryAdapter(null);
        historyRecycler.setAdapter(historyAdapter);
        // 设置监听
        historyAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each history item is cast to a String coin code.
                String code = (String) adapter.getItem(position);

                if (historyClickListener != null) {
                    // The listener must be a SelectCoinSearchListener, because the activity is
                    // read from it after this cast.
                    SelectCoinSearchListener listener = (SelectCoinSearchListener) historyClickListener;
                    SelectCoinActivity activity = listener.activity;
                    SelectCoinListPresenter presenter = activity.presenter;
                    List coins = activity.adapter.data;
                    // 在币种列表中查找代码与历史记录一致的币种
                    CoinType coinType = null;
                    // A linear scan picks the first coin whose code equals the history code
                    // exactly. For code BTC and a list holding ETH then BTC, the second entry is
                    // chosen. With a null list, an empty code or no match, coinType stays null and
                    // null is passed on below.
                    if (coins != null && !TextUtils.isEmpty(code)) {
                        Iterator iterator = coins.iterator();
                        while (iterator.hasNext()) {
                            CoinType item = (CoinType) iterator.next();
                            if (TextUtils.equals(code, item.getCode())) {
                                coinType = item;
                                break;
                            }
                        }
                    }
                    // The presenter is told first, then the coin, possibly null, is returned, and
                    // then the activity is finished.
                    presenter.finishSelection();
                    SelectCoinActivity.returnSelectedCoin(activity, coinType);
                    activity.finish();
                }
            }
        };
    }

    /**
     * 设置点击回调事件
     */
    public void setOnHistoryClickListener(SearchCoinHeaderView.OnHistoryClickListener l) {
        this.historyClickListener = l;
    }

    public void setWithdraw(boolean withdraw) {
        isWithdraw = withdraw;
    }
}
