package io.rong.imlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The native face sends a stored message through the IM service: the send is acknowledged with
 * the message's UId and sent time, and the receiver, connected under its own token, gets it. A
 * face that is not connected acknowledges with NOT_CONNECTED and sends nothing.
 */
public class NativeObjectSendTest {
    private static final String ADDRESS = "native-object-test";

    @After
    public void tearDown() {
        System.clearProperty(NativeClient.SERVER_SETTING);
        ImService.stop(ADDRESS);
    }

    @Test
    public void storedMessageIsSentAndAcknowledged() {
        System.setProperty(NativeClient.SERVER_SETTING, ADDRESS);
        ImService service = ImService.start(ADDRESS);
        List<ImService.Entry> received = new ArrayList<>();
        service.connect(service.issueToken("bob"), new ImService.Receiver() {
            @Override
            public void onReceived(ImService.Entry entry, int left, boolean offline) {
                received.add(entry);
            }

            @Override
            public void onRecalled(ImService.Entry entry) {
            }

            @Override
            public void onReadReceipt(int conversationType, String targetId, String channelId, long lastMessageSendTime) {
            }
        });

        NativeObject alice = new NativeObject();
        List<Integer> statuses = new ArrayList<>();
        alice.SetConnectionStatusListener((code, status, userId) -> statuses.add(status));

        Object[] ack = new Object[3];
        alice.sendMessageWithOption("bob", 1, 3, "RC:TxtMsg", new byte[0], new NativeObject.PushConfig(), 0,
                null, (code, uid, timestamp) -> { ack[0] = code; ack[1] = uid; }, false, false, false, false,
                false, null, "", false, 0, false, false, 0);
        assertEquals(NativeObject.NOT_CONNECTED, ack[0]);
        assertNull(ack[1]);
        assertEquals(0, received.size());

        alice.Connect(service.issueToken("alice"));
        assertEquals(NativeObject.STATUS_CONNECTED, (int) statuses.get(statuses.size() - 1));

        byte[] content = "{\"content\":\"hi\"}".getBytes(StandardCharsets.UTF_8);
        long id = alice.SaveMessage("bob", 1, "RC:TxtMsg", "alice", content, false, 0, 10,
                System.currentTimeMillis(), "hi", 1, "", false, false, null, "", 0);
        alice.sendMessageWithOption("bob", 1, 3, "RC:TxtMsg", content, new NativeObject.PushConfig(), id,
                null, (code, uid, timestamp) -> { ack[0] = code; ack[1] = uid; ack[2] = timestamp; }, false,
                false, false, false, false, null, "", false, 0, false, false, 0);

        assertEquals(0, ack[0]);
        assertNotNull(ack[1]);
        assertEquals(1, received.size());
        assertEquals(ack[1], received.get(0).uid);
        assertEquals("alice", received.get(0).targetId);
        assertEquals(ack[2], received.get(0).sentTime);
        assertEquals("{\"content\":\"hi\"}", new String(received.get(0).content, StandardCharsets.UTF_8));
    }
}
