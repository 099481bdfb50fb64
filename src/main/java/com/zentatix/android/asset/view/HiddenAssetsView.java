/*
 * Header row of the asset list with a hide-small-balances toggle and a coin search box, both
 * driving the AssetsPresenter given through setAssetsPresenter. Tapping the title flips the
 * presenter's hideSmallBalances flag, refilters the balances with the current keyword and redraws
 * the title. Typing in the box posts either the full balance list or the presenter's search
 * results to its view model. Until a presenter is set, both the toggle and the search do nothing.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.asset.presenter.AssetsPresenter;

import app.asset.ui.HiddenAssetsFocusListener;
import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.util2.ViewUtil;
import app.util2.TextUtil;

import java.util.List;

public class HiddenAssetsView extends ConstraintLayout {
    public TextView titleView;
    public AppCompatEditText searchEditText;
    public View searchHighlightLine;
    public AssetsPresenter presenter;

    public HiddenAssetsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.listitem_assets_coin_title_layout, this);
        titleView = findViewById(R.id.itemTitle);
        searchEditText = findViewById(R.id.searchCoinET);
        searchHighlightLine = findViewById(R.id.searchHighlightLine);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so one burst cannot flip the flag twice.
                if (ViewUtil.isRapidClick()) {
                    return;
                }
                if (presenter != null) {
                    String keyword = TextUtil.getTrimmedText(searchEditText);
                    // The flag flips before filtering so filterAssets sees the new setting. The
                    // trimmed keyword is passed along so an active search stays applied.
                    presenter.hideSmallBalances = !presenter.hideSmallBalances;
                    presenter.filterAssets(presenter.balanceCallback.balances, keyword);
                    refreshTitle();

                }
            }
        });

        searchEditText.addTextChangedListener(searchWatcher);
        searchEditText.setOnFocusChangeListener(new HiddenAssetsFocusListener(this));
        // 初始化title
        refreshTitle();
    }

    /**
     * Created by a field initializer, which runs before the constructor body calls initView, so
     * the watcher already exists when it is attached there.
     */
    public SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (presenter != null) {
                String keyword = TextUtil.getEditableString(s);
                List<AssetBalanceData> balances = presenter.balanceCallback.balances;
                // With no balances loaded, nothing is posted, whatever the keyword.
                if (!AppUtils.isEmpty(balances)) {
                    if (TextUtils.isEmpty(keyword)) {
                        // An empty keyword restores the full list instead of searching.
                        presenter.assetsViewModel.postListResult(balances, false);
                    } else {
                        // searchResults is shared presenter state and is cleared first, so results
                        // from an earlier keyword are not carried into this one.
                        presenter.searchResults.clear();
                        presenter.searchAssets(balances, presenter.searchResults, keyword);
                        presenter.assetsViewModel.postListResult(presenter.searchResults, false);
                    }
                }
            }
        }
    };

    public void refreshTitle() {
        if (presenter != null) {
            boolean useSmallBalance = presenter.hideSmallBalances;
            // When small balances are hidden, the checked icon is shown with the show-assets
            // label; otherwise the unchecked icon is shown with the hidden-assets label.
            int imgResId = useSmallBalance ? R.drawable.bwic_swap_user_agreement_checked : R.drawable.bwic_swap_user_agreement_uncheck;
            String title = useSmallBalance ? AppUtils.getString(R.string.show_assets) : AppUtils.getString(R.string.hidden_assets);
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(imgResId, 0, 0, 0);
            titleView.setText(title);
        }
    }

    public void setAssetsPresenter(AssetsPresenter presenter) {
        this.presenter = presenter;
    }

    // 清空搜索
    public void clearSearch() {
        if (searchEditText != null) {
            // The watcher is detached while the text is emptied, so clearing does not post the
            // full list to the view model; it is reattached afterwards.
            searchEditText.removeTextChangedListener(searchWatcher);
            searchEditText.setText("");
            searchEditText.addTextChangedListener(searchWatcher);
        }
    }

    public HiddenAssetsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
