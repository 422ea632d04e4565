package cn.rongcloud.calllib.retry.api;

/**
 * {@link RetryWork#call()} 任务执行的返回结果，表明执行任务是否需要重试：
 * <ol>
 * <li>{@link #mNeedRetry}, True, 需要重试，否则不需要重试</li>
 * <li>{@link #mObject}, {@link RetryWork#call()} 任务执行完成后的返回结果</li>
 * </ol>
 *
 */
public class RetryResults {
    /**
     * {@link RetryWork#call()} 的执行结果，告诉重试器，是否需要重试
     *
     * <b>true, 需要重试</b>，否则不需要
     */
    private boolean mNeedRetry;
    /** {@link RetryWork#call()} 任务执行完成后的返回结果 */
    private Object mObject;

    /** @return 任务执行完成后的返回结果 */
    public Object getObject() {
        // Stays null unless set. It is the value passed to onComplete when the last attempt still
        // asks for a retry.
        return mObject;
    }

    /**
     * @return
     * <p>
     * <b>true, 需要重试</b>，否则不需要
     */
    public boolean isNeedRetry() {
        // Defaults to false, so a result whose flag is never set ends the retry loop after that
        // call.
        return mNeedRetry;
    }

    /**
     * <b>true, 需要重试</b>，否则不需要
     *
     * @param mNeedRetry 是否需要重试
     */
    public void setNeedRetry(boolean mNeedRetry) {
        this.mNeedRetry = mNeedRetry;
    }

    /**
     * 设置任务执行完成后的返回结果
     * @param mObject 任务执行完成后的返回结果
     */
    public void setObject(Object mObject) {
        this.mObject = mObject;
    }
}
