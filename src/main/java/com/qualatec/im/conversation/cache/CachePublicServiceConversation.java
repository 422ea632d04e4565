/*
 * Cached conversation row subtype that keeps only the base fields; readFromParcel, writeToParcel
 * and the Parcel constructor all pass straight to the base implementations.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;

public class CachePublicServiceConversation extends BaseCacheConversation {
  public CachePublicServiceConversation() {
  }

  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public CachePublicServiceConversation(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Has its own CREATOR so the framework can build this exact subtype, reading just the base
   * fields.
   */
  public static final Creator<CachePublicServiceConversation> CREATOR =
      new Creator<CachePublicServiceConversation>() {
        @Override
        public CachePublicServiceConversation createFromParcel(Parcel source) {
          return new CachePublicServiceConversation(source);
        }

        @Override
        public CachePublicServiceConversation[] newArray(int size) {
          return new CachePublicServiceConversation[size];
        }
      };
}
