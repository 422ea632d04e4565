// Stands in for the RongCloud RTC SDK's cross-room invite message (not served by any registry).
package cn.rongcloud.rtc.proxy.message;

import android.os.Parcel;

import cn.rongcloud.rtc.proxy.message.messagebeans.InviteInfo;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * An invitation into a cross-room session: the invite's session id, who invites whom (InviteInfo)
 * and the inviter's free-form extra text. Encoded as JSON.
 */
public class InviteMessage extends MessageContent {

    private String inviteSessionId;
    private InviteInfo inviteInfo;

    public InviteMessage(String inviteSessionId, InviteInfo inviteInfo, String extra) {
        this.inviteSessionId = inviteSessionId;
        this.inviteInfo = inviteInfo;
        setExtra(extra);
    }

    public InviteMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            inviteSessionId = json.optString("inviteSessionId");
            inviteInfo = new InviteInfo(json.optString("inviterUserId"), json.optString("inviterRoomId"),
                    json.optBoolean("inviterUserAutoMix"), json.optString("inviteeUserId"));
            setExtra(json.optString("extra"));
        } catch (JSONException e) {
            inviteSessionId = "";
        }
    }

    public String getInviteSessionId() {
        return inviteSessionId;
    }

    public InviteInfo getInviteInfo() {
        return inviteInfo;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("inviteSessionId", inviteSessionId);
            if (inviteInfo != null) {
                json.put("inviterUserId", inviteInfo.getInviterUserId());
                json.put("inviterRoomId", inviteInfo.getInviterRoomId());
                json.put("inviterUserAutoMix", inviteInfo.isInviterUserAutoMix());
                json.put("inviteeUserId", inviteInfo.getInviteeUserId());
            }
            json.put("extra", getExtra());
        } catch (JSONException e) {
            return new byte[0];
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    @Override
    public String toString() {
        return "InviteMessage{inviteSessionId='" + inviteSessionId + "', extra='" + getExtra() + "'}";
    }
}
