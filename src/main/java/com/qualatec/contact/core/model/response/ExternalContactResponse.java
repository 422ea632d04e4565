/*
 * Holds one external contact's id, org and user ids, team names, nickname and avatar. Gson maps it
 * from the JSON keys oid and uid, and it is passed between Android components as a Parcelable.
 * writeToParcel writes the seven strings in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order. All three must therefore change together when
 * a field is added, removed or reordered.
 */
package com.qualatec.contact.core.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExternalContactResponse implements Parcelable {
    
    private String id;
    @SerializedName("oid")
    private String orgCode;
    @SerializedName("uid")
    private String userId;
    private String teamName;
    private String teamShortName;
    private String nickName;
    private String avatarUrl;
    
    /**
     * The static factory Android looks up to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public final static Creator<ExternalContactResponse> CREATOR = new Creator<ExternalContactResponse>() {
        @Override
        public ExternalContactResponse createFromParcel(Parcel source) {
            return new ExternalContactResponse(source);
        }
        
        @Override
        public ExternalContactResponse[] newArray(int size) {
            return new ExternalContactResponse[size];
        }
    };
    
    public ExternalContactResponse() {
    }
    
    /**
     * Refills an existing instance from a parcel. It repeats the constructor's reads, so both must
     * keep the writeToParcel order.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.orgCode = in.readString();
        this.userId = in.readString();
        this.teamName = in.readString();
        this.teamShortName = in.readString();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
    }
    
    @Override
    public String toString() {
        return "ExternalContactResponse{" +
                "id='" + id + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", userId='" + userId + '\'' +
                ", teamName='" + teamName + '\'' +
                ", teamShortName='" + teamShortName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order id, orgCode, userId, teamName, teamShortName, nickName, avatarUrl.
        // flags is ignored, and Parcel.writeString accepts null strings.
        dest.writeString(this.id);
        dest.writeString(this.orgCode);
        dest.writeString(this.userId);
        dest.writeString(this.teamName);
        dest.writeString(this.teamShortName);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
    }
    
    /**
     * Reads strings by position only. Swapping two writes would put, for example, the user id into
     * orgCode with no error.
     */
    public ExternalContactResponse(Parcel parcel) {
        this.id = parcel.readString();
        this.orgCode = parcel.readString();
        this.userId = parcel.readString();
        this.teamName = parcel.readString();
        this.teamShortName = parcel.readString();
        this.nickName = parcel.readString();
        this.avatarUrl = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }
    
    public String getAvatarUrl() {
        return avatarUrl;
    }
    
    public String getId() {
        return id;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public String getOrgCode() {
        return orgCode;
    }
    
    public String getTeamName() {
        return teamName;
    }
    
    public String getTeamShortName() {
        return teamShortName;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
    
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
    
    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
