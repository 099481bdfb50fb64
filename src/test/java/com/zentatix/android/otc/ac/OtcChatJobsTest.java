/*
 * Runs the OTC order chat end to end under Robolectric. A second IM client, logged in as the
 * merchant, posts into the order's group room and records every message it receives, while the
 * app's chat screen is read through its adapter. The texts and has helpers turn these into
 * conditions that AppHarness.await polls. Each test marks a freshly logged-in user verified and
 * refreshes the account before opening the OTC main screen, because the app logs into IM only for
 * a verified identity. The second test clears the server's issued signature and the session, then
 * fires the SDK's expiry callback to force a new login.
 */
package com.zentatix.android.otc.ac;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.LocalIMServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.otc.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.util.AppUtils;
import app.otc.im.config.IMConfigService;
import app.otc.order.info.MessageWrapper;
import stub.exchange.ExchangeState;
import stub.exchange.OtcRoutes;

/** N11: the order chat against the IM stand-in, with the merchant as the other client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OtcChatJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /**
     * Collects only text-element messages from the adapter, in display order, by casting each item
     * to MessageWrapper, so images never appear in the result.
     */
    static List<String> texts(OTCChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (Object item : chat.adapter.getData()) {
            V2TIMMessage message = ((MessageWrapper) item).message;
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                texts.add(message.getTextElem().getText());
            }
        }
        return texts;
    }

    /**
     * Matches on element type, and also on exact text when text is non-null, so passing null
     * checks the type alone, as the image check does.
     */
    static boolean has(List<V2TIMMessage> messages, int elemType, String text) {
        for (V2TIMMessage m : messages) {
            if (m.getElemType() == elemType && (text == null || text.equals(m.getTextElem().getText()))) {
                return true;
            }
        }
        return false;
    }

    /** N11: history and unread on the order list, then text and image reach the merchant and the merchant's answer shows. */
    @Test
    public void orderChatWithMerchant() throws Exception {
        ExchangeState.User user = AppHarness.logIn("n11" + System.nanoTime(), "pass-1234");
        // the app starts IM only for a verified identity (UserService.isRealNameAuthed)
        user.verifyFlag = "1";
        OtcScreenJobsTest.refreshAccount();
        V2TIMManager merchant = LocalIMServer.shared.newClient();
        merchant.initSDK(null, OtcRoutes.SDK_APP_ID, null, null);
        merchant.login(OtcRoutes.MERCHANT_IM_USER, LocalIMServer.shared.issueUserSig(OtcRoutes.MERCHANT_IM_USER), null);
        // A CopyOnWriteArrayList lets has iterate while the listener adds, without a
        // ConcurrentModificationException.
        final List<V2TIMMessage> received = new CopyOnWriteArrayList<>();
        merchant.messageManager.addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                received.add(msg);
            }
        });
        // The app's chat for an order uses the room "otc_" plus the order number, so the merchant
        // posts where the app listens.
        String room = "otc_" + OtcScreenJobsTest.order("BUY", "500");
        // Sent before the app logs into IM, so it can only reach the chat as history.
        merchant.sendGroupTextMessage("earlier line", room, 1, null);

        AppUtils.openOtcMain(RuntimeEnvironment.getApplication(), null);
        AppHarness.started(OTCMainActivity.class);
        // The app's IM login must be this user's uid before the next line, so that message arrives
        // live and marks the order unread.
        AppHarness.await(() -> user.uid.equals(V2TIMManager.getInstance().getLoginUser()));
        merchant.sendGroupTextMessage("please pay", room, 1, null);

        OTCOrderListActivity list = OtcScreenJobsTest.openOrderList();
        // This call waits until the list shows exactly one row and lets its refresh settle before
        // the unread flag is polled.
        OtcScreenJobsTest.row(list, 1, 0);
        AppHarness.await(() -> list.adapter.getData().get(0).isUnread());
        AppHarness.tap(OtcScreenJobsTest.row(list, 1, 0).findViewById(R.id.tvChat));
        // not made visible: its keyboard listener resizes the list on every layout pass, which
        // Robolectric's looper would run without end
        OTCChatActivity chat = Robolectric.buildActivity(OTCChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().resume().get();
        // Both the history line and the live line must load.
        AppHarness.await(() -> texts(chat).contains("earlier line") && texts(chat).contains("please pay"));

        chat.etInputText.setText("paid just now");
        AppHarness.tap(chat.findViewById(R.id.imgSend));
        // The merchant must receive the text, and the sender's own chat must list it too.
        AppHarness.await(() -> has(received, V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, "paid just now"));
        AppHarness.await(() -> texts(chat).contains("paid just now"));

        // An empty temp file is enough, because only its path reaches the picker result.
        File receipt = File.createTempFile("receipt", ".png");
        LocalMedia picked = new LocalMedia();
        picked.setPath(receipt.getPath());
        // the album picker's answer
        chat.mediaResultListener.onResult(Collections.singletonList(picked));
        AppHarness.await(() -> has(received, V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, null));

        merchant.sendGroupTextMessage("coin released", room, 1, null);
        AppHarness.await(() -> texts(chat).contains("coin released"));
        // Five messages were exchanged: two earlier merchant lines, the sent text, the image and
        // the final merchant line.
        assertTrue(chat.adapter.getData().size() >= 5);
    }

    /** The IM signature expires mid-session: the app fetches a new one and logs in with it. */
    @Test
    public void expiredImSignatureLogsInWithANewOne() throws Exception {
        ExchangeState.User user = AppHarness.logIn("sig" + System.nanoTime(), "pass-1234");
        user.verifyFlag = "1";
        OtcScreenJobsTest.refreshAccount();
        AppUtils.openOtcMain(RuntimeEnvironment.getApplication(), null);
        AppHarness.started(OTCMainActivity.class);
        AppHarness.await(() -> user.uid.equals(V2TIMManager.getInstance().getLoginUser()));
        // Kept so the check at the end can show that a new signature was fetched rather than
        // reused.
        String oldSig = IMConfigService.getInstance().imConfig.getUserSig();

        // the IM server drops the session and the signature it issued, then the SDK reports the expiry
        LocalIMServer.shared.userSigs.remove(user.uid);
        // Clearing the login user means the await below cannot pass until the app logs in again.
        V2TIMManager.getInstance().loginUser = null;
        V2TIMManager.getInstance().sdkListener.onUserSigExpired();

        AppHarness.await(() -> user.uid.equals(V2TIMManager.getInstance().getLoginUser()));
        assertNotEquals(oldSig, IMConfigService.getInstance().imConfig.getUserSig());
    }
}
