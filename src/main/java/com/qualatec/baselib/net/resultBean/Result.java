package com.qualatec.baselib.net.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * The body of every app server reply: a code, a message and the payload under "result".
 * The server answers code 0 for success (ErrorCode.SUCCESS).
 */
public class Result<T> {
    public static final int SUCCESS_CODE = 0;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("result")
    public T result;

    public Result() {
    }

    public Result(int code, String msg, T result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", msg='" + msg + "', result=" + result + '}';
    }
}
