/*
 * Holds the display state of one conversation list row around the IM library's Conversation core,
 * and turns it into an Android Parcel and back. writeToParcel lays the fields out in a fixed
 * order, and both readFromParcel and the Parcel constructor read them back in exactly that order,
 * so the three must change together. Subclasses call the base methods first and then append their
 * own fields, which keeps the base layout at the front of every parcel. CREATOR builds a new
 * instance from a parcel through the Parcel constructor.
 */
package com.qualatec.im.conversation.cache;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

public class BaseCacheConversation implements Parcelable {
  /**
   * 会话核心数据
   */
  public Conversation mCore;

  /**
   * 会话类型
   */
  public int type;

  /**
   * 会话摘要内容
   */
  public Spannable mConversationContent;
  /**
   * Spannable text for the sender part of the summary; it is parceled right after
   * mConversationContent, with the same span-keeping TextUtils calls.
   */
  public Spannable mConversationContentSender;

  /**
   * 是否包含表情
   */
  public boolean hasContentEmoji;

  /**
   * 群成员读取状态
   */
  public int mGroupReadStatus;

  /**
   * 已读状态
   */
  public int mReadNum;

  /**
   * 群消息已送达人数
   */
  private int mGroupDeliverNumber;
  /**
   * 群成员数量
   */
  public int mGroupMemberCount;
  /**
   * 是否正在输入
   */
  public boolean mIsTying;

  /**
   * 是否是陌生人会话
   */
  public boolean mStranger;

  /**
   * 会话时间显示文本
   */
  public String mConversationTime;
  /**
   * 已读回执的状态
   */
  public int readReceiptStatus;

  /**
   * 企业简称
   */
  private String mOrgShortName;

  /**
   * 是否是外部会话
   */
  private boolean isExternal;

  /**
   * 会话标签
   */
  private String conversationTag;

  /**
   * 是否为阅后即焚会话
   */
  private boolean isDisappearingConversation;

  public Spannable getConversationContent() {
    return mConversationContent;
  }

  public String getConversationTag() {
    return conversationTag;
  }

  public String getConversationTime() {
    return mConversationTime;
  }

  public Conversation getCore() {
    return mCore;
  }

  public int getGroupDeliverNumber() {
    return mGroupDeliverNumber;
  }

  public int getGroupMemberCount() {
    return mGroupMemberCount;
  }

  public int getGroupReadStatus() {
    return mGroupReadStatus;
  }

  public String getOrgShortName() {
    return mOrgShortName;
  }

  public int getReadNum() {
    return mReadNum;
  }

  public int getReadReceiptStatus() {
    return readReceiptStatus;
  }

  public int getType() {
    return type;
  }

  public Spannable getmConversationContentSender() {
    return mConversationContentSender;
  }

  public boolean isDisappearingConversation() {
    return isDisappearingConversation;
  }

  public boolean isExternal() {
    return isExternal;
  }

  public boolean isHasContentEmoji() {
    return hasContentEmoji;
  }

  public boolean isStranger() {
    return mStranger;
  }

  public boolean isTying() {
    return mIsTying;
  }

  public void setConversationContent(Spannable mConversationContent) {
    this.mConversationContent = mConversationContent;
  }

  public void setConversationTag(String conversationTag) {
    this.conversationTag = conversationTag;
  }

  public void setConversationTime(String mConversationTime) {
    this.mConversationTime = mConversationTime;
  }

  public void setCore(Conversation mCore) {
    this.mCore = mCore;
  }

  public void setDisappearingConversation(boolean disappearingConversation) {
    isDisappearingConversation = disappearingConversation;
  }

  public void setExternal(boolean external) {
    isExternal = external;
  }

  public void setGroupDeliverNumber(int mGroupDeliverNumber) {
    this.mGroupDeliverNumber = mGroupDeliverNumber;
  }

  public void setGroupMemberCount(int mGroupMemberCount) {
    this.mGroupMemberCount = mGroupMemberCount;
  }

  public void setGroupReadStatus(int mGroupReadStatus) {
    this.mGroupReadStatus = mGroupReadStatus;
  }

  public void setHasContentEmoji(boolean hasContentEmoji) {
    this.hasContentEmoji = hasContentEmoji;
  }

  public void setOrgShortName(String mOrgShortName) {
    this.mOrgShortName = mOrgShortName;
  }

  public void setReadNum(int mReadNum) {
    this.mReadNum = mReadNum;
  }

  public void setReadReceiptStatus(int readReceiptStatus) {
    this.readReceiptStatus = readReceiptStatus;
  }

  public void setStranger(boolean mStranger) {
    this.mStranger = mStranger;
  }

