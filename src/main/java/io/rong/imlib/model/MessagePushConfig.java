package io.rong.imlib.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the receiver's push shows for a message: title, text and data, whether the title is left
 * out or the text always shown, and the per-platform settings. Built with Builder.
 */
public class MessagePushConfig {
    private boolean disablePushTitle;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private boolean forceShowDetailContent;
    private String templateId;
    private AndroidConfig androidConfig;
    private IOSConfig iOSConfig;

    public MessagePushConfig() {
    }

    public boolean isDisablePushTitle() {
        return disablePushTitle;
    }

    public void setDisablePushTitle(boolean disablePushTitle) {
        this.disablePushTitle = disablePushTitle;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public boolean isForceShowDetailContent() {
        return forceShowDetailContent;
    }

    public void setForceShowDetailContent(boolean forceShowDetailContent) {
        this.forceShowDetailContent = forceShowDetailContent;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public void setAndroidConfig(AndroidConfig androidConfig) {
        this.androidConfig = androidConfig;
    }

    public IOSConfig getIOSConfig() {
        return iOSConfig;
    }

    public void setIOSConfig(IOSConfig iOSConfig) {
        this.iOSConfig = iOSConfig;
    }

    /**
     * The platform settings as the push service takes them: {"fcm": {"collapse_key", "imageUrl"},
     * "apns": {"thread-id", "richMediaUri"}} with the set values only; null when none is set.
     */
    public String channelToJson() {
        JSONObject json = new JSONObject();
        try {
            if (androidConfig != null) {
                JSONObject fcm = new JSONObject();
                fcm.putOpt("collapse_key", androidConfig.getCollapseKeyFCM());
                fcm.putOpt("imageUrl", androidConfig.getImageUrlFCM());
                if (fcm.length() > 0) {
                    json.put("fcm", fcm);
                }
            }
            if (iOSConfig != null) {
                JSONObject apns = new JSONObject();
                apns.putOpt("thread-id", iOSConfig.getThread_id());
                apns.putOpt("richMediaUri", iOSConfig.getRichMediaUri());
                if (apns.length() > 0) {
                    json.put("apns", apns);
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return json.length() == 0 ? null : json.toString();
    }

    public static class Builder {
        private final MessagePushConfig config = new MessagePushConfig();

        public Builder setDisablePushTitle(boolean disablePushTitle) {
            config.disablePushTitle = disablePushTitle;
            return this;
        }

        public Builder setPushTitle(String pushTitle) {
            config.pushTitle = pushTitle;
            return this;
        }

        public Builder setPushContent(String pushContent) {
            config.pushContent = pushContent;
            return this;
        }

        public Builder setPushData(String pushData) {
            config.pushData = pushData;
            return this;
        }

        public Builder setForceShowDetailContent(boolean forceShowDetailContent) {
            config.forceShowDetailContent = forceShowDetailContent;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            config.templateId = templateId;
            return this;
        }

        public Builder setAndroidConfig(AndroidConfig androidConfig) {
            config.androidConfig = androidConfig;
            return this;
        }

        public Builder setIOSConfig(IOSConfig iOSConfig) {
            config.iOSConfig = iOSConfig;
            return this;
        }

        public MessagePushConfig build() {
            MessagePushConfig built = new MessagePushConfig();
            built.disablePushTitle = config.disablePushTitle;
            built.pushTitle = config.pushTitle;
            built.pushContent = config.pushContent;
            built.pushData = config.pushData;
            built.forceShowDetailContent = config.forceShowDetailContent;
            built.templateId = config.templateId;
            built.androidConfig = config.androidConfig;
            built.iOSConfig = config.iOSConfig;
            return built;
        }
    }
}
