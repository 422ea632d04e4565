package io.rong.imlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list comes by pages from the IM service, newest conversation first: the first
 * page (timestamp 0) holds the conversation with carol (written to last), the page before its time
 * the one with bob, each with its newest message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationListPageTest {
    private final List<RongIMClient> others = new ArrayList<>();

    @After
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
        for (RongIMClient other : others) {
            other.disconnect();
        }
    }

    @Test
    public void pagesNewestFirst() throws InterruptedException {
        ImService service = ImService.start(System.getProperty("im.server", "localhost"));
        RongIMClient.init(RuntimeEnvironment.getApplication(), "app-key", false);
        RongIMClient.registerMessageType(TextMessage.class);
        RongIMClient.getInstance().open(service.issueToken("alice"), null);

        send(service, "bob", "first");
        send(service, "bob", "second");
        Thread.sleep(5);
        send(service, "carol", "third");

        List<Conversation> first = page(0, 1);
        assertEquals(1, first.size());
        assertEquals("carol", first.get(0).getTargetId());
        assertEquals("third", ((TextMessage) first.get(0).getLatestMessage()).getContent());

        List<Conversation> next = page(first.get(0).getSentTime(), 10);
        assertEquals(1, next.size());
        assertEquals("bob", next.get(0).getTargetId());
        assertEquals("second", ((TextMessage) next.get(0).getLatestMessage()).getContent());
    }

    private static List<Conversation> page(long timestamp, int count) {
        List<Conversation> result = new ArrayList<>();
        ChannelClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                result.addAll(conversations);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                throw new AssertionError(e.name());
            }
        }, timestamp, count, null, Conversation.ConversationType.PRIVATE);
        ShadowLooper.idleMainLooper(); // the SDK answers later, on the main thread
        return result;
    }

    private void send(ImService service, String from, String text) {
        RongIMClient client = new RongIMClient(new NativeClient());
        others.add(client);
        client.open(service.issueToken(from), null);
        client.sendMessage(Message.obtain("alice", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)),
                null, null, new IRongCallback.ISendMessageCallback() {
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
