package io.rong.imlib.model;

/**
 * How stored history is read: from which sent time, how many messages, and in which direction.
 */
public class HistoryMessageOption {

    /** DESCEND reads messages sent before dataTime, ASCEND those sent after it. */
    public enum PullOrder {
        DESCEND,
        ASCEND
    }

    private long dataTime;
    private int count;
    private PullOrder order = PullOrder.DESCEND;

    public HistoryMessageOption() {
    }

    public HistoryMessageOption(long dataTime, int count, PullOrder order) {
        this.dataTime = dataTime;
        this.count = count;
        this.order = order;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PullOrder getOrder() {
        return order;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }
}
