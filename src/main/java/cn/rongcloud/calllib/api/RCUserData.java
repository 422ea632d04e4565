/*
 * Describes one call participant by user ID, optional target info and org ID, and turns them into
 * JSON in getJsonObject; toString leaves the org ID out.
 */
package cn.rongcloud.calllib.api;

import android.text.TextUtils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RCUserData {


    private final String mUserId;

    private final RCTargetInfo mTargetInfo;

    private final String mOrgId;

    public RCUserData(String userId, RCTargetInfo targetInfo, String orgId) {
        this.mUserId = userId;
        this.mTargetInfo = targetInfo;
        this.mOrgId = orgId;
    }

    /**
     * Builds an object with keys userId, targetId, targetType and orgId; putOpt skips null values,
     * so a null user ID leaves "userId" absent.
     */
    public JSONObject getJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("userId", mUserId);
            // The org ID is written only inside this branch, so it is dropped when there is no
            // target info, even if set.
            if (mTargetInfo != null) {
                object.putOpt("targetId", mTargetInfo.getTargetId());
                if (mTargetInfo.getTargetType() != null) {
                    // The type is written as its integer code, for example DEPARTMENT as 3, not as
                    // its name.
                    object.putOpt("targetType", mTargetInfo.getTargetType().getValue());
                }
                if (!TextUtils.isEmpty(mOrgId)) {
                    object.putOpt("orgId", mOrgId);
                }
            }
        } catch (JSONException e) {
            // On a JSON failure the error is printed and reported, and the partly filled object is
            // still returned instead of throwing.
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"RCUserData", e});
        }
        return object;
    }

    public String getOrgId() {
        return mOrgId;
    }

    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        return "RCUserData{" +
                "UserId='" + mUserId + '\'' +
                ", TargetInfo=" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) +
                '}';
    }
}
