/*
 * Describes one message for a share, with sender, send time, type, text, media or file URIs with
 * name, size and duration, and link preview fields, and makes it Parcelable so ForwardParams can
 * carry a list of them. The no-argument constructor leaves every field unset and setters fill them
 * one at a time. Nothing here checks that the filled fields fit the chosen messageType.
 * writeToParcel and the Parcel constructor handle the same seventeen values in one fixed order,
 * which must stay matched.
 */
package com.qualatec.protocol.forward.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class WhatsAppMessage implements Parcelable {
    /**
     * These are the type strings. The text type's value is TXT rather than a longer name, and
     * comparisons must use these strings exactly. messageType itself is a free String, so other
     * values are not rejected.
     */
    public static final String TEXT_MESSAGE = "TXT";
    public static final String IMAGE_MESSAGE = "IMAGE_MESSAGE";
    public static final String VIDEO_MESSAGE = "VIDEO_MESSAGE";
    public static final String FILE_MESSAGE = "FILE_MESSAGE";

    /**
     * Reads in exactly the order writeToParcel writes: the eleven leading strings and Uris, then
     * the two longs, then the four link strings.
     */
    public WhatsAppMessage(Parcel in) {
        sender = in.readString();
        sendTime = in.readString();
        messageType = in.readString();
        uriResType = in.readString();
        messageText = in.readString();
        extraMessageText = in.readString();
        // Both Uri fields are read with Uri's class loader, and a null written by writeParcelable
        // comes back as null.
        messageUri = in.readParcelable(Uri.class.getClassLoader());
        localPath = in.readParcelable(Uri.class.getClassLoader());
        mediaFileName = in.readString();
        sendStatus = in.readString();
        fileName = in.readString();
        size = in.readLong();
        duration = in.readLong();
        linkUrl = in.readString();
        linkTitle = in.readString();
        linkDescription = in.readString();
        linkImage = in.readString();
    }

    /**
     * Required by Parcelable. ForwardParams passes it to createTypedArrayList to rebuild its
     * whatsAppMessages list.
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
     * Lists most fields for logging but leaves out uriResType and the four link fields. size and
     * duration are printed inside quotes even though they are longs.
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
                ", size='" + size + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }

    /**
     * Leaves every String and Uri null and size and duration 0 until setters run.
     */
    public WhatsAppMessage() {

    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    private String sender;
    private String sendTime;
    private String messageType;

    private String uriResType;

    private String messageText;
    private String extraMessageText;
    /**
     * localPath also holds a Uri, not a String path, and is parcelled the same way as messageUri.
     */
    private Uri messageUri;
    private Uri localPath;
    private String mediaFileName;

    private String linkUrl;
    private String linkTitle;
    private String linkDescription;
    private String linkImage;
    
    private String sendStatus;

    private String fileName;

    /**
     * No unit or range is enforced here; the value is stored and parcelled as given.
     */
    private long size;

    private long duration;


    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public Uri getMessageUri() {
        return messageUri;
    }

    public void setMessageUri(Uri messageUri) {
        this.messageUri = messageUri;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public String getMediaFileName() {
        return mediaFileName;
    }

    public void setMediaFileName(String mediaFileName) {
        this.mediaFileName = mediaFileName;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getExtraMessageText() {
        return extraMessageText;
    }

    public void setExtraMessageText(String extraMessageText) {
        this.extraMessageText = extraMessageText;
    }

    public String getUriResType() {
        return uriResType;
    }

    public void setUriResType(String uriResType) {
        this.uriResType = uriResType;
    }

    public String getSender() {
        return sender;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write must keep the position of its matching read in the Parcel constructor. Strings
     * may be null and are read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sender);
        dest.writeString(sendTime);
        dest.writeString(messageType);
        dest.writeString(uriResType);
        dest.writeString(messageText);
        dest.writeString(extraMessageText);
        dest.writeParcelable(messageUri, flags);
        dest.writeParcelable(localPath, flags);
        dest.writeString(mediaFileName);
        dest.writeString(sendStatus);
        dest.writeString(fileName);
        // size and duration go next as 8-byte longs. Inserting a field before them shifts where
        // the reader finds them.
        dest.writeLong(size);
        dest.writeLong(duration);
        // The link fields follow the two longs. A value added at the end here also needs a read
        // added at the end of the Parcel constructor.
        dest.writeString(linkUrl);
        dest.writeString(linkTitle);
        dest.writeString(linkDescription);
        dest.writeString(linkImage);
    }
}
