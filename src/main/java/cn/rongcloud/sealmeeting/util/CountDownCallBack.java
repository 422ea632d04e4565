package cn.rongcloud.sealmeeting.util;

/**
 * Every hook defaults to a no-op, so subclasses override only what they need; leftTime is in
 * milliseconds.
 */
public abstract class CountDownCallBack {
    /**
     * 计时器开始
     *
     * @param Tag
     */
    public void onStart(String Tag) {
    }

    /**
     * 每次间隔触发回调
     *
     * @param Tag
     * @param leftTime
     */
    public void onTick(String Tag,long leftTime) {
    }

    /**
     * 计时器结束
     *
     * @param Tag
     */
    public void onFinish(String Tag) {
    }
}
