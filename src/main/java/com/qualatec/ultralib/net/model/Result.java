package com.qualatec.ultralib.net.model;

/**
 * Envelope of every calendar/drive server reply, read by Gson: code 0 is success, any other value is
 * the server's error code; data is the payload and may be null.
 */
public class Result<T> {
    private int code;
    private T data;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * The server's message, mostly set beside a non-zero code; may be null.
     */
    public String getMsg() {
        return msg;
    }
}
