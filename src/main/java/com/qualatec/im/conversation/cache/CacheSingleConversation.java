/*
 * Subtype of the cached conversation row without extra fields. Parceling and unparceling reuse the
 * base code unchanged, so the layout is the base one.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;

public class CacheSingleConversation extends BaseCacheConversation {

  public CacheSingleConversation() {
  }

  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public CacheSingleConversation(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Builds instances of this subtype from a parcel that holds only the base fields.
   */
  public static final Creator<CacheSingleConversation> CREATOR =
      new Creator<CacheSingleConversation>() {
        @Override
        public CacheSingleConversation createFromParcel(Parcel source) {
          return new CacheSingleConversation(source);
        }

        @Override
        public CacheSingleConversation[] newArray(int size) {
          return new CacheSingleConversation[size];
        }
      };
}
