/*
 * Message content that carries one attribute name and one string value for a call room, tagged
 * RC:CallRoomAttribute with flag NONE. It can be built from JSON bytes, from a parcel or directly
 * from the two strings. encode writes JSON with the two fields plus extra and user info, while the
 * parcel form carries only the two fields.
 */
package io.rong.calllib.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CallRoomAttribute", flag = MessageTag.NONE)
public class CallRoomAttributeMessage extends MessageContent {
    private static final String TAG = CallRoomAttributeMessage.class.getSimpleName();
    private String attributeName;
    // 只能传一个字符串，想要多个变量只能自己想办法封装成 json 再解析喽。
    private String attributeValue;

    public CallRoomAttributeMessage(byte[] data) {
        // If the bytes do not parse as JSON, the exception is printed and both fields stay null;
        // in valid JSON a missing key gives an empty string through optString, and extra or user
        // keys are not read.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            setAttributeName(jsonObj.optString("attributeName"));
            setAttributeValue(jsonObj.optString("attributeValue"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CallRoomAttributeMessage(Parcel in) {
        // The read order must match writeToParcel: name first, then value.
        setAttributeName(in.readString());
        setAttributeValue(in.readString());
    }

    public CallRoomAttributeMessage(String attributeName, String attributeValue) {
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }

    private void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    private void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips null values, so a null name or value leaves its key out; decoding that
            // output then yields empty strings.
            jsonObj.putOpt("attributeName", attributeName);
            jsonObj.putOpt("attributeValue", attributeValue);
            // extra is written only when non-empty, and user only when user info is present.
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException, " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so the caller gets null instead of bytes.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeName);
        dest.writeString(attributeValue);
    }

    public static final Parcelable.Creator<CallRoomAttributeMessage> CREATOR =
            new Parcelable.Creator<CallRoomAttributeMessage>() {

                @Override
                public CallRoomAttributeMessage createFromParcel(Parcel source) {
                    return new CallRoomAttributeMessage(source);
                }

                @Override
                public CallRoomAttributeMessage[] newArray(int size) {
                    return new CallRoomAttributeMessage[size];
                }
            };

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
