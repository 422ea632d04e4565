package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tag of a conversation, and whether the conversation is pinned within that tag.
 */
public class ConversationTagInfo implements Parcelable {
    private TagInfo tagInfo;
    private boolean top;

    public ConversationTagInfo() {
    }

    protected ConversationTagInfo(Parcel in) {
        tagInfo = in.readInt() == 1 ? TagInfo.CREATOR.createFromParcel(in) : null;
        top = in.readInt() == 1;
    }

    public static final Creator<ConversationTagInfo> CREATOR = new Creator<ConversationTagInfo>() {
        @Override
        public ConversationTagInfo createFromParcel(Parcel in) {
            return new ConversationTagInfo(in);
        }

        @Override
        public ConversationTagInfo[] newArray(int size) {
            return new ConversationTagInfo[size];
        }
    };

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (tagInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            tagInfo.writeToParcel(dest, flags);
        }
        dest.writeInt(top ? 1 : 0);
    }
}
