/*
 * Carries a notice that a meeting was quit on another device, holding a meeting uid and a device
 * type. encode and the byte[] constructor turn it into and out of a UTF-8 JSON object with the
 * keys meetingUid and deviceType. writeToParcel and the Parcel constructor copy it between Android
 * components, and both must keep the same field order. Only the parcel form also carries the
 * sender's UserInfo.
 */
package com.qualatec.protocol.im.message.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BC:MetSysNtf", flag = MessageTag.NONE)
public class QuitOtherDeviceMessage extends MessageContent {
	private static final String TAG = QuitOtherDeviceMessage.class.getName();
	private String meetingUid;
	private int deviceType;

	public static final Parcelable.Creator<QuitOtherDeviceMessage> CREATOR = new Parcelable.Creator<QuitOtherDeviceMessage>() {

		public QuitOtherDeviceMessage createFromParcel(Parcel source) {
			return new QuitOtherDeviceMessage(source);
		}

		public QuitOtherDeviceMessage[] newArray(int size) {
			return new QuitOtherDeviceMessage[size];
		}
	};

	/**
	 * Reads fields in the order writeToParcel writes them: meetingUid, deviceType, then UserInfo.
	 * A change to one side must be mirrored on the other.
	 */
	public QuitOtherDeviceMessage(Parcel in) {
		this.meetingUid = in.readString();
		this.deviceType = in.readInt();
		setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
	}

	@Override
	public byte[] encode() {
		JSONObject object = new JSONObject();
		try {
			// Android's JSONObject.put removes the key when the value is null, so a null
			// meetingUid is left out and the byte[] constructor then leaves the field null.
			object.put("meetingUid", this.meetingUid);
			object.put("deviceType", this.deviceType);
		} catch (JSONException e) {
			Logger2.debug(TAG, "JSONException " + e.getMessage());
		}

		String jsonMessage = object.toString();

		try {
			return jsonMessage.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger2.error(TAG, "UnsupportedEncodingException ", e);
			return null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.meetingUid);
		dest.writeInt(this.deviceType);
		ParcelUtils.writeParcelable(dest, getUserInfo());
	}

	public QuitOtherDeviceMessage(byte[] data) {
		String jsonStr;
		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			jsonStr = null;
			Logger2.error(TAG, "UnsupportedEncodingException ", e1);
		}
		JSONObject object;

		try {
			object = new JSONObject(jsonStr);
			// Each setter is guarded by has, so a missing key leaves its field at the default:
			// null for meetingUid and 0 for deviceType.
			if (object.has("meetingUid")) {
				setMeetingUid(object.optString("meetingUid"));
			}
			if (object.has("deviceType")) {
				setDeviceType(object.optInt("deviceType"));
			}
		} catch (JSONException e) {
			Logger2.debug(TAG, "JSONException " + e.getMessage());
		}
	}

	public int getDeviceType() {
		return this.deviceType;
	}

	public String getMeetingUid() {
		return this.meetingUid;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setMeetingUid(String meetingUid) {
		this.meetingUid = meetingUid;
	}
}
