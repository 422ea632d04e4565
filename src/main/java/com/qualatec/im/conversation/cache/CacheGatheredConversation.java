/*
 * Cached conversation row that carries a last target ID string and a SpannableString summary on
 * top of the base fields. When parceling, both are appended after the base fields, and
 * readFromParcel and the Parcel constructor read them back in that order, so the base layout must
 * be consumed first.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;

public class CacheGatheredConversation extends BaseCacheConversation {
  /**
   * Written with writeString, so a null value survives the round trip as null.
   */
  private String mLastTargetId;
  /**
   * 需要显示的摘要信息
   */
  private SpannableString mPreString;

  public CacheGatheredConversation() {
  }

  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
    mLastTargetId = source.readString();
    // Read after mLastTargetId because writeToParcel writes the summary second; the cast expects a
    // SpannableString.
    mPreString = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
  }

  /**
   * Prints this class's two fields first, then the base fields from super.toString().
   */
  @Override
  public String toString() {
    return "CacheGatheredConversation{" +
        "mLastTargetId='" + mLastTargetId + '\'' +
        ", mPreString=" + mPreString +
        "};" + super.toString();
  }

  /**
   * Base fields go first, then mLastTargetId, then the summary with its spans kept by TextUtils.
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.mLastTargetId);
    TextUtils.writeToParcel(this.mPreString, dest, flags);
  }

  public CacheGatheredConversation(Parcel in) {
    super(in);
    this.mLastTargetId = in.readString();
    this.mPreString = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getLastTargetId() {
    return mLastTargetId;
  }

  public SpannableString getPreString() {
    return mPreString;
  }

  public void setLastTargetId(String mLastTargetId) {
    this.mLastTargetId = mLastTargetId;
  }

  public void setPreString(SpannableString mPreString) {
    this.mPreString = mPreString;
  }

  public static final Creator<CacheGatheredConversation> CREATOR =
      new Creator<CacheGatheredConversation>() {
        @Override
        public CacheGatheredConversation createFromParcel(Parcel source) {
          return new CacheGatheredConversation(source);
        }

        @Override
        public CacheGatheredConversation[] newArray(int size) {
          return new CacheGatheredConversation[size];
        }
      };
}
