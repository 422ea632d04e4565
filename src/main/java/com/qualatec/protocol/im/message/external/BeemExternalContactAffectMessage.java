/*
 * Holds one external-contact change event (oid, operator, operateType and a timestamp) and
 * converts it to UTF-8 JSON bytes and back, and to and from a Parcel. All four keys are written
 * unconditionally, and no extra, user info or referenced-message data is carried on either path.
 */
package com.qualatec.protocol.im.message.external;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NONE tells the messaging library neither to store this message nor to count it as unread.
 */
@MessageTag(flag = MessageTag.NONE, value = "BC:AffectOuterContact")
public class BeemExternalContactAffectMessage extends MessageContent {
	/**
	 * Values defined for operateType; this class stores whatever int it is given and does not
	 * check it against them.
	 */
	public static final int EXTERNAL_CONTACT_ADD = 1;
	public static final int EXTERNAL_CONTACT_REMOVE = 3;
	public static final int EXTERNAL_CONTACT_JOIN_TEAM_QUIT = 4;
	private String oid;
	private String operator;
	private int operateType;
	private long ts;

	private BeemExternalContactAffectMessage() {
	}

	@Override
	public byte[] encode() {

		JSONObject jsonObj = new JSONObject();
		try {
			// Putting a null oid or operator removes the key instead of writing null, and the
			// decoder's optString then yields "", so null round-trips as the empty string.
			jsonObj.put("oid", oid);
			jsonObj.put("operator", operator);
			jsonObj.put("operateType", operateType);
			jsonObj.put("ts", ts);

		} catch (JSONException e) {

		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "BeemExternalContactAffectMessage{" + "oid='" + oid + '\'' + ", operator='" + operator + '\''
				+ ", operateType=" + operateType + ", ts=" + ts + '}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeString(dest, oid);
		ParcelUtils.writeString(dest, operator);
		ParcelUtils.writeInt(dest, operateType);
		ParcelUtils.writeLong(dest, ts);
	}

	public BeemExternalContactAffectMessage(byte[] data) {

		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger2.error("BeemExternalContactAffectMessage", "UnsupportedEncodingException ", e);
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);

			// Missing keys fall back to optString's "", optInt's 0 and optLong's 0, so the payload
			// {"oid":"x"} yields operateType 0 and ts 0.
			setOid(jsonObject.optString("oid"));
			setOperator(jsonObject.optString("operator"));
			setOperateType(jsonObject.optInt("operateType"));
			setTs(jsonObject.optLong("ts"));
		} catch (JSONException e) {
			Logger2.debug("GroupNotificationMessage", "JSONException " + e.getMessage());
		}
	}

	/**
	 * Reads in exactly the order writeToParcel writes: two strings, an int, then a long.
	 */
	public BeemExternalContactAffectMessage(Parcel in) {
		oid = ParcelUtils.readString(in);
		operator = ParcelUtils.readString(in);
		operateType = ParcelUtils.readInt(in);
		ts = ParcelUtils.readLong(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<BeemExternalContactAffectMessage> CREATOR = new Parcelable.Creator<BeemExternalContactAffectMessage>() {
		@Override
		public BeemExternalContactAffectMessage createFromParcel(Parcel source) {
			return new BeemExternalContactAffectMessage(source);
		}

		@Override
		public BeemExternalContactAffectMessage[] newArray(int size) {
			return new BeemExternalContactAffectMessage[size];
		}
	};

	public String getOid() {
		return oid;
	}

	public int getOperateType() {
		return operateType;
	}

	public String getOperator() {
		return operator;
	}

	public long getTs() {
		return ts;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setTs(long ts) {
		this.ts = ts;
	}
}
