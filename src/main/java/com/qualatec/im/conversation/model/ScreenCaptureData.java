/*
 * Holds a screen capture's URI string and its timestamp as public mutable fields.
 */
package com.qualatec.im.conversation.model;

public class ScreenCaptureData {
    public String uri;
    public long timeStamp;

    public ScreenCaptureData(String uri, long timeStamp) {
        this.uri = uri;
        this.timeStamp = timeStamp;
    }
}
