package com.qualatec.imkit.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The kit connects through IMCenter to the in-process IM service: the connect-status listener hears
 * the user id, a picture sent by another user reaches the kit's receive listener (the app's
 * OnReceiveMessageListener) decoded, and ChannelClient reads back only the pictures of the
 * conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMCenterTest {
    private RongIMClient bob;

    @After
    public void disconnect() {
        IMCenter.getInstance().disconnect();
        if (bob != null) {
            bob.disconnect();
        }
    }

    @Test
    public void connectReceiveAndReadPicturesBack() {
        ImService service = ImService.start(System.getProperty("im.server", "localhost"));
        IMCenter.init(RuntimeEnvironment.getApplication(), "app-key", false);
        IMCenter.getInstance().registerMessageType(TextMessage.class);
        IMCenter.getInstance().registerMessageType(ImageMessage.class);

        List<String> connected = new ArrayList<>();
        RongIMClient.ConnectCallback statusListener = new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                throw new AssertionError(errorCode.name());
            }

            @Override
            public void onSuccess(String userId) {
                connected.add(userId);
            }
        };
        IMCenter.addConnectStatusListener(statusListener);
        IMCenter.connect(service.issueToken("alice"), 0, null);
        IMCenter.removeConnectStatusListener(statusListener);
        assertEquals(Collections.singletonList("alice"), connected);
        assertEquals("alice", IMCenter.getInstance().getCurrentUserId());

        List<Message> received = new ArrayList<>();
        OnReceiveMessageListener listener = new OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                received.add(message);
            }

            @Override
            public void onDisappearedMessage(List<Message> messages) {
            }
        };
        IMCenter.getInstance().addOnReceiveMessageListener(listener);

        bob = new RongIMClient(new NativeClient());
        bob.open(service.issueToken("bob"), null);
        send(bob, TextMessage.obtain("look"));
        send(bob, ImageMessage.obtain(Uri.parse("file:///sdcard/photo.jpg"), true));
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);

        assertEquals(2, received.size());
        ImageMessage picture = (ImageMessage) received.get(1).getContent();
        assertEquals("file:///sdcard/photo.jpg", picture.getLocalUri().toString());
        assertTrue(picture.isFull());

        List<Message> pictures = new ArrayList<>();
        ChannelClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "bob", null,
                Collections.singletonList("RC:ImgMsg"), 0, 10, RongCommonDefine.GetMessageDirection.FRONT,
                new IRongCoreCallback.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        pictures.addAll(messages);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        throw new AssertionError(e.name());
                    }
                });
        ShadowLooper.idleMainLooper(); // the SDK answers later, on the main thread
        assertEquals(1, pictures.size());
        assertEquals("RC:ImgMsg", pictures.get(0).getObjectName());
    }

    private static void send(RongIMClient client, io.rong.imlib.model.MessageContent content) {
        client.sendMessage(Message.obtain("alice", Conversation.ConversationType.PRIVATE, content), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        throw new AssertionError(errorCode.getMessage());
                    }
                });
    }
}
