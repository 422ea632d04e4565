/*
 * Subtype of the cached conversation row with no fields of its own. Its read and write methods
 * only delegate to the base class, so its parcel holds the base layout unchanged.
 */
package com.qualatec.im.conversation.cache;

import android.os.Parcel;

public class CacheEncryptedConversation extends BaseCacheConversation {
  public CacheEncryptedConversation() {
  }

  public void readFromParcel(Parcel source) {
    super.readFromParcel(source);
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public CacheEncryptedConversation(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A dedicated CREATOR makes unparceling return this subtype instead of the base class.
   */
  public static final Creator<CacheEncryptedConversation> CREATOR =
      new Creator<CacheEncryptedConversation>() {
        @Override
        public CacheEncryptedConversation createFromParcel(Parcel source) {
          return new CacheEncryptedConversation(source);
        }

        @Override
        public CacheEncryptedConversation[] newArray(int size) {
          return new CacheEncryptedConversation[size];
        }
      };
}
