/*
 * Extends the library's image message with an integer countdown and registers it as "BW:SnapImage"
 * with the counted flag. The factory builds messages through two private constructors that set the
 * thumbnail URI, the local path, the full-image flag and the countdown. encode adds a "countdown"
 * key to the parent's JSON output, and the byte-array constructor reads that key back from the
 * same bytes the parent has parsed. In parcels, countdown follows the parent's fields.
 */
package com.qualatec.protocol.im.message.destruct;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.message.ImageMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 阅后即焚图片消息
 */


@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:SnapImage")
public class BeemSnapImageMessage extends ImageMessage {

  private int countdown;

  /**
   * The single localUri is used as both the thumbnail URI and the local path, through the
   * three-argument constructor.
   */
  public static BeemSnapImageMessage obtain(Uri localUri,boolean isFull,int countdown){
    return new BeemSnapImageMessage(localUri,isFull,countdown);
  }

  /**
   * Passes thumbUri twice, so the thumbnail and the local path point to the same file.
   */
  private BeemSnapImageMessage(Uri thumbUri,boolean isFull,int countdown){
    this(thumbUri,thumbUri,isFull,countdown);
  }

  private BeemSnapImageMessage(Uri thumbUri,Uri localPath,boolean isFull,int countdown){
    super();
    setThumUri(thumbUri);
    setLocalPath(localPath);
    setIsFull(isFull);
    setCountdown(countdown);
  }

  /**
   * If the parent's output is not valid JSON, the initial empty object is kept and the bytes of
   * "{}" are returned.
   */
  @Override public byte[] encode() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject = new JSONObject(new String(super.encode(), StandardCharsets.UTF_8));
      jsonObject.put("countdown",countdown);
    } catch (JSONException e){

    }
    return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
  }

  /**
   * The parent decodes its own fields from data first, and then the bytes are parsed again only
   * for "countdown". A missing key gives 0.
   */
  public BeemSnapImageMessage(byte[] data){
    super(data);
    String jsonString = new String(data,StandardCharsets.UTF_8);
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(jsonString);
      countdown = jsonObject.optInt("countdown");
    } catch (JSONException e){

    }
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
   * countdown is appended after the parent's data. The Parcel constructor reads it after super(in)
   * in the same order.
   */
  @Override public void writeToParcel(Parcel dest,int flags) {
    super.writeToParcel(dest,flags);
    dest.writeInt(countdown);
  }

  public BeemSnapImageMessage(Parcel in ){
    super(in);
    countdown = in.readInt();
  }

  public static final Parcelable.Creator<BeemSnapImageMessage> CREATOR = new Parcelable.Creator<BeemSnapImageMessage>(){

    @Override public BeemSnapImageMessage createFromParcel(Parcel source) {
      return new BeemSnapImageMessage(source);
    }

    @Override public BeemSnapImageMessage[] newArray(int size) {
      return new BeemSnapImageMessage[size];
    }
  };
}
