/*
 * Represents a message that points back to an earlier message by three values: its ID, its
 * timestamp and its object name. For the wire, the whole object is turned into Gson JSON by encode
 * and read back by the byte-array constructor. For Android parcels, writeToParcel, readFromParcel
 * and the Parcel constructor use one fixed field order that all three must share. The MessageTag
 * marks the type as persisted under the name "BW:SnapExpired".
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
 * description: 阅后即焚签收消息
 */
@MessageTag(flag = MessageTag.ISPERSISTED, value = "BW:SnapExpired")
public class BeemSnapExpiredMessage extends MessageContent {

  //相应的原始消息ID
  private String originalMessageId;

  //原始消息时间戳
  private long originalTimestamp;

  //原始消息的OBJ
  private String originalObjName;

  public BeemSnapExpiredMessage() {

  }

  /**
   * The arguments come in the order ID, object name, timestamp, which is not the order of the
   * setter calls below. Callers must pass the object name second and the timestamp third.
   */
  public static BeemSnapExpiredMessage obtain(String originalMessageId,String originalObjname,long originalTimestamp){
    BeemSnapExpiredMessage message = new BeemSnapExpiredMessage();
    message.setOriginalMessageId(originalMessageId);
    message.setOriginalTimestamp(originalTimestamp);
    message.setOriginalObjName(originalObjname);
    return message;
  }

  /**
   * Gson serializes all three fields as one JSON object. An empty JSON string gives a zero-length
   * array instead of the bytes of "".
   */
  @Override public byte[] encode() {
    String jsonString = GsonUtils.toJson(this);
    if (TextUtils.isEmpty(jsonString)) return new byte[0];
    return jsonString.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * The JSON is parsed into a temporary instance and its fields are copied into this one. When
   * fromJson returns null, the fields keep their defaults: null ID, null object name and timestamp
   * 0.
   */
  public BeemSnapExpiredMessage(byte[] data) {
    String jsonString = new String(data,StandardCharsets.UTF_8);
    BeemSnapExpiredMessage message = GsonUtils.fromJson(jsonString,BeemSnapExpiredMessage.class);
    if (message != null){
      this.originalMessageId = message.originalMessageId;
      this.originalTimestamp = message.originalTimestamp;
      this.originalObjName = message.originalObjName;
    }
  }

  public String getOriginalMessageId() {
    return originalMessageId;
  }

  public void setOriginalMessageId(String originalMessageId) {
    this.originalMessageId = originalMessageId;
  }

  public long getOriginalTimestamp() {
    return originalTimestamp;
  }

  public void setOriginalTimestamp(long originalTimestamp) {
    this.originalTimestamp = originalTimestamp;
  }

  public String getOriginalObjName() {
    return originalObjName;
  }

  public void setOriginalObjName(String originalObjName) {
    this.originalObjName = originalObjName;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Reads in the order object name, message ID, timestamp. This must match writeToParcel exactly,
   * or the strings and the long are read from the wrong positions.
   */
  public void readFromParcel(Parcel in) {
    originalObjName = in.readString();
    originalMessageId = in.readString();
    originalTimestamp = in.readLong();
  }

  @Override public void writeToParcel(Parcel dest,int flags) {
    dest.writeString(originalObjName);
    dest.writeString(originalMessageId);
    dest.writeLong(originalTimestamp);
  }

  /**
   * Uses the same read order as readFromParcel. CREATOR rebuilds instances through this
   * constructor.
   */
  public BeemSnapExpiredMessage(Parcel in){
    originalObjName = in.readString();
    originalMessageId = in.readString();
    originalTimestamp = in.readLong();
  }

  public static final Parcelable.Creator<BeemSnapExpiredMessage> CREATOR = new Parcelable.Creator<BeemSnapExpiredMessage>(){

    @Override public BeemSnapExpiredMessage createFromParcel(Parcel source) {
      return new BeemSnapExpiredMessage(source);
    }

    @Override public BeemSnapExpiredMessage[] newArray(int size) {
      return new BeemSnapExpiredMessage[size];
    }
  };
}
