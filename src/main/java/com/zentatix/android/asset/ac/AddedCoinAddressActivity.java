/*
 * Screen for adding an address-book entry for a coin, shown from the intent's "coin_type" extra.
 * In select mode the user picks one of the coin's chains; otherwise the coin alone decides whether
 * a memo tag is needed. Text watchers enable the commit button only while every required field is
 * non-empty after trimming. Saving packs the inputs into AddAddressParamData and passes them to a
 * password-check dialog. QR scans are launched with codes 105 (address) and 106 (tag), and
 * EventBus IndexedText results with those indices are validated through the presenter's api, whose
 * observers handle the outcome.
 */
package com.zentatix.android.asset.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.adapter.MainChainAdapter;
import com.zentatix.android.asset.data.AddAddressParamData;
import com.zentatix.android.asset.data.ChainData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.dialog.AddAddressCheckPasswordDialog;
import com.zentatix.android.asset.presenter.AddCoinAddressBookPresenter;
import com.zentatix.android.asset.qrcode.QRCodeScannerActivity;
import com.zentatix.android.asset.vm.AddCoinAddressViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.TitlebarView;

import app.launch.AppBootstrap;
import app.asset.coinselect.AddedCoinAddressQrObserver;
import app.asset.coinselect.AddedCoinAddressTagQrObserver;
import app.asset.callback.AddCoinAddressCheckObserver;
import app.asset.callback.AddCoinAddressCheckObserver2;
import app.ui.input.EditTextWatcher;
import f.d.a.context.LifecycleContext;
import app.util2.TextUtil;
import com.bumptech.glide.Glide;
import app.util2.ViewUtil;
import app.common.util.AppUtils;
import app.router.RouteBuilder;
import app.router.Router2;
import asset.tuple.IndexedText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddedCoinAddressActivity
        extends BaseActivity
        implements LifecycleContext {

    @BindView(R2.id.coinIcon)
    public ImageView coinIcon;
    @BindView(R2.id.coinSimpleNameTV)
    public TextView coinSimpleNameTV;
    @BindView(R2.id.providsTitle)
    public TextView providsTitle;
    @BindView(R2.id.providRecyclerView)
    public RecyclerView providRecyclerView;
    @BindView(R2.id.noteNameET)
    public AppCompatEditText noteNameET;
    @BindView(R2.id.addressET)
    public AppCompatEditText addressET;
    @BindView(R2.id.tagLayout)
    public ConstraintLayout tagLayout;
    @BindView(R2.id.addressTagET)
    public AppCompatEditText addressTagET;
    @BindView(R2.id.commitTV)
    public CommitButton commitTV;

    public MainChainAdapter adapter;
    public AddCoinAddressBookPresenter presenter;

    /**
     * Tells whether the current coin or chain requires a memo tag. handleIntent and
     * onChainSelected set it; the watcher and clickSave read it.
     */
    public boolean needMemo = false;


    @Override
    public View createTitleBar() {
        TitlebarView bar = new TitlebarView(this);
        bar.setTitle(R.string.add_new_address);
        return bar;
    }

    /**
     * Fills the header from the "coin_type" extra and does nothing for a null intent or a missing
     * extra. In select mode it shows the chain list and preselects a chain. Otherwise it hides the
     * list, sets needMemo from the coin, and shows the tag field only when a memo is needed.
     * presenter, adapter and the bound views must already exist.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            CoinType selectedCoin = (CoinType) intent.getSerializableExtra("coin_type");
            if (selectedCoin != null) {
                Glide.with(AddedCoinAddressActivity.this).load(selectedCoin.getIcon()).into(coinIcon);
                coinSimpleNameTV.setText(selectedCoin.getCode());
                // clickSave and both QR checks read this symbol later.
                presenter.coinSymbol = selectedCoin.getCode();
                if (presenter.isSelectMode()) {
                    providsTitle.setVisibility(View.VISIBLE);
                    providRecyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(selectedCoin.getChains());
                    if (AppUtils.isListNotEmpty(selectedCoin.getChains())) {
                        // Picks the first chain whose display code equals the coin's selectChain,
                        // and stays at 0 when none matches. Example: display codes A, B, C with
                        // selectChain B give index 1; selectChain D leaves 0.
                        int index = 0;
                        // 默认选中与 selectChain 相同的链
                        for (int i = 0; i < selectedCoin.getChains().size(); i++) {
                            if (TextUtils.equals(((ChainData) selectedCoin.getChains().get(i)).getDisplay_code(),
                                    selectedCoin.getSelectChain())) {
                                index = i;
                                break;
                            }
                        }
                        adapter.setOnItemClick(null, index);
                    }

                } else {
                    needMemo = selectedCoin.isMemo();
                    providsTitle.setVisibility(View.GONE);
                    providRecyclerView.setVisibility(View.GONE);
                    if (needMemo) {
                        tagLayout.setVisibility(View.VISIBLE);
                    } else {
                        tagLayout.setVisibility(View.GONE);
                    }
                    // Edits in the tag field re-evaluate the commit button only while a memo is
                    // required.
                    if (needMemo) {
                        addressTagET.addTextChangedListener(addressWatcher);
                    } else {
                        addressTagET.removeTextChangedListener(addressWatcher);
                    }
                    // Empties the fields so text typed for a previous coin is not reused.
                    clearInputs();
                }

            }
        }
    }

    /**
     * Each field is checked for null before it is cleared.
     */
    public final void clearInputs() {
        if (noteNameET != null) {
            noteNameET.setText("");
        }
        if (addressET != null) {
            addressET.setText("");
        }
        if (addressTagET != null) {
            addressTagET.setText("");
        }
    }

    @OnClick(R2.id.addressQRCodeIV)
    public void clickAddressQRCode(View view) {
        // Returns early when ViewUtil reports a repeat click within 1000 ms.
        if (ViewUtil.isRapidClickWithin(1000L)) {
            return;
        }
        RouteBuilder builder = Router2.getInstance().newPostcard(QRCodeScannerActivity.class);
        // onQRCodeResultEvent treats a result with index 105 as a scanned address.
        builder.extras.putInt("qrcode_from", 105);
        builder.navigateIn(AddedCoinAddressActivity.this);
    }


    @OnClick(R2.id.addressTagQRCodeIV)
    public void clickAddressTagQRCode(View view) {
        if (ViewUtil.isRapidClickWithin(1000L)) {
            return;
        }
        RouteBuilder builder = Router2.getInstance().newPostcard(QRCodeScannerActivity.class);
        // onQRCodeResultEvent treats a result with index 106 as a scanned address tag.
        builder.extras.putInt("qrcode_from", 106);
        builder.navigateIn(AddedCoinAddressActivity.this);
    }

    @OnClick(R2.id.coinTypeLayout)
    public void clickCoinType(View view) {
        SelectCoinActivity.startSelectCoin(this, 4, 2);
    }


    /**
     * Repeats the watcher's checks and returns silently when the note, the address or a required
     * memo is empty. memo stays null when no memo is needed. Nothing is submitted here: the
     * parameters go to AddAddressCheckPasswordDialog under the "paramData" key.
     */
    @OnClick(R2.id.commitTV)
    public void clickSave(View view) {
        String note = TextUtil.getTrimmedText(noteNameET);
        String address = TextUtil.getTrimmedText(addressET);
        if (TextUtils.isEmpty(note)) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String memo = null;
        if (needMemo) {
            memo = TextUtil.getTrimmedText(addressTagET);
            if (TextUtils.isEmpty(memo)) {
                // 币种要求 Tag / Memo 但未填写
                return;
            }
        }
        AddAddressParamData paramData = new AddAddressParamData(
                presenter.coinSymbol,
                address,
                note,
                presenter.getSelectedAddress(),
                memo,
                10
        );

        AddAddressCheckPasswordDialog dialog = new AddAddressCheckPasswordDialog();
        // Keeps any arguments the dialog already has before adding paramData.
        Bundle extra = dialog.getArguments();
        if (extra == null) {
            extra = new Bundle();
        }
        extra.putSerializable("paramData", paramData);
        dialog.setArguments(extra);
        dialog.showDialog(this);
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_added_coinaddress_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Registered here and unregistered in onDestroy, so QR result events are delivered only
        // while the screen exists.
        EventBus.getDefault().register(this);
        // The presenter is built before handleIntent, which writes to it. addressType becomes 1
        // when there is no intent or no "from" extra.
        presenter = new AddCoinAddressBookPresenter(this);
        presenter.addressType = (getIntent() == null ? 1 :
                getIntent().getIntExtra("from", 1));

        if (!presenter.isSelectMode()) {
            ((TitlebarView) getTitleBar()).setTitle(AppUtils.getString(R.string.added_transfer_title));
        }
        providRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MainChainAdapter(null);
        providRecyclerView.setAdapter(adapter);
        // Tapping a chain marks it selected in the adapter, then onChainSelected applies that
        // chain's address code and memo rule.
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChainData chainData = (ChainData) adapter.getItem(position);
                final MainChainAdapter mainChainAdapter = AddedCoinAddressActivity.this.adapter;
                mainChainAdapter.selectChain(chainData);
                onChainSelected(chainData);
            }
        };
        // The note and address watchers stay attached; the tag field gets this watcher only when a
        // memo is needed.
        noteNameET.addTextChangedListener(addressWatcher);
        addressET.addTextChangedListener(addressWatcher);
        commitTV.bind(this);
        // Runs only after the adapter, its listener and the watchers exist, because handleIntent
        // fills the adapter and may attach the watcher to the tag field.
        handleIntent(getIntent());

        // 接收地址
        AddCoinAddressViewModel addressViewModel = AppBootstrap.viewModelProviderForOwner(this).get(AddCoinAddressViewModel.class);
        if (addressViewModel.address == null) {
            addressViewModel.address = new MutableLiveData();
        }
        addressViewModel.address.observe(this, new AddedCoinAddressQrObserver(this));

        // 接收地址标签
        AddCoinAddressViewModel addressLabelViewModel = AppBootstrap.viewModelProviderForOwner(this).get(AddCoinAddressViewModel.class);
        if (addressLabelViewModel.addressLabel == null) {
            addressLabelViewModel.addressLabel = new MutableLiveData();
        }
        addressLabelViewModel.addressLabel.observe(this, new AddedCoinAddressTagQrObserver(this));

        // setFilters replaces any filters already set on the note field.
        noteNameET.setFilters(new InputFilter[]{addressFilter});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch that reaches this existing activity shows the coin from the new intent.
        handleIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeResultEvent(IndexedText result) {
        if (result != null) {
            switch (result.index) {
                case 105: {
                    if (presenter != null) {
                        String address = result.text;
                        presenter.api.checkAddress(
                                presenter.coinSymbol,
                                presenter.getSelectedAddress(),
                                address,
                                presenter.addressType != 1 ? 1 : 0
                        ).subscribe(new AddCoinAddressCheckObserver(presenter, address));
                    }
                }
                break;
                case 106: {
                    if (presenter != null) {
                        String addressTag = result.text;
                        presenter.api.checkAddressTag(
                                presenter.coinSymbol,
                                presenter.getSelectedAddress(),
                                addressTag,
                                presenter.addressType != 1 ? 1 : 0
                        ).subscribe(new AddCoinAddressCheckObserver2(presenter, addressTag));
                    }
                }
                break;
                default:
                    break;
            }


        }
    }

    /**
     * Stores the chain's code in presenter.address, then handles the memo field and watcher the
     * same way handleIntent does for a plain coin. Finally it clears all inputs. A null chain
     * changes nothing.
     */
    private void onChainSelected(ChainData chain) {
        if (chain != null) {
            presenter.address = chain.getCode();
            needMemo = chain.isNeed_memo();
            if (needMemo) {
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            if (needMemo) {
                addressTagET.addTextChangedListener(addressWatcher);
            } else {
                addressTagET.removeTextChangedListener(addressWatcher);
            }
            clearInputs();
        }
    }

    /**
     * Enables the button only when the trimmed note and address are non-empty and, if needMemo is
     * set, the trimmed tag is too. Example: note "a", address "x" and an empty tag with needMemo
     * true leave the button disabled.
     */
    public EditTextWatcher addressWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            String note = TextUtil.getTrimmedText(noteNameET);
            String address = TextUtil.getTrimmedText(addressET);
            boolean enable = !(TextUtils.isEmpty(note)) && !(TextUtils.isEmpty(address));
            if (needMemo) {
                String memo = TextUtil.getTrimmedText(addressTagET);
                enable = (enable && !TextUtils.isEmpty(memo));
            }
            commitTV.setEnabled(enable);
        }
    };

    /**
     * Drops the whole inserted chunk when any character falls outside ASCII letters, digits,
     * underscore and the range U+4E00–U+9FA5. Returning "" discards the chunk; returning null
     * keeps it. Example: typing "ab" is kept, while pasting "a-b" is dropped entirely.
     */
    public InputFilter addressFilter = new InputFilter() {
        public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5_]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Meets LifecycleContext by returning this activity.
     */
    @Override
    public Context getContext() {
        return AddedCoinAddressActivity.this;
    }
}
