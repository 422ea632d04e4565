/*
 * Holds one message's timing record, keyed by uid, which CostTimeTracker fills stage by stage with
 * System.currentTimeMillis values and prints through toString. Fields are public and the setters
 * only assign, so writing the field or calling the setter has the same effect.
 */
package app.ralsavio;

public class CostTimeBean {
    /**
     * Same key the tracker uses in its map, so the map holds at most one bean per uid at a time.
     */
    public String uid;
    /**
     * Start of the trace, set by startTrace, against which the other stamps can be measured. For
     * example, a takeFromLoopTime of 1005 minus an enqueueTime of 1000 gives a 5 ms wait.
     */
    public long enqueueTime;
    public long takeFromLoopTime;

    public boolean isFromPush;
    public long preToNotifyTime;
    public long runOnNotificationSingleTime;
    public long createNotificationDataTime;
    public long showNotificationTime;
    public boolean isImage;
    public long getAvatarTime;
    /**
     * Not a timestamp: this is the int passed to markShowNotification together with the
     * showNotificationTime stamp.
     */
    public int androidVersion;
    public long getThumbTime;
    /**
     * Set by finishTrace just before the record is logged, so it is the last stage stamped.
     */
    public long realPublishTime;
    /**
     * Passed into startTrace with the uid; the tracker stores it without computing anything.
     */
    public long preMsgCount;

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setCreateNotificationDataTime(long createNotificationDataTime) {
        this.createNotificationDataTime = createNotificationDataTime;
    }

    public void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    public void setFromPush(boolean fromPush) {
        isFromPush = fromPush;
    }

    public void setGetAvatarTime(long getAvatarTime) {
        this.getAvatarTime = getAvatarTime;
    }

    public void setGetThumbTime(long getThumbTime) {
        this.getThumbTime = getThumbTime;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setPreMsgCount(long preMsgCount) {
        this.preMsgCount = preMsgCount;
    }

    public void setPreToNotifyTime(long preToNotifyTime) {
        this.preToNotifyTime = preToNotifyTime;
    }

    public void setRealPublishTime(long realPublishTime) {
        this.realPublishTime = realPublishTime;
    }

    public void setRunOnNotificationSingleTime(long runOnNotificationSingleTime) {
        this.runOnNotificationSingleTime = runOnNotificationSingleTime;
    }

    public void setShowNotificationTime(long showNotificationTime) {
        this.showNotificationTime = showNotificationTime;
    }

    public void setTakeFromLoopTime(long takeFromLoopTime) {
        this.takeFromLoopTime = takeFromLoopTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Produces the single log line written by logCostTime. Unset timestamps print as 0 and an
     * unset uid prints as null.
     */
    @Override
    public String toString() {
        return "CostTimeBean{" +
                "uid='" + uid + '\'' +
                ", enqueueTime=" + enqueueTime +
                ", takeFromLoopTime=" + takeFromLoopTime +
                ", isFromPush=" + isFromPush +
                ", preToNotifyTime=" + preToNotifyTime +
                ", runOnNotificationSingleTime=" + runOnNotificationSingleTime +
                ", createNotificationDataTime=" + createNotificationDataTime +
                ", showNotificationTime=" + showNotificationTime +
                ", isImage=" + isImage +
                ", getAvatarTime=" + getAvatarTime +
                ", androidVersion=" + androidVersion +
                ", getThumbTime=" + getThumbTime +
                ", realPublishTime=" + realPublishTime +
                ", preMsgCount=" + preMsgCount +
                '}';
    }
}
