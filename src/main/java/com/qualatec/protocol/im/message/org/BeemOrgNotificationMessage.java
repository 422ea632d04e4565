/*
 * Carries an organisation notice with uid, orgId, name, message, a ts string, a content string and
 * extra. Outside code creates instances through obtain, because the no-argument constructor is
 * private; the byte[] and Parcel constructors rebuild them. encode writes a UTF-8 JSON object
 * keyed by the public constants, plus user info, mention info and the burn-after-read flag and
 * duration held by MessageContent, and the byte[] constructor reads those keys back. writeToParcel
 * and the Parcel constructor copy all eleven values in one fixed order.
 */
package com.qualatec.protocol.im.message.org;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BW:OrgAprNtf", flag = MessageTag.ISCOUNTED)
public class BeemOrgNotificationMessage extends MessageContent {
   private static final String TAG = "BeemOrgNotificationMessage";
   /**
    * These constants are the JSON keys used by both encode and the byte[] constructor, so renaming
    * one changes the format on both sides.
    */
   public static final String UID = "uid";
   public static final String ORGID = "orgId";
   public static final String NAME = "name";
   public static final String MESSAGE = "message";
   public static final String TS = "ts";
   public static final String CONTENT = "content";
   public static final String EXTRA = "extra";
   public static final String USER = "user";
   public static final Parcelable.Creator<BeemOrgNotificationMessage> CREATOR = new Parcelable.Creator<BeemOrgNotificationMessage>() {
      public BeemOrgNotificationMessage createFromParcel(Parcel source) {
         return new BeemOrgNotificationMessage(source);
      }

      public BeemOrgNotificationMessage[] newArray(int size) {
         return new BeemOrgNotificationMessage[size];
      }
   };
   private String uid;
   private String orgId;
   private String name;
   private String message;
   private String ts;
   private String content;
   /**
    * Paired with an override of getExtra, so callers going through MessageContent read this field.
    */
   protected String extra;

   /**
    * Private so that outside code goes through obtain; the Parcel and byte[] constructors are the
    * only other ways to build an instance.
    */
   private BeemOrgNotificationMessage() {
   }

   /**
    * Stores the arguments as given, with no checks. Null or empty values are left to encode, which
    * drops the empty optional ones.
    */
   public static BeemOrgNotificationMessage obtain(String uid, String orgId, String name, String message, String ts, String content, String extra) {
      BeemOrgNotificationMessage beemOrgNotificationMessage = new BeemOrgNotificationMessage();
      beemOrgNotificationMessage.uid = uid;
      beemOrgNotificationMessage.orgId = orgId;
      beemOrgNotificationMessage.name = name;
      beemOrgNotificationMessage.message = message;
      beemOrgNotificationMessage.ts = ts;
      beemOrgNotificationMessage.content = content;
      beemOrgNotificationMessage.extra = extra;
      return beemOrgNotificationMessage;
   }

   public byte[] encode() {
      JSONObject jsonObject = new JSONObject();
      try {
         // uid and orgId are put unconditionally. Android's JSONObject.put removes the key when
         // the value is null, so a null uid is simply missing from the output.
         jsonObject.put(UID, uid);
         jsonObject.put(ORGID, orgId);
         if (!TextUtils.isEmpty(name)) {
            jsonObject.put(NAME, name);
         }

         if (!TextUtils.isEmpty(message)) {
            jsonObject.put(MESSAGE, message);
         }

         if (!TextUtils.isEmpty(ts)) {
            jsonObject.put(TS, ts);
         }

         if (!TextUtils.isEmpty(content)) {
            jsonObject.put(CONTENT, content);
         }

         if (!TextUtils.isEmpty(extra)) {
            jsonObject.put(EXTRA, extra);
         }

         if (getJSONUserInfo() != null) {
            jsonObject.putOpt(USER, getJSONUserInfo());
         }

         if (getJsonMentionInfo() != null) {
            jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());
         }

         // The burn-after-read state comes from MessageContent and is always written. It is false
         // and 0 when never set.
         jsonObject.put("isBurnAfterRead", this.isDestruct());
         jsonObject.put("burnDuration", this.getDestructTime());
      } catch (JSONException e) {
         Logger2.debug(TAG, "JSONException " + e.getMessage());
      }

      String jsonString = jsonObject.toString();

