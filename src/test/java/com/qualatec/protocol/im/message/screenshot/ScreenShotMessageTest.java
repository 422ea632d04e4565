package com.qualatec.protocol.im.message.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The "took a screenshot" notice reaches the other side as the bytes of encode(): decoding them
 * gives back who took it; a body that is not JSON is logged (app.util.Logger2) and leaves the
 * fields unset instead of failing the receive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenShotMessageTest {

    @Test
    public void encodedNoticeDecodesToTheSameOperator() {
        ScreenShotMessage sent = new ScreenShotMessage();
        sent.setName("Ada");
        sent.setOperatorId("u-42");

        ScreenShotMessage received = new ScreenShotMessage(sent.encode());

        assertEquals("Ada", received.getName());
        assertEquals("u-42", received.getOperatorId());
    }

    @Test
    public void bodyThatIsNotJsonLeavesTheFieldsUnset() {
        ScreenShotMessage received = new ScreenShotMessage("not json".getBytes(StandardCharsets.UTF_8));

        assertNull(received.getName());
        assertNull(received.getOperatorId());
    }
}
