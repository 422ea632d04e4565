/*
 * Holds one chat message's fields and moves them across Android parcels: sender, time, type, text,
 * two URIs, media file name, send status, link-preview data and file name. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, since a parcel carries no
 * field names. The four link fields are reached only through their getters and setters.
 */
package com.qualatec.common.business.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class WhatsAppMessage implements Parcelable {
    /**
     * Fixed type values. The text value is "TXT" while the other three repeat their constant
     * names, so compare against the constants rather than guessed literals.
     */
    public static final String TEXT_MESSAGE = "TXT";
    public static final String IMAGE_MESSAGE = "IMAGE_MESSAGE";
    public static final String FILE_MESSAGE = "FILE_MESSAGE";
    public static final String VIDEO_MESSAGE = "VIDEO_MESSAGE";

    private String sender;
    private String sendTime;
    private String messageType;
    private String uriResType;
    private String messageText;
    private String extraMessageText;
    /**
     * messageUri and localPath are the only non-string fields, and they travel as Parcelable
     * values rather than strings.
     */
    private Uri messageUri;
    private Uri localPath;
    private String mediaFileName;
    private String sendStatus;

    private String linkUrl;
    private String linkTitle;
    private String linkDescription;
    private String linkImage;

    private String fileName;

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild an instance and
     * newArray for typed arrays.
     */
    public static final Creator<WhatsAppMessage> CREATOR = new Creator<WhatsAppMessage>() {
        @Override
        public WhatsAppMessage createFromParcel(Parcel in) {
            return new WhatsAppMessage(in);
        }

        @Override
        public WhatsAppMessage[] newArray(int size) {
            return new WhatsAppMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: six strings, two Uris, then three strings.
     * Uri's class loader is passed so the Uri values can be instantiated, and a null Uri written
     * by writeParcelable comes back as null.
     */
    public WhatsAppMessage(Parcel in) {
        this.sender = in.readString();
        this.sendTime = in.readString();
        this.messageType = in.readString();
        this.uriResType = in.readString();
        this.messageText = in.readString();
        this.extraMessageText = in.readString();
        this.messageUri = in.readParcelable(Uri.class.getClassLoader());
        this.localPath = in.readParcelable(Uri.class.getClassLoader());
        this.mediaFileName = in.readString();
        this.sendStatus = in.readString();
        this.fileName = in.readString();
    }

    /**
     * Each write must keep its position relative to the constructor's reads; a new field has to go
     * in at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sender);
        dest.writeString(this.sendTime);
        dest.writeString(this.messageType);
        dest.writeString(this.uriResType);
        dest.writeString(this.messageText);
        dest.writeString(this.extraMessageText);
        // The flags are passed through to the Uri's own parcel writing.
        dest.writeParcelable(this.messageUri, flags);
        dest.writeParcelable(this.localPath, flags);
        dest.writeString(this.mediaFileName);
        dest.writeString(this.sendStatus);
        dest.writeString(this.fileName);
    }

    /**
     * Leaves every field null; callers fill it in with the setters.
     */
    public WhatsAppMessage() {
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getExtraMessageText() {
        return extraMessageText;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public String getMediaFileName() {
        return mediaFileName;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMessageType() {
        return messageType;
    }

    public Uri getMessageUri() {
        return messageUri;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSender() {
        return sender;
    }

    public String getUriResType() {
        return uriResType;
    }

    public void setExtraMessageText(String extraMessageText) {
        this.extraMessageText = extraMessageText;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public void setMediaFileName(String mediaFileName) {
        this.mediaFileName = mediaFileName;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageUri(Uri messageUri) {
        this.messageUri = messageUri;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setUriResType(String uriResType) {
        this.uriResType = uriResType;
    }

    /**
     * Debug text only; it is not parsed back by this class.
     */
    @Override
    public String toString() {
        return "WhatsAppMessage{" +
               "sender='" + sender + '\'' +
               ", sendTime='" + sendTime + '\'' +
               ", messageType='" + messageType + '\'' +
               ", messageText='" + messageText + '\'' +
               ", fileName='" + fileName + '\'' +
               ", extraMessageText='" + extraMessageText + '\'' +
               ", messageUri=" + messageUri +
               ", localPath=" + localPath +
               ", mediaFileName='" + mediaFileName + '\'' +
               ", sendStatus='" + sendStatus + '\'' +
               '}';
    }
}
