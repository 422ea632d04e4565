package io.rong.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;

import app.im.listener.ReceivedMessageListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A picture sent through the IM client arrives with its thumbnail as Base64 text; the receiving
 * client runs it through ImageMessageHandler (named in ImageMessage's tag), which writes the
 * thumbnail to a file and points the message at it. A quote of the picture goes through the same
 * handler's quoted-media hook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageMessageHandlerTest {
    private static final byte[] THUMBNAIL = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x10, 0x20, 0x30};

    private RongIMClient alice;
    private RongIMClient bob;
    private final List<Message> receivedByBob = new ArrayList<>();

    @Before
    public void connectTwoUsers() {
        RongIMClient.init(RuntimeEnvironment.getApplication());
        ImService service = ImService.start("localhost");
        RongIMClient.registerMessageType(ImageMessage.class);
        RongIMClient.registerMessageType(ReferenceMessage.class);
        alice = RongIMClient.getInstance();
        bob = new RongIMClient(new NativeClient());
        connect(alice, service.issueToken("alice"));
        connect(bob, service.issueToken("bob"));
        bob.addReceiveMessageListener(new ReceivedMessageListener() {
            @Override
            public void onMessageReceived(Message message, ReceivedProfile profile) {
                receivedByBob.add(message);
            }
        });
    }

    @After
    public void disconnect() {
        alice.disconnect();
        bob.disconnect();
    }

    @Test
    public void receivedPictureGetsItsThumbnailFile() throws Exception {
        ImageMessage picture = ImageMessage.obtain(Uri.parse("file:///sdcard/p.jpg"));
        picture.setBase64(Base64.encodeToString(THUMBNAIL, Base64.NO_WRAP));
        send(picture);

        ImageMessage received = (ImageMessage) receivedByBob.get(0).getContent();
        assertNull(received.getBase64());
        assertNotNull(received.getThumUri());
        assertArrayEquals(THUMBNAIL, Files.readAllBytes(new File(received.getThumUri().getPath()).toPath()));
    }

    @Test
    public void quotedPictureGetsItsThumbnailFile() throws Exception {
        ImageMessage picture = ImageMessage.obtain(Uri.parse("file:///sdcard/p.jpg"));
        picture.setBase64(Base64.encodeToString(THUMBNAIL, Base64.NO_WRAP));
        send(ReferenceMessage.obtainMessage("alice", picture, "uid-1", "bob", Conversation.ConversationType.PRIVATE));

        ReferenceMessage quote = (ReferenceMessage) receivedByBob.get(0).getContent();
        ImageMessage quoted = (ImageMessage) quote.getReferenceContent();
        assertNotNull(quoted.getThumUri());
        assertArrayEquals(THUMBNAIL, Files.readAllBytes(new File(quoted.getThumUri().getPath()).toPath()));
    }

    private void send(io.rong.imlib.model.MessageContent content) {
        List<RongIMClient.ErrorCode> errors = new ArrayList<>();
        alice.sendMessage(Message.obtain("bob", Conversation.ConversationType.PRIVATE, content), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        errors.add(errorCode);
                    }
                });
        assertEquals(0, errors.size());
        assertEquals(1, receivedByBob.size());
    }

    private static void connect(RongIMClient client, String token) {
        client.open(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                throw new AssertionError(errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }
}
