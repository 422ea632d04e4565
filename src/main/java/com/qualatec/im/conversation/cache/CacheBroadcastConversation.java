/*
 * Subtype of the cached conversation row that adds no fields, so its parcel layout is exactly the
 * base layout. Its own CREATOR lets a parcel rebuild an instance of this subclass rather than of
 * the base type.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;

public class CacheBroadcastConversation extends BaseCacheConversation {
  public CacheBroadcastConversation() {
  }

  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public CacheBroadcastConversation(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Rebuilds through the Parcel constructor, which reads only the base fields.
   */
  public static final Creator<CacheBroadcastConversation> CREATOR =
      new Creator<CacheBroadcastConversation>() {
        @Override
        public CacheBroadcastConversation createFromParcel(Parcel source) {
          return new CacheBroadcastConversation(source);
        }

        @Override
        public CacheBroadcastConversation[] newArray(int size) {
          return new CacheBroadcastConversation[size];
        }
      };
}
