/*
 * Holds the status line shown for a robot message: a text and an integer style. It can write
 * itself into JSON and can parcel both fields in a fixed order.
 */
package com.qualatec.common.business.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息的状态显示
 *
 */
public class ResultStatus implements Parcelable {

    /**
     * 消息内容
     */
    private String content;

    /**
     * 回显消息的样式
     */
    private int style;

    public String getContent() {
        return content;
    }

    public int getStyle() {
        return style;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public ResultStatus(String content, int style) {
        this.content = content;
        this.style = style;
    }

    /**
     * Writes content and style only when both are set: the content must be non-empty and the style
     * above 0. For example, ("Done", 2) writes both keys, while ("Done", 0) or ("", 2) writes
     * nothing and returns the object unchanged. The message encoder in BeemRobotMessageBean checks
     * each field on its own instead.
     */
    public JSONObject encodeJson(JSONObject jsonObject) {
        if (!TextUtils.isEmpty(getContent()) && getStyle() > 0) {
            try {
                jsonObject.put("content", getContent());
                jsonObject.put("style", getStyle());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return jsonObject;

    }


    /**
     * Writes content, then style; the Parcel constructor reads them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(style);
    }

    public static final Creator<ResultStatus> CREATOR = new Creator<ResultStatus>() {
        @Override
        public ResultStatus createFromParcel(Parcel in) {
            return new ResultStatus(in);
        }

        @Override
        public ResultStatus[] newArray(int size) {
            return new ResultStatus[size];
        }
    };

    public ResultStatus(Parcel in) {
        content = in.readString();
        style = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ResultStatus{" +
                "content='" + content + '\'' +
                ", style=" + style +
                '}';
    }
}
