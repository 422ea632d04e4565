/*
 * Wraps the robot list that Gson fills from a "robots" key, and lets that list travel inside an
 * Android Parcel. Each BeemRobotInfo element goes through ParcelUtils, which ties this format to
 * the element type's own parcel layout.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeemRobotInfoListResponse implements Parcelable {

    @SerializedName("robots")
    private List<BeemRobotInfo> robotInfoList;

    public BeemRobotInfoListResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The list is the only thing written, so the Parcel constructor reads just this one value
        // back.
        ParcelUtils.writeList(out, robotInfoList);
    }

    public static final Parcelable.Creator<BeemRobotInfoListResponse> CREATOR = new Parcelable.Creator<BeemRobotInfoListResponse>() {
        @Override
        public BeemRobotInfoListResponse createFromParcel(
                Parcel in) {
            return new BeemRobotInfoListResponse(in);
        }

        @Override
        public BeemRobotInfoListResponse[] newArray(int size) {
            return new BeemRobotInfoListResponse[size];
        }
    };

    public BeemRobotInfoListResponse(Parcel in) {
        // Passing BeemRobotInfo.class names the element type that the list is read back as.
        robotInfoList = ParcelUtils.readArrayList(in, BeemRobotInfo.class);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * response.
     */
    public List<BeemRobotInfo> getRobotInfoList() {
        return robotInfoList;
    }

    public void setRobotInfoList(List<BeemRobotInfo> robotInfoList) {
        this.robotInfoList = robotInfoList;
    }
}
