package io.rong.imlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.im.listener.ReceivedMessageListener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Two users on the in-process IM service: one sends a text through RongIMClient, the other's
 * receive listener (the app's ReceivedMessageListener) gets it; history returns it; sending while
 * disconnected fails with the SDK's error code.
 */
public class RongIMClientTest {
    private ImService service;
    private RongIMClient alice;
    private RongIMClient bob;

    @Before
    public void connectTwoUsers() {
        service = ImService.start(System.getProperty("im.server", "localhost"));
        RongIMClient.registerMessageType(TextMessage.class);
        alice = RongIMClient.getInstance();
        bob = new RongIMClient(new NativeClient());
        assertEquals("alice", connect(alice, service.issueToken("alice")));
        assertEquals("bob", connect(bob, service.issueToken("bob")));
    }

    @After
    public void disconnect() {
        alice.disconnect();
        bob.disconnect();
    }

    @Test
    public void textMessageReachesTheOtherUserAndHistory() {
        List<Message> received = new ArrayList<>();
        bob.addReceiveMessageListener(new ReceivedMessageListener() {
            @Override
            public void onMessageReceived(Message message, ReceivedProfile profile) {
                received.add(message);
            }
        });

        AtomicReference<Message> sent = new AtomicReference<>();
        alice.sendMessage(Message.obtain("bob", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hello bob")),
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sent.set(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        throw new AssertionError(errorCode.getMessage());
                    }
                });

        assertNotNull(sent.get());
        assertEquals(Message.SentStatus.SENT, sent.get().getSentStatus());
        assertEquals(1, received.size());
        Message in = received.get(0);
        assertEquals(Conversation.ConversationType.PRIVATE, in.getConversationType());
        assertEquals("alice", in.getTargetId());
        assertEquals("alice", in.getSenderUserId());
        assertEquals(Message.MessageDirection.RECEIVE, in.getMessageDirection());
        assertEquals("hello bob", ((TextMessage) in.getContent()).getContent());
        assertEquals(sent.get().getUId(), in.getUId());
        assertEquals(sent.get().getSentTime(), in.getSentTime());

        List<Message> history = new ArrayList<>();
        bob.getHistoryMessages(Conversation.ConversationType.PRIVATE, "alice", -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        history.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        throw new AssertionError(errorCode.getMessage());
                    }
                });
        assertEquals(1, history.size());
        assertEquals("hello bob", ((TextMessage) history.get(0).getContent()).getContent());
        assertEquals(in.getMessageId(), history.get(0).getMessageId());
    }

    @Test
    public void sendingWhileDisconnectedFailsWithTheChannelError() {
        alice.disconnect();
        AtomicReference<RongIMClient.ErrorCode> error = new AtomicReference<>();
        AtomicReference<Message> failed = new AtomicReference<>();
        alice.sendMessage(Message.obtain("bob", Conversation.ConversationType.PRIVATE, TextMessage.obtain("lost")),
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        throw new AssertionError("sent while disconnected");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        failed.set(message);
                        error.set(errorCode);
                    }
                });
        assertEquals(RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID, error.get());
        assertEquals(30001, error.get().getValue());
        assertEquals(Message.SentStatus.FAILED, failed.get().getSentStatus());
        assertTrue(RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    private static String connect(RongIMClient client, String token) {
        AtomicReference<String> userId = new AtomicReference<>();
        client.open(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                throw new AssertionError(errorCode.name());
            }

            @Override
            public void onSuccess(String id) {
                userId.set(id);
            }
        });
        return userId.get();
    }

    @Test
    public void chatRoomMessagesReachOnlyThoseWhoJoined() {
        List<Message> received = new ArrayList<>();
        bob.addReceiveMessageListener(new ReceivedMessageListener() {
            @Override
            public void onMessageReceived(Message message, ReceivedProfile profile) {
                received.add(message);
            }
        });
        List<String> results = new ArrayList<>();
        RongIMClient.OperationCallback record = new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                results.add("error");
            }
        };
        alice.joinChatRoom("room1", -1, record);
        bob.joinChatRoom("room1", -1, record);
        alice.sendMessage(Conversation.ConversationType.CHATROOM, "room1", TextMessage.obtain("hi room"), null, null, null);
        bob.quitChatRoom("room1", record);
        alice.sendMessage(Conversation.ConversationType.CHATROOM, "room1", TextMessage.obtain("anyone?"), null, null, null);
        bob.quitChatRoom("room1", record);

        assertEquals(java.util.Arrays.asList("ok", "ok", "ok", "error"), results);
        assertEquals(1, received.size());
        assertEquals("room1", received.get(0).getTargetId());
        assertEquals("hi room", ((TextMessage) received.get(0).getContent()).getContent());
    }
}
