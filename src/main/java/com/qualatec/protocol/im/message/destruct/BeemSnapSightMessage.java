/*
 * Extends the library's sight (video) message with an integer countdown and registers it as
 * "BW:SnapSight" with the counted flag. The factory looks up file information for the URI and
 * passes it to a private constructor, which fills in the name, size, duration and local path and
 * leaves the thumbnail null. encode and the byte-array constructor add and read a "countdown" key
 * in the parent's JSON. In parcels, countdown is written after the parent's fields.
 */
package com.qualatec.protocol.im.message.destruct;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger2;
import app.util.MessageEntry;
import app.util.UriUtils;

import io.rong.imlib.MessageTag;
import io.rong.message.SightMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 阅后即焚视频消息
 */

@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:SnapSight")
public class BeemSnapSightMessage extends SightMessage {

  private static final String TAG = "BeemSnapSightMessage";


  private int countdown;

  /**
   * Logs and returns null when the context or the URI is null; otherwise it builds the message
   * from UriUtils.getFileInfo.
   */
  public static BeemSnapSightMessage obtain(Context context,Uri uri,int duration, int countdown){
    if (context == null || uri == null){
      Logger2.debug(TAG,"url or context is null");
      return null;
    }
    MessageEntry info = UriUtils.getFileInfo(context,uri);
    return new BeemSnapSightMessage(info,null,uri,duration,countdown);
  }

  /**
   * info must not be null, because its getText and getTimestamp are read here. getText supplies
   * the name, and getTimestamp is passed to setSize.
   */
  private BeemSnapSightMessage(MessageEntry info,Uri thumbUri,Uri localPath,int duration,int countdown){
    super();
    setThumbUri(thumbUri);
    setLocalPath(localPath);
    setDuration(duration);
    setName(info.getText());
    setSize(info.getTimestamp());
    setCountdown(countdown);
  }

  /**
   * When the parent's JSON cannot be parsed, the catch keeps the empty object and "{}" is encoded.
   */
  @Override public byte[] encode() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject = new JSONObject(new String(super.encode(), StandardCharsets.UTF_8));
      jsonObject.put("countdown",countdown);
    } catch (JSONException e ){

    }
    return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
  }

  /**
   * The parent parses the payload first, and the same bytes are parsed again for "countdown",
   * which defaults to 0 when absent.
   */
  public BeemSnapSightMessage(byte[] data) {
    super(data);
    String jsonString = new String(data,StandardCharsets.UTF_8);
    JSONObject jsonObject = null;
    try {
      jsonObject  =new JSONObject(jsonString);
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
   * countdown follows the parent's fields, so the Parcel constructor must read it after super(in).
   */
  @Override public void writeToParcel(Parcel dest,int flags) {
    super.writeToParcel(dest,flags);
    dest.writeInt(countdown);
  }

  public BeemSnapSightMessage(Parcel in){
    super(in);
    countdown = in.readInt();
  }

  public static final Parcelable.Creator<BeemSnapSightMessage> CREATOR = new Parcelable.Creator<BeemSnapSightMessage>(){

    @Override public BeemSnapSightMessage createFromParcel(Parcel source) {
      return new BeemSnapSightMessage(source);
    }

    @Override public BeemSnapSightMessage[] newArray(int size) {
      return new BeemSnapSightMessage[size];
    }
  };
}
