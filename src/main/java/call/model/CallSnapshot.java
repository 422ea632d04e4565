/*
 * Declares a call snapshot's member streams, call id, call state, user status and source, all
 * supplied by subclasses.
 */
package call.model;

import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

/**
 * 快照的属性、方法接口文件
 */
public abstract class CallSnapshot {

    public abstract List<RCRTCInputStream> getMembers();

    public abstract String getCallId();

    public abstract CallState getState();

    public abstract CallUserStatus getStatus();

    public abstract TargetInfo getSource();
}
