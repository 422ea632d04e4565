/*
 * Holds one message's data so that a list of them can travel inside ForwardParams: sender, time,
 * type, text, content and local Uris, file names, send status and link preview fields. Instances
 * are built with the no-argument constructor and setters, or rebuilt from a Parcel, and
 * writeToParcel and the Parcel constructor share one field order. No field is checked or required,
 * so any getter may return null.
 */
package com.qualatec.common.business.forward.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class WhatsAppMessage implements Parcelable {
    /**
     * String codes for messageType; setMessageType accepts any string, so nothing enforces these
     * four values.
     */
    public static final String TEXT_MESSAGE = "TXT";
    public static final String IMAGE_MESSAGE = "IMAGE_MESSAGE";
    public static final String FILE_MESSAGE = "FILE_MESSAGE";
    public static final String VIDEO_MESSAGE = "VIDEO_MESSAGE";
    private String sender;
    private String sendTime;
    private String messageType;
    private String messageText;
    /**
     * messageUri and localPath are parcelled as Parcelables, while every other field is a plain
     * string.
     */
    private Uri messageUri;
    private String uriResType;
    private Uri localPath;
    private String mediaFileName;
    private String sendStatus;
    private String fileName;
    private String extraMessageText;
    private String linkUrl;
    private String linkTitle;
    private String linkDescription;
    private String linkImage;

    /**
     * The order here must match writeToParcel exactly: sender, sendTime, messageType and
     * uriResType come first, then messageText and extraMessageText before the two Uris, which
     * differs from the field declaration order.
     */
    public WhatsAppMessage(Parcel parcel) {
        sender = parcel.readString();
        sendTime = parcel.readString();
        messageType = parcel.readString();
        uriResType = parcel.readString();
        messageText = parcel.readString();
        extraMessageText = parcel.readString();
        // Uri's class loader is passed so readParcelable can find the concrete Uri subclass; a
        // null Uri that was written out comes back null.
        messageUri = parcel.readParcelable(Uri.class.getClassLoader());
        localPath = parcel.readParcelable(Uri.class.getClassLoader());
        mediaFileName = parcel.readString();
        sendStatus = parcel.readString();
        fileName = parcel.readString();
        linkUrl = parcel.readString();
        linkTitle = parcel.readString();
        linkDescription = parcel.readString();
        linkImage = parcel.readString();
    }
    /**
     * Empty constructor for building a message field by field with setters; every field starts
     * null.
     */
    public WhatsAppMessage() {

    }

    /**
     * Lets ForwardParams rebuild its list through createTypedArrayList(WhatsAppMessage.CREATOR).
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
     * Returns 0; neither the strings nor the Uris are flagged as carrying file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int argument is passed unchanged to both Uri writes as their flags; strings are written
     * directly, null included.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sender);
        parcel.writeString(sendTime);
        parcel.writeString(messageType);
        parcel.writeString(uriResType);
        parcel.writeString(messageText);
        parcel.writeString(extraMessageText);
        parcel.writeParcelable(messageUri, i);
        parcel.writeParcelable(localPath, i);
        parcel.writeString(mediaFileName);
        parcel.writeString(sendStatus);
        parcel.writeString(fileName);
        parcel.writeString(linkUrl);
        parcel.writeString(linkTitle);
        parcel.writeString(linkDescription);
        parcel.writeString(linkImage);
    }

    /**
     * Prints ten of the fifteen fields: uriResType and the four link fields are left out, so two
     * messages can print the same yet still differ.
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
