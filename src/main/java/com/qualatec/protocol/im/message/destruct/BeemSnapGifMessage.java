/*
 * Adds an integer countdown to the library's GIF message and registers the type as "BW:SnapGIF"
 * with the counted flag. encode takes the parent's JSON and adds a "countdown" key, and the
 * byte-array constructor lets the parent parse the same bytes before reading that key back. In
 * parcels, countdown is written after all of the parent's fields, and the Parcel constructor reads
 * it after super(in).
 */
package com.qualatec.protocol.im.message.destruct;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.UriUtils;

import io.rong.imlib.MessageTag;
import io.rong.message.GIFMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 阅后即焚GIF消息
 */

@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:SnapGIF")
public class BeemSnapGifMessage extends GIFMessage {

  private int countdown;

  /**
   * Returns null when UriUtils.isValidUri rejects the URI, so callers must check the result before
   * sending.
   */
  public static BeemSnapGifMessage obtain(Uri localUri, int countdown){
    if (UriUtils.isValidUri(localUri)){
      return new BeemSnapGifMessage(localUri,countdown);
    } else {
      return null;
    }
  }

  private BeemSnapGifMessage(Uri localUri, int countdown){
    super();
    setLocalUri(localUri);
    setCountdown(countdown);
  }

  /**
   * If the parent's bytes do not parse as JSON, the catch leaves jsonObject as the initial empty
   * object. The result is then the bytes of "{}", with no countdown key.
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
   * optInt returns 0 when the key is missing. A payload without "countdown" therefore decodes with
   * countdown 0.
   */
  public BeemSnapGifMessage(byte[] data) {
    super(data);
    String jsonString = new String(data,StandardCharsets.UTF_8);
    JSONObject jsonObject  = null;
    try {
      jsonObject = new JSONObject(jsonString);
      countdown = jsonObject.optInt("countdown");
    } catch (JSONException e) {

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
   * The countdown int goes after the parent's fields, so any change in order must also be made in
   * the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest,int flags) {
    super.writeToParcel(dest,flags);
    dest.writeInt(countdown);
  }

  public BeemSnapGifMessage(Parcel in){
    super(in);
    countdown = in.readInt();
  }

  public static final Parcelable.Creator<BeemSnapGifMessage> CREATOR = new Parcelable.Creator<BeemSnapGifMessage>(){

    @Override public BeemSnapGifMessage createFromParcel(Parcel source) {
      return new BeemSnapGifMessage(source);
    }

    @Override public BeemSnapGifMessage[] newArray(int size) {
      return new BeemSnapGifMessage[size];
    }
  };
}
