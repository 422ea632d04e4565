/*
 * Carries a team-leave notice with oid, an operate code compared against OPERATE_QUIT ("4") or
 * OPERATE_KICKED ("3"), a ts string, and dissolve, compared against DISSOLVE_NORMAL (0) and
 * DISSOLVE_TEAM (1). encode writes these fields, the inherited extra and the sender's user info as
 * UTF-8 JSON, and the byte[] constructor reads the same keys back. writeToParcel and the Parcel
 * constructor copy the same six values in one fixed order.
 */
package com.qualatec.protocol.im.message.org;

import android.os.Parcel;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:LeaveTeamNtf", flag = MessageTag.STATUS)
public class BeemLeaveTeamNotificationMessage extends MessageContent {
   /**
    * Assigned in the static block at the end of the class. Class initialisation runs that block
    * before any method can log with it.
    */
   private static final String TAG;
   private static final String JSON_NAME_OID = "oid";
   private static final String JSON_NAME_OPERATE = "operate";
   private static final String JSON_NAME_TS = "ts";
   private static final String JSON_NAME_EXTRA = "extra";
   private static final String JSON_NAME_USER = "user";
   private static final String JSON_NAME_DISSOLVE = "dissolve";
   /**
    * Starts as the empty string, and the byte[] constructor only overwrites it with a non-empty
    * value. A message rebuilt from JSON without oid therefore reports "" rather than null, while
    * operate and ts have no such default and stay null.
    */
   private String oid = "";
   private String operate;
   private String ts;
   private int dissolve;
   public static final int DISSOLVE_NORMAL = 0;
   public static final int DISSOLVE_TEAM = 1;
   public static final String OPERATE_QUIT = "4";
   /**
    * 踢出团队
    */
   public static final String OPERATE_KICKED = "3";
   public static final Creator<BeemLeaveTeamNotificationMessage> CREATOR = new Creator<BeemLeaveTeamNotificationMessage>() {
      public BeemLeaveTeamNotificationMessage createFromParcel(Parcel source) {
         return new BeemLeaveTeamNotificationMessage(source);
      }

      public BeemLeaveTeamNotificationMessage[] newArray(int size) {
         return new BeemLeaveTeamNotificationMessage[size];
      }
   };

   /**
    * Reads in the exact order writeToParcel writes: oid, operate, ts, extra, dissolve, then user
    * info. setExtra and getExtra come from MessageContent, since this class declares neither.
    */
   public BeemLeaveTeamNotificationMessage(Parcel in) {
      this.setOid(ParcelUtils.readString(in));
      this.setOperate(ParcelUtils.readString(in));
      this.setTs(ParcelUtils.readString(in));
      this.setExtra(ParcelUtils.readString(in));
      this.setDissolve(ParcelUtils.readInt(in));
      this.setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
   }

   public byte[] encode() {
      // Empty oid, operate and ts are left out, while dissolve is always written, so a receiver
      // sees 0 (DISSOLVE_NORMAL) when it was never set. A non-empty extra is written too, as the
      // byte[] constructor reads it back.
      JSONObject jsonObject = new JSONObject();

      try {
         if(!TextUtils.isEmpty(this.getOid())) {
            jsonObject.put("oid", this.getOid());
         }

         if(!TextUtils.isEmpty(this.getOperate())) {
            jsonObject.put("operate", this.getOperate());
         }

         if(!TextUtils.isEmpty(this.getTs())) {
            jsonObject.put("ts", this.getTs());
         }

         if(!TextUtils.isEmpty(this.getExtra())) {
            jsonObject.put("extra", this.getExtra());
         }

         // The user info is written as a nested object, which the byte[] constructor reads back
         // with getJSONObject.
         if(this.getJSONUserInfo() != null) {
            jsonObject.putOpt("user", this.getJSONUserInfo());
         }

         jsonObject.put("dissolve", this.getDissolve());
      } catch (JSONException e) {
         Logger2.debug(TAG, "JSONException " + e.getMessage());
      }

      return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
   }

   public String toString() {
      return "BeemLeaveTeamNotifucationMessage{oid='" + this.oid + '\'' + ", operate='" + this.operate + '\'' + ", ts='" + this.ts + '\'' +
              ", dissolve=" + this.dissolve + '}';
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      ParcelUtils.writeString(dest, this.getOid());
      ParcelUtils.writeString(dest, this.getOperate());
      ParcelUtils.writeString(dest, this.getTs());
      ParcelUtils.writeString(dest, this.getExtra());
      ParcelUtils.writeInt(dest, this.getDissolve());
      ParcelUtils.writeParcelable(dest, this.getUserInfo());
   }

   public BeemLeaveTeamNotificationMessage(byte[] data) {
      // The StandardCharsets overload of the String constructor declares no
      // UnsupportedEncodingException, so no catch is needed for decoding here.
      String jsonStr = new String(data, StandardCharsets.UTF_8);

      try {
         JSONObject jsonObject = new JSONObject(jsonStr);
         if(jsonObject.has("oid") && !TextUtils.isEmpty(jsonObject.optString("oid"))) {
            this.setOid(jsonObject.optString("oid"));
         }

         if(jsonObject.has("operate")) {
            this.setOperate(jsonObject.optString("operate"));
         }

         if(jsonObject.has("ts")) {
            this.setTs(jsonObject.optString("ts"));
         }

         if(jsonObject.has("extra")) {
            this.setExtra(jsonObject.optString("extra"));
         }

         // getJSONObject throws if "user" is not an object, and the catch below then skips the
         // dissolve step, so dissolve stays 0. Example: {"oid":"a","user":"x","dissolve":1} yields
         // oid "a" and dissolve 0.
         if(jsonObject.has("user")) {
            JSONObject userJson = jsonObject.getJSONObject("user");
            UserInfo userInfo = this.parseJsonToUserInfo(userJson);
            this.setUserInfo(userInfo);
         }

         if(jsonObject.has("dissolve")) {
            // optInt coerces a numeric string, so "1" gives 1. A value it cannot read gives 0, the
            // same as DISSOLVE_NORMAL.
            this.setDissolve(jsonObject.optInt("dissolve"));
         }
      } catch (JSONException e) {
         Logger2.debug(TAG, "JSONException " + e.getMessage());
      }

   }

   public int getDissolve() {
      return this.dissolve;
   }

   public String getOid() {
      return this.oid;
   }

   public String getOperate() {
      return this.operate;
   }

   public String getTs() {
      return this.ts;
   }

   public void setDissolve(int dissolve) {
      this.dissolve = dissolve;
   }

   public void setOid(String oid) {
      this.oid = oid;
   }

   public void setOperate(String operate) {
      this.operate = operate;
   }

   public void setTs(String ts) {
      this.ts = ts;
   }

   static {
      TAG = BeemLeaveTeamNotificationMessage.class.getSimpleName();
   }
}
