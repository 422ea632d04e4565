/*
 * Local model of one meeting that can be sorted, passed between Android components in a Parcel, or
 * Java-serialized. writeToParcel writes nineteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. meetingVer, rtcMeetingType, eventInfo and
 * shareFileList are not parceled, so a copy rebuilt from a Parcel has defaults for them.
 */
package com.qualatec.ultralib.net.model.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.ultralib.net.model.EventInfoResult;
import com.qualatec.ultralib.net.model.ShareFileData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Define the bean of local schedule meeting
 */
public class ScheduleMeetingBean implements Comparable<ScheduleMeetingBean>, Parcelable, Serializable {

    /**
     * Android requires this public static CREATOR for Parcelable; it hands each Parcel to the
     * Parcel constructor.
     */
    public static final Creator<ScheduleMeetingBean> CREATOR = new Creator<ScheduleMeetingBean>() {
        @Override
        public ScheduleMeetingBean createFromParcel(Parcel parcel) {
            return new ScheduleMeetingBean(parcel);
        }

        @Override
        public ScheduleMeetingBean[] newArray(int i) {
            return new ScheduleMeetingBean[i];
        }
    };

    public int meetingStatus;



    public int joinStatus;

    public int meetingVer;
    /**
     * 会议模式
     */
    public int rtcMeetingType;

    public int instanceType;

    public int state;
    public String seq;
    public String joinSeq;
    public int meetingViewType;
    public String number;

    public String subject;
    public String id;
    public String typeTitle;
    public long startTime;
    public long endTime;
    /**
     * 创建时间
     */
    public long crtTime;

    public long leaveDt;

    public String crtUserName;
    public String crtUserId;
    /**
     * Beans made with the no-arg constructor start with empty strings here rather than null.
     */
    public String publicPassword = "";
    public String ticket = "";

    public EventInfoResult eventInfo;

    /**
     * Starts empty and is never parceled, so copies rebuilt from a Parcel also start with an empty
     * list.
     */
    public List<ShareFileData> shareFileList = new ArrayList<>();

    public ScheduleMeetingBean() {
    }

    /**
     * Reads must follow the exact order and types of writeToParcel; adding, removing or reordering
     * a field in only one of the two methods shifts every later read onto the wrong value.
     */
    public ScheduleMeetingBean(Parcel in) {
        id = in.readString();
        meetingViewType = in.readInt();
        joinStatus = in.readInt();
        meetingStatus = in.readInt();
        typeTitle = in.readString();
        crtUserId = in.readString();
        crtUserName = in.readString();
        endTime = in.readLong();
        joinSeq = in.readString();
        crtTime = in.readLong();
        leaveDt = in.readLong();
        number = in.readString();
        startTime = in.readLong();
        subject = in.readString();
        state = in.readInt();
        instanceType = in.readInt();
        seq = in.readString();
        // These reads replace the empty-string defaults, so they become null if null was written.
        publicPassword = in.readString();
        ticket = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(meetingViewType);
        parcel.writeInt(joinStatus);
        parcel.writeInt(meetingStatus);
        parcel.writeString(typeTitle);
        parcel.writeString(crtUserId);
        parcel.writeString(crtUserName);
        parcel.writeLong(endTime);
        parcel.writeString(joinSeq);
        parcel.writeLong(crtTime);
        parcel.writeLong(leaveDt);
        parcel.writeString(number);
        parcel.writeLong(startTime);
        parcel.writeString(subject);
        parcel.writeInt(state);
        parcel.writeInt(instanceType);
        parcel.writeString(seq);
        parcel.writeString(publicPassword);
        parcel.writeString(ticket);
    }


    /**
     * 排序规则：按 meetingViewType 降序，同类型（非 0）按开始时间升序排列
     */
    @Override
    public int compareTo(ScheduleMeetingBean scheduleMeetingBean) {
        // Higher meetingViewType sorts first: with view types 2 and 1, the bean with 2 returns -1
        // against the other and goes ahead of it.
        if (scheduleMeetingBean.meetingViewType > meetingViewType) {
            return 1;
        } else if (scheduleMeetingBean.meetingViewType == meetingViewType) {
            // Two beans with view type 0 compare equal whatever their start times, so a stable
            // sort keeps their existing order.
            if (scheduleMeetingBean.meetingViewType == 0 && meetingViewType == 0) {
                return 0;
            } else if (scheduleMeetingBean.startTime < startTime) {
                return 1;
            } else if (scheduleMeetingBean.startTime == startTime) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }
}
