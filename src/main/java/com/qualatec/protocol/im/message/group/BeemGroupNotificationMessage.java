/*
 * Represents a group event notice: the acting user id, an operation string, optional data and
 * message text, a silence flag and an extra field held in this class. JSON bytes from encode are
 * read back by the byte[] constructor. writeToParcel and the Parcel constructor carry the same
 * values plus user info. The overridden getExtra and setExtra route extra to the local field, so
 * all three paths share one value.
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
 * Receivers match this tag value to pick this class; ISPERSISTED stores the message without
 * counting it as unread.
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "BW:GrpNtf")
public class BeemGroupNotificationMessage extends MessageContent {

	private static final String TAG = "BeemGroupNotificationMessage";

	/**
	 * Operation values a caller may pass; encode and decode copy operation as an opaque string and
	 * never compare it with these.
	 */
	public static final String GROUP_OPERATION_CREATE = "Create";
	public static final String GROUP_OPERATION_DISMISS = "Dismiss";
	public static final String GROUP_OPERATION_ADD = "Add";
	public static final String GROUP_OPERATION_QUIT = "Quit";
	public static final String GROUP_OPERATION_KICKED = "Kicked";
	public static final String GROUP_OPERATION_RENAME = "Rename";
	public static final String GROUP_OPERATION_TRANSFER = "Transfer";
	public static final String GROUP_OPERATION_BULLETIN = "Bulletin";
	public static final String GROUP_OPERATION_INVITED = "Invited";
	public static final String GROUP_OPERATION_ADD_ADMIN = "AddAdmin";
	public static final String GROUP_OPERATION_REMOVE_ADMIN = "RemoveAdmin";
	public static final String GROUP_OPERATION_ADD_FAIL = "AddFail";
	public static final String GROUP_OPERATION_KICK_OUT_MESSAGE = "KickOutMessageDelay";

	/**
	 * 操作者ID。
	 */
	private String operatorUserId;

	/**
	 * 操作名称。
	 */
	private String operation;

	private String data;

	private String message;

	/**
	 * Defaults to false; a missing JSON key also decodes to false through optBoolean.
	 */
	private boolean silence;

	/** 扩展字段 选填 */
	private String extra;

	public BeemGroupNotificationMessage() {
	}

	/**
	 * extra and user info are left unset and must be set afterwards if they are to be sent.
	 */
	public static BeemGroupNotificationMessage obtain(String operatorUserId, String operation, String data,
			String message, boolean silence) {

		BeemGroupNotificationMessage messag = new BeemGroupNotificationMessage();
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
			// These two keys are put even when null, which in org.json removes the mapping, so the
			// decoder reads them back as "".
			jsonObj.put("operatorUserId", operatorUserId);
			jsonObj.put("operation", operation);
			// data and message are left out when null or empty; either way, decoding returns "".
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

			// Decoded by parseJsonToUserInfo in the byte[] constructor whenever the "user" key
			// exists.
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
		// Returned only when UTF-8 is reported unsupported.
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
		// silence crosses the Parcel as 1 or 0 and is read back as true only for 1.
		ParcelUtils.writeInt(dest, silence ? 1 : 0);
		ParcelUtils.writeString(dest, extra);
		ParcelUtils.writeParcelable(dest, getUserInfo());
	}

	/**
	 * Fields must be read in the write order above; for example, reading extra before silence
	 * would take the int slot as a string and misalign the rest.
	 */
	public BeemGroupNotificationMessage(Parcel in) {

		operatorUserId = ParcelUtils.readString(in);
		operation = ParcelUtils.readString(in);
		data = ParcelUtils.readString(in);
		message = ParcelUtils.readString(in);
		setSilence(1 == ParcelUtils.readInt(in));
		extra = ParcelUtils.readString(in);
		setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
	}

	/**
	 * With the input {"operation":"Kicked","silence":true}, the result has operation "Kicked",
	 * silence true and every other string "" rather than null.
	 */
	public BeemGroupNotificationMessage(byte[] data) {

		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger2.error(TAG, "UnsupportedEncodingException ", e);
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);

			setOperatorUserId(jsonObject.optString("operatorUserId"));
			setOperation(jsonObject.optString("operation"));
			setData(jsonObject.optString("data"));
			setMessage(jsonObject.optString("message"));
			// optBoolean also accepts the strings "true" and "false"; any other or missing value
			// gives false.
			setSilence(jsonObject.optBoolean("silence"));
			setExtra(jsonObject.optString("extra"));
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

	public static final Parcelable.Creator<BeemGroupNotificationMessage> CREATOR = new Parcelable.Creator<BeemGroupNotificationMessage>() {
		@Override
		public BeemGroupNotificationMessage createFromParcel(Parcel source) {
			return new BeemGroupNotificationMessage(source);
		}

		@Override
		public BeemGroupNotificationMessage[] newArray(int size) {
			return new BeemGroupNotificationMessage[size];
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
