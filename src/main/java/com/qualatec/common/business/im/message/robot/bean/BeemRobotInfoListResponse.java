/*
 * Wraps a list of BeemRobotInfo that Gson fills from the "robots" field of a response. It passes
 * that list through a Parcel using the ParcelUtils list helpers, and rebuilds each element through
 * the BeemRobotInfo Parcel format.
 */
package com.qualatec.common.business.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.rong.common.ParcelUtils;

import java.util.List;

/**
 * 机器人信息列表
 */
public class BeemRobotInfoListResponse implements Parcelable {
  /**
   * The JSON key is "robots" even though the field has a different name, so renaming the field
   * does not change the wire format.
   */
  @SerializedName("robots")
  private List<BeemRobotInfo> robotInfoList;

  public BeemRobotInfoListResponse() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public List<BeemRobotInfo> getRobotInfoList() {
    return robotInfoList;
  }

  public void setRobotInfoList(List<BeemRobotInfo> robotInfoList) {
    this.robotInfoList = robotInfoList;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // ParcelUtils writes the list, and the Parcel constructor reads it back with the element class
    // given. The two calls must stay paired.
    ParcelUtils.writeListToParcel(dest, this.robotInfoList);
  }

  /**
   * Passes BeemRobotInfo.class so ParcelUtils knows which Parcelable type to rebuild for each
   * element.
   */
  public BeemRobotInfoListResponse(Parcel in) {
    this.robotInfoList = ParcelUtils.readListFromParcel(in, BeemRobotInfo.class);
  }

  /**
   * Parcelable requires this creator. It delegates to the Parcel constructor.
   */
  public static final Creator<BeemRobotInfoListResponse> CREATOR =
      new Creator<BeemRobotInfoListResponse>() {
    @Override
    public BeemRobotInfoListResponse createFromParcel(Parcel source) {
      return new BeemRobotInfoListResponse(source);
    }

    @Override
    public BeemRobotInfoListResponse[] newArray(int size) {
      return new BeemRobotInfoListResponse[size];
    }
  };
}
