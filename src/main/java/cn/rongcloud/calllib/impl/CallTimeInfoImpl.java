/*
 * Immutable value holding a call duration and a flag saying whether the duration must be requested
 * again. Both are fixed at construction and only read through the RCCallTimeInfo getters and
 * toString.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallTimeInfo;

public final class CallTimeInfoImpl extends RCCallTimeInfo {
    private final long mDuration;
    /**
     * No unit for the duration is set here; it is returned exactly as passed in.
     */
    private final boolean mNeedToRequestAgain;

    public CallTimeInfoImpl(long duration, boolean needToRequestAgain) {
        mDuration = duration;
        mNeedToRequestAgain = needToRequestAgain;
    }

    /**
     * 获取通话时长
     *
     * @return 通话时长
     */
    @Override
    public long getDuration() {
        return mDuration;
    }

    /**
     * 是否需要重新请求通话时长
     *
     * @return 是否需要重新请求通话时长
     */
    @Override
    public boolean getNeedToRequestAgain() {
        return mNeedToRequestAgain;
    }

    @Override
    public String toString() {
        return "CallTimeInfoImpl{" +
                "Duration=" + mDuration +
                ", NeedToRequestAgain=" + mNeedToRequestAgain +
                '}';
    }
}
