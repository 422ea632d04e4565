/*
 * Represents a group announcement notice: the acting user id, an operation string, a data payload,
 * message text and a silence flag, plus an extra field kept in this class. encode turns these into
 * UTF-8 JSON, and the byte[] constructor reads that JSON back. writeToParcel and the Parcel
 * constructor carry the same state plus user info. getExtra and setExtra are overridden to use the
 * local field, so JSON, Parcel and toString all see the same extra value.
 */
package com.qualatec.protocol.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ISPERSISTED has the library store the message without counting it as unread; the tag value must
 * match on both ends.
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "BW:GrpAnnNtf")
public class BeemGroupAnnouncementNotificationMessage extends MessageContent {

	private static final String TAG = "BeemGroupAnnouncementNotificationMessage";

	/**
	 * A value for operation; this class copies operation as given and never compares it with this
	 * constant.
	 */
	public static final String GROUP_OPERATIO_PUBLISH_ANNOUNCEMENT = "Announcement";// 发布公告
	private String operatorUserId;
	private String operation;
	private String data;
	private String message;
	/**
	 * Sent as a JSON boolean, but as the int 1 or 0 in a Parcel.
	 */
	private boolean silence;
	/**
	 * Shadows the base class's extra; the overridden accessors below read and write this field.
	 */
	private String extra;

	public BeemGroupAnnouncementNotificationMessage() {
	}

	/**
	 * Fills the five fields directly; extra and user info stay unset until a setter is called.
	 */
	public static BeemGroupAnnouncementNotificationMessage obtain(String operatorUserId, String operation, String data,
			String message, boolean silence) {

		BeemGroupAnnouncementNotificationMessage messag = new BeemGroupAnnouncementNotificationMessage();
		messag.operatorUserId = operatorUserId;
		messag.operation = operation;
		messag.data = data;
		messag.message = message;
		messag.silence = silence;

		return messag;

	}

	@Override
	public byte[] encode() {

		JSONObject jsonObj = new JSONObject();
		try {
			// operatorUserId and operation are always put, and a null value removes the key; data
			// and message are skipped when null or empty.
			jsonObj.put("operatorUserId", operatorUserId);
			jsonObj.put("operation", operation);
			if (!TextUtils.isEmpty(data)) {
				jsonObj.put("data", data);
			}
			if (!TextUtils.isEmpty(message)) {
				jsonObj.put("message", message);
			}
			jsonObj.put("silence", silence);
			if (!TextUtils.isEmpty(getExtra())) {
				jsonObj.put("extra", getExtra());
			}
			if (getJSONUserInfo() != null) {
				jsonObj.putOpt("user", getJSONUserInfo());
			}
		} catch (JSONException e) {
			Logger2.debug(TAG, "JSONException " + e.getMessage());
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger2.error(TAG, "UnsupportedEncodingException ", e);
		}
		return null;
	}

	@Override
	public String toString() {
		return "BeemGroupNotificationMessage{" + "operatorUserId='" + operatorUserId + '\'' + ", operation='"
				+ operation + '\'' + ", data='" + data + '\'' + ", message='" + message + '\'' + ", silence=" + silence
				+ ", extra='" + extra + '\'' + '}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeString(dest, operatorUserId);
		ParcelUtils.writeString(dest, operation);
		ParcelUtils.writeString(dest, data);
		ParcelUtils.writeString(dest, message);
		// The Parcel constructor maps this back with 1 == value, so any int other than 1 reads as
		// false.
		ParcelUtils.writeInt(dest, silence ? 1 : 0);
		ParcelUtils.writeString(dest, extra);
		ParcelUtils.writeParcelable(dest, getUserInfo());
	}

	/**
	 * Reads the seven values in writeToParcel's order; inserting a field in only one of the two
	 * methods shifts every later read.
	 */
	public BeemGroupAnnouncementNotificationMessage(Parcel in) {

		operatorUserId = ParcelUtils.readString(in);
		operation = ParcelUtils.readString(in);
		data = ParcelUtils.readString(in);
		message = ParcelUtils.readString(in);
		setSilence(1 == ParcelUtils.readInt(in));
		extra = ParcelUtils.readString(in);
		setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
	}

	public BeemGroupAnnouncementNotificationMessage(byte[] data) {

		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger2.error(TAG, "UnsupportedEncodingException ", e);
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);

			// optString returns "" for a missing key, so {"operation":"Announcement"} gives
			// operatorUserId, data, message and extra as "" rather than null, and silence false.
			setOperatorUserId(jsonObject.optString("operatorUserId"));
			setOperation(jsonObject.optString("operation"));
			setData(jsonObject.optString("data"));
			setMessage(jsonObject.optString("message"));
			setSilence(jsonObject.optBoolean("silence"));
			setExtra(jsonObject.optString("extra"));

			// User info is set only when the key exists; getJSONObject throws if the value is not
			// an object, and that lands in the catch below with the earlier fields already set.
			if (jsonObject.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
			}

		} catch (JSONException e) {
			Logger2.debug(TAG, "JSONException " + e.getMessage());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<BeemGroupAnnouncementNotificationMessage> CREATOR = new Parcelable.Creator<BeemGroupAnnouncementNotificationMessage>() {
		@Override
		public BeemGroupAnnouncementNotificationMessage createFromParcel(Parcel source) {
			return new BeemGroupAnnouncementNotificationMessage(source);
		}

		@Override
		public BeemGroupAnnouncementNotificationMessage[] newArray(int size) {
			return new BeemGroupAnnouncementNotificationMessage[size];
		}
	};

	public String getData() {
		return data;
	}

	@Override
	public String getExtra() {
		return extra;
	}

	public String getMessage() {
		return message;
	}

	public String getOperation() {
		return operation;
	}

	public String getOperatorUserId() {
		return operatorUserId;
	}

	public boolean isSilence() {
		return silence;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setOperatorUserId(String operatorUserId) {
		this.operatorUserId = operatorUserId;
	}

	public void setSilence(boolean silence) {
		this.silence = silence;
	}

}
