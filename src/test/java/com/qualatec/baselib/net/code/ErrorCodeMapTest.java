package com.qualatec.baselib.net.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A server code maps to its ErrorCode and text; an unknown code is UNKNOWN_ERROR; a registered
 * code replaces the built-in one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorCodeMapTest {

    @Test
    public void serverCodesMapToTheirErrorAndText() {
        ErrorCode.init(ApplicationProvider.getApplicationContext());

        ErrorCode code = ErrorCode.fromCode(15002);
        assertSame(ErrorCode.INVALID_VERIFY_CODE, code);
        assertEquals("Invalid verify code", code.getMessage());
        assertSame(ErrorCode.UNKNOWN_ERROR, ErrorCode.fromCode(987654));

        ErrorCodeMap.register(987654, ErrorCode.USER_DISABLED.getMessageResId());
        assertEquals(ErrorCode.USER_DISABLED.getMessage(), ErrorCode.fromCode(987654).getMessage());
    }
}
