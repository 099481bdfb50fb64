/*
 * Shows the super rebate screen with summary text, a link to commission details, an
 * invitation-code dialog and a rebate list. onContentViewCreated creates the presenter first and
 * wires the views and click handling to this activity. It then creates and observes three LiveData
 * fields of SuperRebateViewModel before asking the presenter to load, so the observers exist
 * before any data is requested. onClick decides by which view was tapped and reads presenter state
 * for the dialog argument and the rules page.
 */
package com.zentatix.android.rebate.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.refreshview.EmptyItemview;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.rebate.R;
import com.zentatix.android.rebate.adapter.SuperRebateAdapter;
import com.zentatix.android.rebate.dialog.InvitationGeneratorDialog;
import com.zentatix.android.rebate.presenter.SuperRebatePresenter;
import com.zentatix.android.rebate.vm.SuperRebateViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.util2.ViewUtil;
import f.d.a.context.LifecycleContext;
import f.d.a.rebate.listener.RebateDetailObserver;
import f.d.a.rebate.listener.RebateItemClickListener;
import f.d.a.rebate.listener.RebateListObserver;
import f.d.a.rebate.listener.RebateRemainObserver;
import app.router.Router2;

public class SuperRebateActivity extends BaseActivityWrapper implements View.OnClickListener, LifecycleContext{

    public SuperRebatePresenter presenter;

    public RefreshRecyclerView recyclerView;
    public SuperRebateAdapter adapter;

    public TextView commissionButton;
    public TextView registerCountText;
    public TextView rebateRateText;
    public TextView countText;
    public FrameLayout invitationButton;

    public SuperRebateActivity() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rebate_super_rebate, null);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that ViewUtil judges too close to the previous one, so a double tap does not
        // open two screens or dialogs.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == commissionButton) {
            Router2.getInstance().newPostcard(CommissionDetailsListActivity.class).navigateIn(this);

        }else if(v == invitationButton){
            // Before remainData has loaded, the dialog gets the string 8 as a fallback.
            String d = presenter.remainData!=null?presenter.remainData.getDiscount_line():"8";
            InvitationGeneratorDialog dialog = new InvitationGeneratorDialog();
            // Keeps any arguments the dialog already has and adds _id to them.
            Bundle bundle = dialog.getArguments()==null?new Bundle():dialog.getArguments();
            bundle.putString("_id", d);
            dialog.setArguments(bundle);
            dialog.showDialog(this);

        } else if (!TextUtils.isEmpty(presenter.rebateDoc)){
            AppUtils.openWebActivity(this, presenter.rebateDoc);
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Created first because onClick reads its state.
        presenter = new SuperRebatePresenter(this);

        setTitleRes(R.string.rebate_super_rebate);

        TitlebarView titlebar = (TitlebarView) getTitleBar();
        titlebar.setActionTitle(R.string.account_menu_rebate_rule);
        titlebar.setActionTextColor(AppUtils.getColor2(R.color.theme_primary));
        // The title bar action shares this activity's listener and reaches the last branch of
        // onClick.
        titlebar.setActionClickListener(this);

        TextView dateText = contentView.findViewById(R.id.rebate_rule_date_text);
        registerCountText = contentView.findViewById(R.id.balance_text);
        rebateRateText = contentView.findViewById(R.id.rebate_total_text);


        commissionButton = contentView.findViewById(R.id.rebate_commission_button);
        commissionButton.setOnClickListener(this);
        countText = contentView.findViewById(R.id.code_generator_count_text);
        TextView countRuleText = contentView.findViewById(R.id.code_generator_count_rule);
        invitationButton = contentView.findViewById(R.id.code_generator_button);
        invitationButton.setOnClickListener(this);

        recyclerView = contentView.findViewById(R.id.recycler_view);
        // Pull-to-refresh is off, so data comes only from the load below.
        recyclerView.setEnableRefresh(false);
        adapter = new SuperRebateAdapter(null);
        NoDataView noDataView = new NoDataView(this);
        noDataView.setIconResource(R.drawable.no_data);
        noDataView.setPrompt(AppUtils.getString(R.string.no_data2));
        adapter.setEmptyView(noDataView);
        EmptyItemview emptyItemview = new EmptyItemview(this);
        adapter.setFooterView(emptyItemview);
        recyclerView.setAdapter(adapter);

        // Each LiveData field is created only if missing, since the view model can outlive the
        // activity and may already hold it.
        SuperRebateViewModel viewModel = AppBootstrap.viewModelProviderForOwner(this).get(SuperRebateViewModel.class);
        if(viewModel.detailData == null){
            viewModel.detailData = new MutableLiveData<>();
        }
        viewModel.detailData.observe(this, new RebateDetailObserver(this));

        if(viewModel.remainData == null){
            viewModel.remainData = new MutableLiveData<>();
        }
        viewModel.remainData.observe(this, new RebateRemainObserver(this));

        if(viewModel.rebateListData == null){
            viewModel.rebateListData = new MutableLiveData<>();
        }
        viewModel.rebateListData.observe(this, new RebateListObserver(this));

        // Runs after all three observers are attached.
        presenter.loadRebateData();

        // Set after loading starts; taps on item children go to RebateItemClickListener with this
        // activity.
        adapter.onItemChildClickListener = new RebateItemClickListener(this);
    }

}
