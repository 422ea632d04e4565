package app.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.imkit.encryption.EncryptedSessionListener;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptConfirmMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage;
import com.qualatec.protocol.encrypted.model.RCEncryptedMessage;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.tencent.mmkv.MMKV;

import app.util5.AppContext;
import config.BaseLibConfig;
import router.RouteNavigator;

import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Alice starts an encrypted chat with Bob: her request carries her identity key and a one-time
 * key, Bob's client answers with the outbound Olm session built from them, Alice's builds the
 * inbound one from the response and confirms. A text Alice encrypts then reads as plain text on
 * Bob's side, in a manager started anew (the account and the session come back from the store).
 * One process plays both devices: the app's client is signed in as whoever acts, a second client
 * as the other one, and what it receives is handed to the manager as ImManager does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptedSessionTest {
    private final NativeClient other = new NativeClient();
    private final List<Message> received = new ArrayList<>();
    private ImService service;

    @After
    public void disconnect() {
        NativeClient.getInstance().disconnect();
        other.disconnect();
    }

    @Test
    public void bobDecryptsWhatAliceEncrypted() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());
        AppContext.getInstance().setApplication(app);
        // The route tables, as BeemApp loads them: UserInfoProvider finds its service through them.
        RouteNavigator.init(app);
        // Signing out clears the request cache of the app's HTTP client, which is built on this
        // machine's server address; nothing here calls it.
        if (System.getProperty("beem.server.url") == null) {
            System.setProperty("beem.server.url", "http://localhost/");
        }
        NativeClient.getInstance().init(app);
        NativeClient.getInstance().registerMessageType(TextMessage.class);
        NativeClient.getInstance().registerMessageType(RCEncryptedMessage.class);
        NativeClient.getInstance().registerMessageType(RCEncryptRequestMessage.class);
        NativeClient.getInstance().registerMessageType(RCEncryptResponseMessage.class);
        NativeClient.getInstance().registerMessageType(RCEncryptConfirmMessage.class);
        other.setOnReceiveMessageListener(new NativeClient.OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int left, boolean offline) {
                received.add(message);
            }

            @Override
            public void onRecalled(Message message, io.rong.message.RecallNotificationMessage notification) {
            }

            @Override
            public void onReadReceipt(Conversation.ConversationType type, String targetId, String channelId, long time) {
            }
        });
        service = ImService.start(System.getProperty("im.server", "localhost"));

        signIn("alice", "bob");
        EncryptionManager manager = EncryptionManager.getInstance();
        manager.init(app);
        List<String> sessions = new ArrayList<>();
        manager.addObserver(new EncryptedSessionListener() {
            @Override
            public void onEncryptedSessionRequest(String targetId, String reqTargetId, boolean inIM) {
                sessions.add(targetId);
            }

            @Override
            public void onEncryptedSessionCanceled(String targetId, String fromUserId) {
            }

            @Override
            public void onEncryptedSessionTerminated(String targetId, String toUserId) {
            }

            @Override
            public void onEncryptedSessionRequestInsertOutGoingMessage(String targetId, String fromUserId) {
                sessions.add(targetId);
            }

            @Override
            public void onEncryptedSessionEstablished(String targetId, String toUserId) {
            }

            @Override
            public void onEncryptedSessionResponse(String targetId, String targetUserId) {
            }
        });
        manager.startEncryptedSession("bob", "");

        signIn("bob", "alice");
        Message request = take();
        assertTrue(request.getContent() instanceof RCEncryptRequestMessage);
        manager.interceptSignalMessage(request);

        signIn("alice", "bob");
        Message response = take();
        assertTrue(response.getContent() instanceof RCEncryptResponseMessage);
        manager.interceptSignalMessage(response);

        signIn("bob", "alice");
        Message confirm = take();
        assertTrue(confirm.getContent() instanceof RCEncryptConfirmMessage);
        manager.interceptSignalMessage(confirm);

        signIn("alice", "bob");
        String aliceSession = sessions.get(0);
        assertEquals(3, manager.getEncryptedSession(aliceSession).getEncStatus());
        // The one-time key that Alice's request handed out is used up.
        assertFalse(manager.loadOneTimeKeys("alice").containsKey(aliceSession.split(";;;")[0]));
        Message plain = Message.obtain(aliceSession, Conversation.ConversationType.ENCRYPTED, "", TextMessage.obtain("see you at noon"));
        plain.setObjectName("RC:TxtMsg");
        Message encrypted = manager.encryptDoubleRatchet(plain);
        NativeClient.getInstance().sendMessage(encrypted, null);

        signIn("bob", "alice");
        Message incoming = take();
        assertTrue(incoming.getContent() instanceof RCEncryptedMessage);
        EncryptionManager restarted = new EncryptionManager();
        restarted.initialize(app);
        assertEquals(false, restarted.interceptMessage(incoming));
        assertEquals("see you at noon", ((TextMessage) incoming.getContent()).getContent());
        assertEquals(sessions.get(1), incoming.getTargetId());
    }

    /** Signs the app in as user (the app's client and the current user) and the other client as peer. */
    private void signIn(String user, String peer) {
        UserCacheInfoManager.getInstance().logoutClear();
        UserCacheInfo info = new UserCacheInfo();
        info.setUserId(user);
        UserCacheInfoManager.getInstance().saveUserCache(info);
        connect(NativeClient.getInstance(), user);
        connect(other, peer);
    }

    private void connect(NativeClient client, String user) {
        client.connect(service.issueToken(user), new NativeClient.IConnectResultCallback<String>() {
            @Override
            public void onDatabaseOpened(int code) {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(int code) {
                throw new AssertionError("connect " + code);
            }
        });
    }

    private Message take() {
        assertEquals(1, received.size());
        return received.remove(0);
    }
}
