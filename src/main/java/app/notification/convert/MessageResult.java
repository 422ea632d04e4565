/*
 * Carries the outcome of a message operation: a code and text fixed at construction, plus a
 * message and a flag that stay null and false until their setters are called.
 */
package app.notification.convert;

import io.rong.imlib.model.Message;

public class MessageResult {
    private Message message;
    private String text;
    private int code;
    private boolean flag;

    public MessageResult(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public Message getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setMessage(Message msg) {
        message = msg;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
