package com.qualatec.common.business.contacts.model;

/**
 * What the call picker ended with: the user's action and the data that goes with it (a CallData
 * for a confirmed call, null when the user went back).
 */
public class CallbackResult<T> {

    public enum Type {
        Back,
        Confirm
    }

    private final T data;

    private final Type type;

    public CallbackResult(T data, Type type) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public Type getType() {
        return type;
    }
}
