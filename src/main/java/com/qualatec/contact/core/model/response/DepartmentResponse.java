/*
 * Describes one department by its id, name, parent id and user count. Gson fills these from the
 * deptId, deptName, deptPid and userTotalNum keys. The class is Parcelable, so it can pass between
 * Android components in a Bundle or Intent. writeToParcel writes the four fields in a fixed order,
 * and both the Parcel constructor and readFromParcel read them back in that same order.
 */
package com.qualatec.contact.core.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DepartmentResponse implements Parcelable {

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order String, String, String, int must stay in step with the reads; adding or
        // reordering a field here without the same change in both read paths shifts every later
        // value.
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.departmentParentId);
        dest.writeInt(this.userTotalNumber);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one, using the same
     * read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.departmentId = source.readString();
        this.departmentName = source.readString();
        this.departmentParentId = source.readString();
        this.userTotalNumber = source.readInt();
    }

    public DepartmentResponse() {
    }

    public DepartmentResponse(Parcel in) {
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.departmentParentId = in.readString();
        this.userTotalNumber = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, so it must stay public,
     * static and final.
     */
    public static final Creator<DepartmentResponse> CREATOR = new Creator<DepartmentResponse>() {
        @Override
        public DepartmentResponse createFromParcel(Parcel source) {
            return new DepartmentResponse(source);
        }

        @Override
        public DepartmentResponse[] newArray(int size) {
            return new DepartmentResponse[size];
        }
    };

/**
     * 部门id
     */
    @SerializedName(value = "deptId")
    public String departmentId;
    /**
     * 部门名称
     */
    @SerializedName(value = "deptName")
    public String departmentName;
    /**
     * 父部门id
     */
    @SerializedName(value = "deptPid")
    public String departmentParentId;
    /**
     * 用户数
     */
    @SerializedName(value = "userTotalNum")
    public int userTotalNumber;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentParentId() {
        return departmentParentId;
    }

    public int getUserTotalNumber() {
        return userTotalNumber;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentParentId(String departmentParentId) {
        this.departmentParentId = departmentParentId;
    }

    public void setUserTotalNumber(int userTotalNumber) {
        this.userTotalNumber = userTotalNumber;
    }

    @Override
    public String toString() {
        return "DepartmentResponse{" +
                "departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentParentId='" + departmentParentId + '\'' +
                ", userTotalNumber='" + userTotalNumber + '\'' +
                '}';
    }
}
