/*
 * Adds no state to the base cached conversation row. Every parcel method forwards to the base, so
 * the bytes written match the base layout field for field.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;

public class CacheOfficialAccountConversation extends BaseCacheConversation {
  public CacheOfficialAccountConversation() {
  }

  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public CacheOfficialAccountConversation(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Unparcels through the Parcel constructor, so an instance written as this subtype comes back as
   * the same subtype.
   */
  public static final Creator<CacheOfficialAccountConversation> CREATOR =
      new Creator<CacheOfficialAccountConversation>() {
        @Override
        public CacheOfficialAccountConversation createFromParcel(Parcel source) {
          return new CacheOfficialAccountConversation(source);
        }

        @Override
        public CacheOfficialAccountConversation[] newArray(int size) {
          return new CacheOfficialAccountConversation[size];
        }
      };
}