  public void setTying(boolean mIsTying) {
    this.mIsTying = mIsTying;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setmConversationContentSender(Spannable mConversationContentSender) {
    this.mConversationContentSender = mConversationContentSender;
  }

  /**
   * Leaves every field at its Java default (null, 0 or false); callers fill it through the setters
   * or through readFromParcel.
   */
  public BaseCacheConversation() {
  }

  /**
   * Reports no special contents; every subclass returns the same value.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Refills an existing instance from a parcel written by writeToParcel. The reads must follow the
   * writer's order exactly, or every later field picks up bytes meant for another field.
   */
  public void readFromParcel(Parcel source) {
    // The class loader of Conversation is passed so the nested parcelable's class can be resolved
    // while unparceling.
    mCore = source.readParcelable(Conversation.class.getClassLoader());
    type = source.readInt();
    // TextUtils.CHAR_SEQUENCE_CREATOR is the counterpart of TextUtils.writeToParcel and restores
    // the text together with its spans; the cast expects a Spannable to have been written.
    mConversationContent = (Spannable) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    mConversationContentSender = (Spannable) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back as
    // true.
    hasContentEmoji = source.readByte() != 0;
    mGroupReadStatus = source.readInt();
    mReadNum = source.readInt();
    mGroupDeliverNumber = source.readInt();
    mGroupMemberCount = source.readInt();
    mIsTying = source.readByte() != 0;
    mStranger = source.readByte() != 0;
    mConversationTime = source.readString();
    readReceiptStatus = source.readInt();
    mOrgShortName = source.readString();
    // isExternal is read only on API 29 and later, matching the guarded write. Below that level
    // neither side touches it, so this reused instance keeps whatever value it already had.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      isExternal = source.readBoolean();
    }
    conversationTag = source.readString();
    isDisappearingConversation = source.readByte() != 0;
  }

  /**
   * Lists every field, private ones included, for logging.
   */
  @Override
  public String toString() {
    return "BaseCacheConversation{" +
        "mCore=" + mCore +
        ", type=" + type +
        ", mConversationContent=" + mConversationContent +
        ", mConversationContentSender=" + mConversationContentSender +
        ", hasContentEmoji=" + hasContentEmoji +
        ", mGroupReadStatus=" + mGroupReadStatus +
        ", mReadNum=" + mReadNum +
        ", mGroupDeliverNumber=" + mGroupDeliverNumber +
        ", mGroupMemberCount=" + mGroupMemberCount +
        ", mIsTying=" + mIsTying +
        ", mStranger=" + mStranger +
        ", mConversationTime='" + mConversationTime + '\'' +
        ", readReceiptStatus=" + readReceiptStatus +
        ", mOrgName=" + mOrgShortName +
        ", isExternal=" + isExternal +
        ", conversationTag=" + conversationTag +
        ", isDisappearingConversation=" + isDisappearingConversation +
        '}';
  }

  /**
   * Writes the fields in the order both readers expect; subclasses call this first and then append
   * their own fields.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.mCore, flags);
    dest.writeInt(this.type);
    // TextUtils.writeToParcel keeps the spans of the Spannable text, which writing it with
    // writeString would drop.
    TextUtils.writeToParcel(mConversationContent, dest, flags);
    TextUtils.writeToParcel(mConversationContentSender, dest, flags);
    dest.writeByte(this.hasContentEmoji ? (byte) 1 : (byte) 0);
    dest.writeInt(this.mGroupReadStatus);
    dest.writeInt(this.mReadNum);
    dest.writeInt(this.mGroupDeliverNumber);
    dest.writeInt(this.mGroupMemberCount);
    dest.writeByte(this.mIsTying ? (byte) 1 : (byte) 0);
    dest.writeByte(this.mStranger ? (byte) 1 : (byte) 0);
    dest.writeString(this.mConversationTime);
    dest.writeInt(this.readReceiptStatus);
    dest.writeString(this.mOrgShortName);
    // Parcel.writeBoolean exists only from API 29, so the value is written only there. The readers
    // use the same check, so on one device the byte positions of conversationTag and the fields
    // after it stay in step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      dest.writeBoolean(this.isExternal);
    }
    dest.writeString(this.conversationTag);
    dest.writeByte(this.isDisappearingConversation ? (byte) 1 : (byte) 0);
  }

  /**
   * Builds a new instance by reading the same sequence as readFromParcel. CREATOR uses it, and
   * subclass constructors reach it through super(in); below API 29 isExternal stays false here.
   */
  public BaseCacheConversation(Parcel in) {
    this.mCore = in.readParcelable(Conversation.class.getClassLoader());
    this.type = in.readInt();
    this.mConversationContent = (Spannable) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    this.mConversationContentSender = (Spannable) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    this.hasContentEmoji = in.readByte() != 0;
    this.mGroupReadStatus = in.readInt();
    this.mReadNum = in.readInt();
    this.mGroupDeliverNumber = in.readInt();
    this.mGroupMemberCount = in.readInt();
    this.mIsTying = in.readByte() != 0;
    this.mStranger = in.readByte() != 0;
    this.mConversationTime = in.readString();
    this.readReceiptStatus = in.readInt();
    this.mOrgShortName = in.readString();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      this.isExternal = in.readBoolean();
    }
    this.conversationTag = in.readString();
    this.isDisappearingConversation = in.readByte() != 0;
  }

  /**
   * The Parcelable framework finds this static field by name to rebuild instances; newArray only
   * allocates a typed array of nulls.
   */
  public static final Parcelable.Creator<BaseCacheConversation> CREATOR =
      new Parcelable.Creator<BaseCacheConversation>() {
        @Override
        public BaseCacheConversation createFromParcel(Parcel source) {
          return new BaseCacheConversation(source);
        }

        @Override
        public BaseCacheConversation[] newArray(int size) {
          return new BaseCacheConversation[size];
        }
      };
}
