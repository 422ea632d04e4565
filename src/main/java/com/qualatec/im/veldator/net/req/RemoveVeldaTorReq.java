/*
 * Holds only the uid of a starred message to remove, as a mutable string with no validation.
 */
package com.qualatec.im.veldator.net.req;

public class RemoveVeldaTorReq {
    private String messageUid;

    public RemoveVeldaTorReq(String messageUid) {
        this.messageUid = messageUid;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }
}
