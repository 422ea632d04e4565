/*
 * Holds four boolean switches for call, chat, client function and video, each read through an
 * is-prefixed getter.
 */
package com.qualatec.contact.core.model.response;

/**
 * A switch absent from the input stays false, so a missing key reads the same as an explicit
 * false.
 */
public class PrivacyConfigResponse {
    boolean showCall;
    boolean showChat;
    boolean showClientFunction;
    boolean showVideo;

    public boolean isShowCall() {
        return showCall;
    }

    public boolean isShowChat() {
        return showChat;
    }

    public boolean isShowClientFunction() {
        return showClientFunction;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowCall(boolean showCall) {
        this.showCall = showCall;
    }

    public void setShowChat(boolean showChat) {
        this.showChat = showChat;
    }

    public void setShowClientFunction(boolean showClientFunction) {
        this.showClientFunction = showClientFunction;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }
}
