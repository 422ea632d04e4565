/*
 * Carries three values tied to another message: that message's UId, a local open time and a
 * remaining countdown. The MessageTag registers the type as "BW:SnapMedia" with the status flag.
 * Wire form is the Gson JSON of the whole object, produced by encode and read back by the
 * byte-array constructor. Parcels use the fixed order UId, open time, countdown in writeToParcel,
 * readFromParcel and the Parcel constructor.
 */
package com.qualatec.protocol.im.message.destruct;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.GsonUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * description: 可阅读音频视频消息
 */
@MessageTag(flag = MessageTag.STATUS, value = "BW:SnapMedia")
public class BeemSnapMediaMessage extends MessageContent {

  //所关联的消息
  private String messageUId;

  //本地打开的时间
  private long openTime;

  //剩余时间
  private int countdown;

  public BeemSnapMediaMessage() {

  }

  /**
   * All three fields are serialized by Gson. An empty JSON result gives a zero-length array.
   */
  @Override public byte[] encode() {
    String jsonString = GsonUtils.toJson(this);
    if (TextUtils.isEmpty(jsonString)) return new byte[0];
    return jsonString.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Fields are copied from a temporary instance that Gson parses. When fromJson returns null,
   * messageUId stays null and openTime and countdown stay 0.
   */
  public BeemSnapMediaMessage(byte[] data) {
    String jsonString = new String(data,StandardCharsets.UTF_8);
    BeemSnapMediaMessage message = GsonUtils.fromJson(jsonString,BeemSnapMediaMessage.class);
    if (message != null){
      this.messageUId = message.messageUId;
      this.openTime = message.openTime;
      this.countdown = message.countdown;
    }
  }

  public String getMessageUId() {
    return messageUId;
  }

  public void setMessageUId(String messageUId) {
    this.messageUId = messageUId;
  }

  public long getOpenTime() {
    return openTime;
  }

  public void setOpenTime(long openTime) {
    this.openTime = openTime;
  }

  public int getCountdown() {
    return countdown;
  }

  public void setCountdown(int countdown) {
    this.countdown = countdown;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The read order string, long, int must mirror writeToParcel. A mismatch shifts every field that
   * follows.
   */
  public void readFromParcel(Parcel in) {
    messageUId = in.readString();
    openTime = in.readLong();
    countdown = in.readInt();
  }

  /**
   * This order is shared with readFromParcel and the Parcel constructor, which CREATOR calls.
   */
  @Override public void writeToParcel(Parcel dest,int flags) {
    dest.writeString(messageUId);
    dest.writeLong(openTime);
    dest.writeInt(countdown);
  }

  public BeemSnapMediaMessage(Parcel in){
    messageUId = in.readString();
    openTime = in.readLong();
    countdown = in.readInt();
  }

  public static final Parcelable.Creator<BeemSnapMediaMessage> CREATOR = new Parcelable.Creator<BeemSnapMediaMessage>(){

    @Override public BeemSnapMediaMessage createFromParcel(Parcel source) {
      return new BeemSnapMediaMessage(source);
    }

    @Override public BeemSnapMediaMessage[] newArray(int size) {
      return new BeemSnapMediaMessage[size];
    }
  };
}
