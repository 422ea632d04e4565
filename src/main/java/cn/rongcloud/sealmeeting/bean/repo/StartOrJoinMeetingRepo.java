package cn.rongcloud.sealmeeting.bean.repo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply to starting or joining a meeting: the meeting's id and number, subject, host and creator,
 * passwords, share link, lock state, times, join limit and recording parameters. It travels to the
 * meeting screen as the "joinMeetingRepo" intent extra.
 */
public class StartOrJoinMeetingRepo implements Parcelable {
    private String id;
    private String number;
    private String subject;
    private String hostId;
    private String creatorId;
    private String creatorName;
    private String password;
    private String anonymousPwd;
    private String shareUrl;
    private int lockStatus;
    private long startDt;
    private long endDt;
    private long joinLimit;
    private UserRecordParamRepo recordPara;

    public StartOrJoinMeetingRepo() {
    }

    protected StartOrJoinMeetingRepo(Parcel in) {
        id = in.readString();
        number = in.readString();
        subject = in.readString();
        hostId = in.readString();
        creatorId = in.readString();
        creatorName = in.readString();
        password = in.readString();
        anonymousPwd = in.readString();
        shareUrl = in.readString();
        lockStatus = in.readInt();
        startDt = in.readLong();
        endDt = in.readLong();
        joinLimit = in.readLong();
        recordPara = in.readParcelable(UserRecordParamRepo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(number);
        dest.writeString(subject);
        dest.writeString(hostId);
        dest.writeString(creatorId);
        dest.writeString(creatorName);
        dest.writeString(password);
        dest.writeString(anonymousPwd);
        dest.writeString(shareUrl);
        dest.writeInt(lockStatus);
        dest.writeLong(startDt);
        dest.writeLong(endDt);
        dest.writeLong(joinLimit);
        dest.writeParcelable(recordPara, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StartOrJoinMeetingRepo> CREATOR = new Creator<StartOrJoinMeetingRepo>() {
        @Override
        public StartOrJoinMeetingRepo createFromParcel(Parcel in) {
            return new StartOrJoinMeetingRepo(in);
        }

        @Override
        public StartOrJoinMeetingRepo[] newArray(int size) {
            return new StartOrJoinMeetingRepo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getSubject() {
        return subject;
    }

    public String getHostId() {
        return hostId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getPassword() {
        return password;
    }

    public String getAnonymousPwd() {
        return anonymousPwd;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /** 1 when the meeting is locked. */
    public int getLockStatus() {
        return lockStatus;
    }

    public long getStartDt() {
        return startDt;
    }

    public long getEndDt() {
        return endDt;
    }

    public long getJoinLimit() {
        return joinLimit;
    }

    public UserRecordParamRepo getRecordPara() {
        return recordPara;
    }

    @Override
    public String toString() {
        return "StartOrJoinMeetingRepo{id='" + id + "', number='" + number + "', subject='" + subject
                + "', hostId='" + hostId + "', lockStatus=" + lockStatus + ", joinLimit=" + joinLimit + '}';
    }
}
