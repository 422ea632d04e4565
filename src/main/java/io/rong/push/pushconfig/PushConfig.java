package io.rong.push.pushconfig;

import java.util.EnumSet;
import java.util.Set;

import io.rong.push.PushType;

/**
 * Which vendor push channels are turned on, with the app ids and keys that the vendor channels
 * need. Built with Builder.
 */
public final class PushConfig {
    private final Set<PushType> enabledTypes;
    private final String miAppId;
    private final String miAppKey;
    private final String oppoAppKey;
    private final String oppoAppSecret;

    private PushConfig(Builder builder) {
        this.enabledTypes = EnumSet.copyOf(builder.enabledTypes);
        this.miAppId = builder.miAppId;
        this.miAppKey = builder.miAppKey;
        this.oppoAppKey = builder.oppoAppKey;
        this.oppoAppSecret = builder.oppoAppSecret;
    }

    /** The channels turned on; RONG, the IM connection's own, always is. */
    public Set<PushType> getEnabledPushTypes() {
        return EnumSet.copyOf(enabledTypes);
    }

    public boolean isEnabled(PushType type) {
        return enabledTypes.contains(type);
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public static class Builder {
        private final Set<PushType> enabledTypes = EnumSet.of(PushType.RONG);
        private String miAppId;
        private String miAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;

        public Builder enableHWPush(boolean enable) {
            return enable(PushType.HUAWEI, enable);
        }

        public Builder enableVivoPush(boolean enable) {
            return enable(PushType.VIVO, enable);
        }

        public Builder enableFCM(boolean enable) {
            return enable(PushType.GOOGLE_FCM, enable);
        }

        public Builder enableMiPush(String appId, String appKey) {
            this.miAppId = appId;
            this.miAppKey = appKey;
            return enable(PushType.XIAOMI, true);
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            this.oppoAppKey = appKey;
            this.oppoAppSecret = appSecret;
            return enable(PushType.OPPO, true);
        }

        private Builder enable(PushType type, boolean enable) {
            if (enable) {
                enabledTypes.add(type);
            } else {
                enabledTypes.remove(type);
            }
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
