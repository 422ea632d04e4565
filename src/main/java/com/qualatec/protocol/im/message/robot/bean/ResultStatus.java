/*
 * Pairs a status text with an integer style for a robot result. It can be written into a JSON
 * object and passed through a Parcel.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultStatus implements Parcelable {

    private String content;
    private int style;

    public ResultStatus(String content, int style) {
        this.content = content;
        this.style = style;
    }

    public JSONObject encodeJson(JSONObject js) {
        // Both keys are written together or not at all. With content "done" and style 0, nothing
        // is added and js comes back unchanged.
        if (!TextUtils.isEmpty(getContent()) && getStyle() > 0) {
            try {
                js.put("content", getContent());
                js.put("style", getStyle());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return js;
    }

    @Override
    public String toString() {
        return "ResultStatus{" +
                "content='" + content + '\'' +
                ", style=" + style +
                '}';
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


    /**
     * Writes content, then style. The Parcel constructor reads them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
        parcel.writeInt(this.style);
    }

    public ResultStatus(Parcel in) {
        content = in.readString();
        style = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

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


}
