/*
 * Groups another user's card into base info, custom field values, privacy settings, team info and
 * an int profile type, each held as its own response object behind plain accessors.
 */
package com.qualatec.contact.core.model.response;

/**
 * No field has a serialized name, so each part keeps its field name as key; any part missing from
 * the input stays null and profileType stays 0.
 */
public class OtherCardResponse {
    BaseInfoResponse baseInfo;
    CustomFieldValuesResponse customFieldValues;
    PrivacyConfigResponse privacyConfig;
    int profileType;
    TeamInfoResponse teamInfo;

    public BaseInfoResponse getBaseInfo() {
        return baseInfo;
    }

    public CustomFieldValuesResponse getCustomFieldValues() {
        return customFieldValues;
    }

    public PrivacyConfigResponse getPrivacyConfig() {
        return privacyConfig;
    }

    public int getProfileType() {
        return profileType;
    }

    public TeamInfoResponse getTeamInfo() {
        return teamInfo;
    }

    public void setBaseInfo(BaseInfoResponse baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCustomFieldValues(CustomFieldValuesResponse customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    public void setPrivacyConfig(PrivacyConfigResponse privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public void setTeamInfo(TeamInfoResponse teamInfo) {
        this.teamInfo = teamInfo;
    }
}
