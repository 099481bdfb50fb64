/*
 * Shows one OTC order's summary and its group chat, loading up to 200 history messages into a
 * RecyclerView and sending text and album images to the group named by presenter.getChatRoomKey().
 * Results come back through IM callbacks that take the presenter and through LiveData observers
 * that take this activity. showMessages turns a message list into adapter rows with time-header
 * flags. A global layout listener resizes the chat area when the soft keyboard opens, and
 * onDestroy removes it together with the presenter's message listener.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.vm.SelectImageViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.adapter.OTCChatAdapter;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.presenter.OTCChatPresenter;
import com.zentatix.android.otc.vm.OTCChatViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.otc.callback.ChatHistoryCallback;
import app.otc.callback.ChatImageSendCallback;
import app.otc.callback.ChatSendCallback;
import app.otc.callback.EmptyChatCallback;
import app.otc.order.observer.ChatIncomingMessageObserver;
import app.otc.order.observer.ChatMessageListObserver;
import app.otc.order.observer.OTCChatUnreadObserver;
import app.otc.order.info.MessageWrapper;
import app.otc.order.info.OrderViewHelper;
import app.ui.input.EditTextWatcher;
import app.core.base.vm.ViewModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat screen for one OTC order's group conversation. Most lifecycle paths after
 * onContentViewCreated assume orderInfo was present; onDestroy and onBackPressed check presenter
 * for null first.
 */
public class OTCChatActivity extends BaseActivity implements LifecycleContext {

    /**
     * Read from the "_id" intent extra; when the extra is missing it stays null and the rest of
     * onContentViewCreated is skipped.
     */
    public OTCOrderInfoData orderInfo;
    /**
     * Created only when orderInfo is present; it supplies the chat room key used for history,
     * sending and read-marking, and holds the message listener that onDestroy unregisters.
     */
    public OTCChatPresenter presenter;

    @BindView(R2.id.cl)
    public ConstraintLayout cl;
    @BindView(R2.id.clInput)
    public ConstraintLayout clInput;
    @BindView(R2.id.tvName)
    public TextView tvName;
    @BindView(R2.id.tvCny)
    public TextView tvCny;
    @BindView(R2.id.tvUnitPrice)
    public TextView tvUnitPrice;
    @BindView(R2.id.tvStatus)
    public TextView tvStatus;
    @BindView(R2.id.etInputText)
    public EditText etInputText;
    @BindView(R2.id.chatContainer)
    public FrameLayout chatContainer;
    @BindView(R2.id.rvChat)
    public RecyclerView rvChat;
    @BindView(R2.id.imgSend)
    public TextView imgSend;


    /**
     * Enables the send button only when the trimmed input is non-empty, so input of only spaces
     * such as "   " leaves it disabled.
     */
    public final EditTextWatcher inputTextWatcher = new EditTextWatcher() {

        @Override
        public void onTextUpdated() {
            imgSend.setEnabled(etInputText.getText().toString().trim().length() > 0);
        }
    };

    /**
     * Set in onContentViewCreated; used both to measure the visible frame and to add and remove
     * globalLayoutListener.
     */
    public View rootView;

    /**
     * Detects the soft keyboard on every layout pass by comparing the root view height with the
     * visible display frame.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = rect.bottom - rect.top;
            // Example: a root height of 2000 px and a visible frame 1200 px tall give a difference
            // of 800, above the 200 threshold, so the keyboard branch runs.
            int heightDifference = rootView.getHeight() - screenHeight;

            if (heightDifference > 200) {
                // Keyboard is shown
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatContainer.getLayoutParams();
                // The cast requires chatContainer's parent to be a LinearLayout. The chat area
                // gets the visible height minus the input bar, the header and the navigation bar,
                // e.g. 1200 - 150 - 200 - 100 = 750 px, and weight 0 so the LinearLayout uses that
                // fixed height.
                params.height = screenHeight - clInput.getHeight() - cl.getHeight() - ImmersionBar.getNavigationBarHeight(OTCChatActivity.this);
                params.weight = 0;
                chatContainer.requestLayout();
            } else {
                // Keyboard is hidden
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatContainer.getLayoutParams();
                // Height 0 with weight 1 lets the chat area fill whatever space the LinearLayout
                // has left.
                params.height = 0;
                params.weight = 1;
                chatContainer.requestLayout();
            }
        }
    };


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_o_t_c_chat, null);
        return view;
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        orderInfo = (OTCOrderInfoData) getIntent().getSerializableExtra("_id");
        // Without the order there is no chat room, so setup stops and presenter, adapter and
        // messages stay null.
        if (orderInfo == null) {
            return;
        }
        this.messages = new ArrayList<>();
        this.presenter = new OTCChatPresenter(this, orderInfo);
        this.adapter = new OTCChatAdapter();

        // Initialize list layout
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(this);
        // Reverse layout draws adapter position 0 at the bottom, so the first element of the list
        // given to the adapter appears lowest on screen.
        chatLayoutManager.setReverseLayout(true);
        rvChat.setLayoutManager(chatLayoutManager);
        rvChat.setAdapter(adapter);

        OTCChatViewModel viewModel = ViewModelUtils.getProvider(this).get(OTCChatViewModel.class);

        // The LiveData fields may be null on a fresh view model, so they are created lazily before
        // observing; a reused view model keeps its existing LiveData and value.
        if (viewModel.messageList == null) {
            viewModel.messageList = new MutableLiveData<>();
        }
        viewModel.messageList.observe(this, ChatMessageListObserver.of(this));

        if (viewModel.incomingMessage == null) {
            viewModel.incomingMessage = new MutableLiveData<>();
        }
        viewModel.incomingMessage.observe(this, ChatIncomingMessageObserver.of(this));

        ViewModelUtils.getProvider(this).get(SelectImageViewModel.class).getImageIndex().observe(this, OTCChatUnreadObserver.of(this));

        // Header line from the order: a buy or sell label chosen by isBuyingDirection, then trade
        // volume and coin.
        tvName.setText(AppUtils.getStringWithArgs(
                R.string.otc_order_info,
                AppUtils.getStringRes(orderInfo.isBuyingDirection() ? R.string.otc_buy : R.string.otc_sell),
                orderInfo.getTrade_volume(),
                orderInfo.getCoin()
        ));

        tvCny.setText(AppUtils.getStringWithArgs(R.string.otc_cny, orderInfo.getTrade_amount()));

        tvUnitPrice.setText(AppUtils.getStringWithArgs(
                R.string.otc_unit_price_cny,
                orderInfo.getTrade_price(),
                orderInfo.getCurrency()
        ));

        tvStatus.setText(OrderViewHelper.getStatusText(orderInfo, true));

        // Requests up to 200 group history messages with no anchor message; the result goes to
        // ChatHistoryCallback with the presenter.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(presenter.getChatRoomKey(), 200, null, new ChatHistoryCallback(presenter));

        rootView = findViewById(android.R.id.content);
        // Added here and removed in onDestroy, so the listener does not outlive the activity.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        etInputText.addTextChangedListener(inputTextWatcher);

    }

    /**
     * Header gap of 5 * 60 = 300, compared against differences between getTimestamp values.
     */
    public int timeGap = 5 * 60;
    /**
     * The message that got the most recent time header. It is not reset between calls, so a later
     * showMessages call measures gaps from the last header of the earlier call.
     */
    public V2TIMMessage lastMessage = null;

