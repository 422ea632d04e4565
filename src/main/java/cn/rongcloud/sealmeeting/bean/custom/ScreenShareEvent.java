/*
 * Records a screen-share step through three flags: the start/stop direction, the request outcome
 * and the publish outcome. Only the direction can be changed after construction.
 */
package cn.rongcloud.sealmeeting.bean.custom;

public class ScreenShareEvent {

    private boolean isStartScreenShare;
    private boolean requestResult;
    private boolean publishResult;

    public ScreenShareEvent(boolean isStartScreenShare, boolean requestResult, boolean publishResult) {
        this.isStartScreenShare = isStartScreenShare;
        this.requestResult = requestResult;
        this.publishResult = publishResult;
    }

    @Override
    public String toString() {
        return "ScreenShareEvent{" +
            "isStartScreenShare=" + isStartScreenShare +
            ", requestResult=" + requestResult +
            ", publishResult=" + publishResult +
            '}';
    }

    public boolean isPublishResult() {
        return publishResult;
    }

    public boolean isRequestResult() {
        return requestResult;
    }

    public boolean isStartScreenShare() {
        return isStartScreenShare;
    }

    /**
     * The request and publish results have no setters, so they keep their constructor values for
     * the object's whole life.
     */
    public void setStartScreenShare(boolean isStartScreenShare) {
        this.isStartScreenShare = isStartScreenShare;
    }
}
