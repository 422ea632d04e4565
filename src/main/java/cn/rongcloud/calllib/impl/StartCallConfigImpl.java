/*
 * Carries the options for starting a call: a target info and a room id for an old-version call,
 * both null unless set. The nested Builder collects the two values, and build copies them into a
 * new StartCallConfigImpl. Each build therefore returns a separate config that later builder
 * changes do not affect, though the RCTargetInfo object itself is shared by reference.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;

public class StartCallConfigImpl implements RCStartCallConfig {

    private RCTargetInfo mTargetInfo;
    private String mOldVersionRoomId;


    @Override
    public String getOldVersionRoomId() {
        return mOldVersionRoomId;
    }

    @Override
    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }


    /**
     * These public setters let a config be changed even after build; the Builder uses them to fill
     * each fresh instance.
     */
    public void setOldVersionRoomId(String oldVersionRoomId) {
        this.mOldVersionRoomId = oldVersionRoomId;
    }

    public void setTargetInfo(RCTargetInfo targetInfo) {
        this.mTargetInfo = targetInfo;
    }

    @Override
    public String toString() {
        // Null-safe for the target info; a null room id prints as null inside the quotes.
        return "StartCallConfigImpl{" +
                "TargetInfo=" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) +
                ", OldVersionRoomId='" + mOldVersionRoomId + '\'' +
                '}';
    }


    public static class Builder extends RCStartCallConfig.Builder{
        private String mOldVersionRoomId;
        private RCTargetInfo mTargetInfo;

        @Override
        public RCStartCallConfig build() {
            StartCallConfigImpl config = new StartCallConfigImpl();
            config.setTargetInfo(this.mTargetInfo);
            config.setOldVersionRoomId(this.mOldVersionRoomId);
            return config;
        }

        @Override
        public RCStartCallConfig.Builder setOldVersionRoomId(String oldVersionRoomId) {
            this.mOldVersionRoomId = oldVersionRoomId;
            // Returns the same builder so setter calls can be chained before build.
            return this;
        }

        @Override
        public RCStartCallConfig.Builder setTargetInfo(RCTargetInfo targetInfo) {
            this.mTargetInfo = targetInfo;
            return this;
        }
    }
}
