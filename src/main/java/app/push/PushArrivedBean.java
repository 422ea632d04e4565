package app.push;

import java.util.Objects;

/**
 * One push that reached the device: kept (as JSON, by Statistics) until it is reported, so that a
 * push that arrives while offline is reported on the next connect.
 */
public class PushArrivedBean {
    private String pushId;
    private String pushType;
    private long arrivedTime;

    public PushArrivedBean(String pushId, String pushType, long arrivedTime) {
        this.pushId = pushId;
        this.pushType = pushType;
        this.arrivedTime = arrivedTime;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushType() {
        return pushType;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushArrivedBean)) {
            return false;
        }
        PushArrivedBean that = (PushArrivedBean) o;
        return arrivedTime == that.arrivedTime
                && Objects.equals(pushId, that.pushId)
                && Objects.equals(pushType, that.pushType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pushId, pushType, arrivedTime);
    }
}
