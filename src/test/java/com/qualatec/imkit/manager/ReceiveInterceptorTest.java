package com.qualatec.imkit.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;
import com.qualatec.protocol.im.message.contact.BeemContactUploadMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The receive interceptor set on BaseIM (ImManager sets its own there) runs on the IM client's
 * receive path: a contact-upload notice that another user sends is claimed by it and reaches none
 * of the kit's receive listeners, while a text message does. (ImManager's own interceptor logs
 * through Logger, whose config provider loads the native core_crypto that has no stand-in yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiveInterceptorTest {
    private RongIMClient bob;

    @After
    public void disconnect() {
        IMCenter.getInstance().disconnect();
        if (bob != null) {
            bob.disconnect();
        }
    }

    @Test
    public void contactUploadNoticeIsInterceptedTextIsDelivered() {
        ImService service = ImService.start(System.getProperty("im.server", "localhost"));
        IMCenter.init(RuntimeEnvironment.getApplication(), "app-key", false);
        IMCenter.getInstance().registerMessageType(TextMessage.class);
        IMCenter.getInstance().registerMessageType(BeemContactUploadMessage.class);
        List<String> seen = new ArrayList<>();
        BaseIM.getInstance().setReceivedMessageInterceptor((message, left, hasPackage, offline) -> {
            seen.add(message.getObjectName() + (offline ? " offline" : " online"));
            return "BC:ContactUpload".equals(message.getObjectName());
        });
        IMCenter.connect(service.issueToken("alice"), 0, null);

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
        send(bob, new BeemContactUploadMessage("{\"uid\":\"bob\",\"opTime\":1}".getBytes(StandardCharsets.UTF_8)));
        send(bob, TextMessage.obtain("hello"));
        IMCenter.getInstance().removeOnReceiveMessageListener(listener);

        assertEquals(Arrays.asList("BC:ContactUpload online", "RC:TxtMsg online"), seen);
        assertEquals(1, received.size());
        assertEquals("hello", ((TextMessage) received.get(0).getContent()).getContent());
    }

    private static void send(RongIMClient client, MessageContent content) {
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
