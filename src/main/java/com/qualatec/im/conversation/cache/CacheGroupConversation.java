/*
 * Cached conversation row that adds one SpannableString summary to the base fields. The summary is
 * parceled last, after all base fields, and both readers take it back from that position. The
 * CREATOR rebuilds this subclass, so the extra field is read as well.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class CacheGroupConversation extends BaseCacheConversation {

  //需要显示的摘要信息
  private SpannableString mPreString;

  public CacheGroupConversation() {
  }

  /**
   * Reads the base fields through super first, since the summary sits after them in the parcel.
   */
  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
    mPreString = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
  }

  @NonNull
  @Override
  public String toString() {
    return "CacheGroupConversation{" +
        "mPreString=" + mPreString +
        "};" + super.toString();
  }

  /**
   * Appends the summary after the base layout with TextUtils, so its spans are kept.
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    TextUtils.writeToParcel(this.mPreString, dest, flags);
  }

  public CacheGroupConversation(Parcel in) {
    super(in);
    this.mPreString = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
  }

  public static final Creator<CacheGroupConversation> CREATOR =
      new Creator<CacheGroupConversation>() {
        @Override
        public CacheGroupConversation createFromParcel(Parcel source) {
          return new CacheGroupConversation(source);
        }

        @Override
        public CacheGroupConversation[] newArray(int size) {
          return new CacheGroupConversation[size];
        }
      };

  public SpannableString getPreString() {
    return mPreString;
  }

  public void setPreString(SpannableString mPreString) {
    this.mPreString = mPreString;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
