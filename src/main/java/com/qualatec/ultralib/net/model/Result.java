package com.qualatec.ultralib.net.model;

/**
 * Envelope of every calendar/drive server reply, read by Gson: code 0 is success, any other value is
 * the server's error code; data is the payload and may be null.
 */
public class Result<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