    // Marks which messages get a time header, based on the gap to the last shown one
    public final void showMessages(List<V2TIMMessage> messages) {
        ArrayList<MessageWrapper> list = new ArrayList<>();
        // Walks from the last element toward index 0; a message gets a header when it is more than
        // timeGap later than lastMessage, and it then becomes the new lastMessage.
        for (int i = messages.size() - 1; i >= 0; i--) {
            V2TIMMessage message = messages.get(i);
            MessageWrapper wrapper = new MessageWrapper(message);
            long nextTime = 0;
            if (i > 0) {
                nextTime = messages.get(i - 1).getTimestamp();
            }
            boolean showtime = false;
            if (lastMessage != null) {
                if (nextTime == 0) {// 无下一条
                    // 当前 - 上一条
                    if ((message.getTimestamp() - lastMessage.getTimestamp()) > timeGap) {
                        showtime = true;
                        lastMessage = message;
                    }
                } else {
                    // 当前 - 上一条
                    if ((message.getTimestamp() - lastMessage.getTimestamp()) > timeGap) {
                        showtime = true;
                        lastMessage = message;
                    }
                }
            } else {
                showtime = true;
                lastMessage = message;
            }
            // The header flag is stored in wrapper.unread. Example with timestamps [1500, 1100,
            // 1000] and lastMessage null: 1000 gets a header, 1100 does not (gap 100), and 1500
            // does (gap 500 > 300).
            wrapper.unread = showtime;
            list.add(wrapper);
        }
        // Undoes the backward walk so the adapter list keeps the input order.
        Collections.reverse(list);
        // Replaces the adapter's whole data set instead of appending to it.
        adapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when onContentViewCreated returned early, so both parts of the check
        // are needed before unregistering.
        if (presenter != null && presenter.messageListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(presenter.messageListener);
        }
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R2.id.titleBackIV)
    public void clickBack(View view) {
        this.onBackPressed();
    }

    @OnClick(R2.id.imgSend)
    public void clickSend(View view) {
        // The emptiness check uses the trimmed text, but the message sent is the raw input with
        // its spaces kept.
        if (!TextUtils.isEmpty(etInputText.getText().toString().trim())) {
            String text = etInputText.getText().toString();
            // ChatSendCallback receives both the presenter and the sent text to handle the
            // outcome.
            V2TIMManager.getInstance().sendGroupTextMessage(text, presenter.getChatRoomKey(), 1, new ChatSendCallback(presenter, text));
            // Clearing the field fires inputTextWatcher, which disables the send button again.
            etInputText.setText("");
        }
    }

    @OnClick(R2.id.imgAlbum)
    public void clickAlbum(View view) {
        FragmentUtils.openAlbumPicker(this);
    }

    public OTCChatAdapter adapter;

    public List<V2TIMMessage> messages;

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        if (presenter != null) {
            // Marks the group as read before leaving, only when the chat was set up.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(presenter.getChatRoomKey(), new EmptyChatCallback(presenter));
        }
        super.onBackPressed();
    }

    /**
     * Receives album picker results; only the first selected item is sent, using the compressed
     * path when the picker compressed it and the original path otherwise.
     */
    public final OnResultCallbackListener mediaResultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (AppUtils.isListNotEmpty(result)) {
                LocalMedia local = result.get(0);
                String path = local.isCompressed() ? local.getCompressPath() : local.getPath();
                V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(path);
                // Sent as a group message to presenter.getChatRoomKey() with a null receiver and
                // push info; ChatImageSendCallback handles the outcome.
                V2TIMManager.getMessageManager().sendMessage(message, null, presenter.getChatRoomKey(), 0, false, null, new ChatImageSendCallback(presenter));
            }
        }

        // Nothing is sent when the picker is cancelled.
        @Override
        public void onCancel() {
        }
    };
}
