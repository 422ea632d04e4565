/*
 * Describes one department as Gson reads it from the keys deptId, deptName, deptPid and
 * userTotalNum, and lets it travel in an Android Parcel. writeToParcel writes three strings and
 * then an int. The Parcel constructor reads them back in that exact order, and so does
 * readFromParcel, so all three methods must change together. readFromParcel refills an existing
 * instance instead of creating a new one.
 */
package com.qualatec.protocol.userinfo.responose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DepartmentResponse implements Parcelable {
    /**
     * Builds instances from a parcel through the Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<DepartmentResponse> CREATOR = new Parcelable.Creator<DepartmentResponse>() {
        public DepartmentResponse createFromParcel(Parcel parcel) {
            return new DepartmentResponse(parcel);
        }

        public DepartmentResponse[] newArray(int size) {
            return new DepartmentResponse[size];
        }
    };
    @SerializedName(value = "deptId")
    String departmentId;
    @SerializedName(value = "deptName")
    String departmentName;
    @SerializedName(value = "deptPid")
    String departmentParentId;
    @SerializedName(value = "userTotalNum")
    int userTotalNumber;

    public DepartmentResponse(Parcel parcel) {
        this.departmentId = parcel.readString();
        this.departmentName = parcel.readString();
        this.departmentParentId = parcel.readString();
        this.userTotalNumber = parcel.readInt();
    }

    /**
     * No-argument constructor that Gson can use; fields stay null or 0 until they are set.
     */
    public DepartmentResponse() {
    }

    /**
     * Reads from the parcel's current position, so the caller must place the parcel at the start
     * of this object's data.
     */
    public void readFromParcel(Parcel parcel) {
        this.departmentId = parcel.readString();
        this.departmentName = parcel.readString();
        this.departmentParentId = parcel.readString();
        this.userTotalNumber = parcel.readInt();

    }

    public String toString() {
        // userTotalNumber is an int but is printed inside quotes like the string fields.
        return "DepartmentResponse{departmentId='" + this.departmentId + '\'' + ", departmentName='" + this.departmentName + '\'' + ", departmentParentId='" + this.departmentParentId + '\'' + ", userTotalNumber='" + this.userTotalNumber + '\'' + '}';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.departmentId);
        parcel.writeString(this.departmentName);
        parcel.writeString(this.departmentParentId);
        parcel.writeInt(this.userTotalNumber);
    }

    public int describeContents() {
        return 0;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getDepartmentParentId() {
        return this.departmentParentId;
    }

    public int getUserTotalNumber() {
        return this.userTotalNumber;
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
}
