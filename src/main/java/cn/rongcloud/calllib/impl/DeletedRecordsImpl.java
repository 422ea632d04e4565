/*
 * Turns a JSON string into the call id and user id of a deleted call record. The values are read
 * once in the constructor and only returned by the RCDeletedRecords getters.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.utils.CallReportUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeletedRecordsImpl extends RCDeletedRecords {
    private String callId;
    private String userId;

    /**
     * Missing keys give empty strings through optString. If data is not valid JSON, the error is
     * logged with the raw data and both fields stay null.
     */
    public DeletedRecordsImpl(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            callId = jsonObject.optString("callId");
            userId = jsonObject.optString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "desc|desc|json",
                    new Object[]{"DeletedRecordsImpl", e, data});
        }
    }

    /**
     * 音视频通话 ID
     *
     * @return 音视频通话 ID
     */
    @Override
    public String getCallId() {
        return callId;
    }

    /**
     * 音视频通话用户 ID, 指删除通话记录中的用户 ID
     *
     * @return 音视频通话用户 ID
     */
    @Override
    public String getUserId() {
        return userId;
    }
}
