/*
 * Holds the data of one chat message (sender, send time, type, status, text, media Uris and file
 * names, link preview details and the resource type of the Uri) and moves it between Android
 * components as a Parcelable. It is a plain holder: setters fill it, getters read it, and no
 * method checks one field against another. writeToParcel and the Parcel constructor share one
 * fixed field order. The four link fields are not part of that order, so they come back null after
 * a Parcel round trip.
 */
package com.qualatec.protocol.im.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four type constants below are plain strings; this class never reads them itself, so
 * messageType accepts any value.
 */
public class WhatsAppMessage implements Parcelable {

    /**
     * TXT
     */
    public static final String TEXT_MESSAGE="TXT";

    /**
     * IMAGE_MESSAGE
     */
    public static final String IMAGE_MESSAGE="IMAGE_MESSAGE";

    /**
     * VIDEO_MESSAGE
     */
    public static final String VIDEO_MESSAGE="VIDEO_MESSAGE";

    /**
     * FILE_MESSAGE
     */
    public static final String FILE_MESSAGE="FILE_MESSAGE";

    /**
     * Message sender
     */
    private String sender;

    /**
     * Message sending time
     */
    private String sendTime;

    /**
     * Message type
     */
    private String messageType;

    /**
     * Message Status
     */
    private String sendStatus;

    /**
     * message text
     */
    private String messageText;


    /**
     * 图片或者视频路径
     */
    private Uri messageUri;

    /**
     * Local counterpart of messageUri; both are written with writeParcelable, so either may be
     * null.
     */
    private Uri localPath;

    /**
     * 媒体文件名称
     */
    private String mediaFileName;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * Extra text kept next to messageText; it is parceled right after messageText and printed by
     * toString.
     */
    private String extraMessageText;

    /**
     * url链接
     */
    private String linkUrl;

    /**
     * 链接标题
     */
    private String linkTitle;

    /**
     * url ImageUrl
     */
    private String linkImage;

    /**
     * linkDescription
     */
    private String linkDescription;

    /**
     * 物理Uri文件类型
     */
    private String uriResType;

    /**
     * Leaves out uriResType and the four link fields, so two instances that differ only in those
     * print the same.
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order of eleven fields; the Parcel constructor must read them in exactly this
        // sequence, with uriResType fourth, between messageType and messageText.
        dest.writeString(this.sender);
        dest.writeString(this.sendTime);
        dest.writeString(this.messageType);
        dest.writeString(this.uriResType);
        dest.writeString(this.messageText);
        dest.writeString(this.extraMessageText);
        dest.writeParcelable(this.messageUri, flags);
        dest.writeParcelable(this.localPath, flags);
        dest.writeString(this.mediaFileName);
        dest.writeString(this.sendStatus);
        // linkUrl, linkTitle, linkImage and linkDescription are not written, so a receiver gets
        // them as null.
        dest.writeString(this.fileName);
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public WhatsAppMessage() {
    }

    public WhatsAppMessage(Parcel in) {
        this.sender = in.readString();
        this.sendTime = in.readString();
        this.messageType = in.readString();
        this.uriResType = in.readString();
        this.messageText = in.readString();
        this.extraMessageText = in.readString();
        // Uris are read with the Uri class loader and come back null when null was written.
        this.messageUri = in.readParcelable(Uri.class.getClassLoader());
        this.localPath = in.readParcelable(Uri.class.getClassLoader());
        this.mediaFileName = in.readString();
        this.sendStatus = in.readString();
        this.fileName = in.readString();
    }

    public static final Parcelable.Creator<WhatsAppMessage> CREATOR = new Parcelable.Creator<WhatsAppMessage>() {
        @Override
        public WhatsAppMessage createFromParcel(Parcel source) {
            return new WhatsAppMessage(source);
        }

        @Override
        public WhatsAppMessage[] newArray(int size) {
            return new WhatsAppMessage[size];
        }
    };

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
}