      try {
         return jsonString.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
         Logger2.error(TAG, "UnsupportedEncodingException ", e);
         return null;
      }
   }

   public String toString() {
      return "BeemOrgNotificationMessage{uid=\'" + this.uid + '\'' + ", orgId=\'" + this.orgId + '\'' + ", name=\'" + this.name + '\'' + ", message=\'" + this.message + '\'' + ", ts=\'" + this.ts + '\'' + ", content=\'" + this.content + '\'' + ", extra=\'" + this.extra + '\'' + '}';
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      ParcelUtils.writeString(dest, this.uid);
      ParcelUtils.writeString(dest, this.orgId);
      ParcelUtils.writeString(dest, this.name);
      ParcelUtils.writeString(dest, this.message);
      ParcelUtils.writeString(dest, this.ts);
      ParcelUtils.writeString(dest, this.content);
      ParcelUtils.writeString(dest, this.extra);
      ParcelUtils.writeParcelable(dest, this.getUserInfo());
      ParcelUtils.writeParcelable(dest, this.getMentionedInfo());
      // The boolean is stored as 1 or 0 and read back by comparing with 1, in the slot the Parcel
      // constructor expects.
      ParcelUtils.writeInt(dest, this.isDestruct() ? 1 : 0);
      ParcelUtils.writeLong(dest, this.getDestructTime());
   }

   /**
    * Must read in the same order writeToParcel writes: seven strings, user info, mention info, the
    * destruct flag, then the destruct time.
    */
   public BeemOrgNotificationMessage(Parcel in) {
      this.uid = ParcelUtils.readString(in);
      this.orgId = ParcelUtils.readString(in);
      this.name = ParcelUtils.readString(in);
      this.message = ParcelUtils.readString(in);
      this.ts = ParcelUtils.readString(in);
      this.content = ParcelUtils.readString(in);
      this.extra = ParcelUtils.readString(in);
      this.setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
      this.setMentionedInfo(ParcelUtils.readParcelable(in, MentionedInfo.class));
      this.setDestruct(ParcelUtils.readInt(in) == 1);
      this.setDestructTime(ParcelUtils.readLong(in));
   }

   public BeemOrgNotificationMessage(byte[] data) {
      String jsonStr;
      try {
         jsonStr = new String(data, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         jsonStr = null;
         Logger2.error(TAG, "UnsupportedEncodingException ", e);
      }
      try {
         JSONObject jsonObject = new JSONObject(jsonStr);
         // optString returns "" for a missing key, so after decoding these five fields are empty
         // strings rather than null. content and extra stay null when absent. Example: {"uid":"7"}
         // yields uid "7", orgId "" and content null.
         setUid(jsonObject.optString(UID));
         setOrgId(jsonObject.optString(ORGID));
         setName(jsonObject.optString(NAME));
         setMessage(jsonObject.optString(MESSAGE));
         setTs(jsonObject.optString(TS));
         if (jsonObject.has(CONTENT)) {
            setContent(jsonObject.optString(CONTENT));
         }

         if (jsonObject.has("extra")) {
            setExtra(jsonObject.optString("extra"));
         }

         // getJSONObject throws when the value is not an object. The catch then skips
         // mentionedInfo and the burn fields, which keep their defaults.
         if (jsonObject.has(USER)) {
            JSONObject json_user = jsonObject.getJSONObject(USER);
            UserInfo user = this.parseJsonToUserInfo(json_user);
            this.setUserInfo(user);
         }

         if (jsonObject.has("mentionedInfo")) {
            setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
         }

         if (jsonObject.has("isBurnAfterRead")) {
            // getBoolean and getLong throw on values they cannot coerce, which ends the parse at
            // that point. burnDuration is read last, so a bad isBurnAfterRead value means
            // burnDuration is never read.
            setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
         }

         if (jsonObject.has("burnDuration")) {
            setDestructTime(jsonObject.getLong("burnDuration"));
         }

      } catch (JSONException e) {
         Logger2.debug(TAG, "JSONException " + e.getMessage());
      }
   }

   public String getContent() {
      return this.content;
   }

   @Override
   public String getExtra() {
      return this.extra;
   }

   public void setExtra(String extra) {
      this.extra = extra;
   }

   public void setOrgId(String orgId) {
      this.orgId = orgId;
   }

   public void setUid(String uid) {
      this.uid = uid;
   }

   public String getName() {
      return this.name;
   }

   public String getMessage() {
      return this.message;
   }

   public String getTs() {
      return this.ts;
   }

   public String getUid() {
      return this.uid;
   }

   public String getOrgId() {
      return this.orgId;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setTs(String ts) {
      this.ts = ts;
   }

   public void setContent(String content) {
      this.content = content;
   }
}
