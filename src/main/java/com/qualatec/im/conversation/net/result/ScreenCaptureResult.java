/*
 * Carries a single integer status returned for a screen capture request.
 */
package com.qualatec.im.conversation.net.result;

public class ScreenCaptureResult {
    public int status;
}
