package com.qualatec.im.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util5.TrafficMonitor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageItemUtilsTest {

    @Test
    public void uploadTimeLeftIsReckonedAtTheUploadSpeed() {
        TrafficMonitor.getInstance().uploadSpeed = 100;
        TrafficMonitor.getInstance().downloadSpeed = 1000;

        // 600 of 1000 bytes are left, at 100 bytes a second.
        assertEquals(6, MessageItemUtils.calcLeftTimeSeconds(1000, 40, true));
    }
}
