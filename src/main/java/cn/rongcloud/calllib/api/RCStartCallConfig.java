package cn.rongcloud.calllib.api;

/** Where a call is started from (its target) and the room of an old-version call it replaces. */
public interface RCStartCallConfig {
    String getOldVersionRoomId();

    RCTargetInfo getTargetInfo();

    abstract class Builder {
        public abstract RCStartCallConfig build();

        public abstract Builder setOldVersionRoomId(String oldVersionRoomId);

        public abstract Builder setTargetInfo(RCTargetInfo targetInfo);
    }
}
