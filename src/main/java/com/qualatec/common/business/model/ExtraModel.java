/*
 * Mutable bean of many independent optional attributes, shaped for Gson: each field maps to a JSON
 * key of the same name unless a naming policy is configured, and pdfBitmapPath maps to
 * "pdfThumbnailUrl". Every field has a plain getter and setter with no checks or conversion. The
 * one exception is commentInfo, which is written only together with mediaCommentInfo through the
 * two-argument setCommentInfo. Fields never set, or missing from parsed JSON, keep Java defaults:
 * null for strings and the map, 0 for numbers and false for booleans.
 */
package com.qualatec.common.business.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ExtraModel {
    /**
     * Read through isForward() rather than a get-style accessor; it stays false until set or when
     * the JSON omits it.
     */
    private boolean forward;

    /**
     * The class fixes no unit for this long. 0 is also its default, so a timestamp explicitly set
     * to zero cannot be told apart from one never set.
     */
    private long msgStartSendTimeStamp;

    private String action;

    private String name;

    private String locationName;

    private String localMediaFilePath;

    /**
     * Stored by reference: setMentionedInfo keeps the caller's map and getMentionedInfo returns
     * that same object, so changes made through either side are seen by both. toString prints it
     * with the map's own toString.
     */
    private Map<String, String> mentionedInfo;

    private String referenceMessageId;

    /**
     * Has a getter but no single-argument setter; the only way to write it is setCommentInfo,
     * which also writes mediaCommentInfo.
     */
    private String commentInfo;

    private String mediaCommentInfo;

    private String remoteEncId;

    /**
     * Held as a String, not a number, so nothing in this class parses or range-checks it.
     */
    private String pdfPageNum;

    private String localEncId;

    /**
     * Gson reads and writes this field under the key "pdfThumbnailUrl", not its Java name.
     * Renaming the field keeps the JSON format, but changing the annotation breaks payloads
     * already in that format. It is a separate field from pdfThumbnailStr.
     */
    @SerializedName("pdfThumbnailUrl")
    private String pdfBitmapPath;

    /**
     * autoDownloadState and autoDownloadProgress are raw ints. Their setters store any value, with
     * no range check and no link between the two.
     */
    private int autoDownloadState;

    private int autoDownloadProgress;

    private String compressImgUrl;

    private String videoThumbnailUrl;
    /**
     * The class fixes no unit for this int; with a default of 0, an unset duration reads as zero.
     */
    private int audioFileDuration;
    private String pdfThumbnailStr;
    private String videoThumbnailStr;
    private String imageThumbnailStr;

    private String linkUrl;
    private String linkTitle;
    private String linkDescription;
    private String linkLogo;

    private String originOid;
    private String profileOid;
    /**
     * The field keeps its "is" prefix, so Gson uses the key "isFullEmoji" while the accessors are
     * isFullEmoji() and setFullEmoji(). Renaming the field to fullEmoji would change the JSON key
     * and stop existing payloads from filling it.
     */
    private boolean isFullEmoji;

    private String contactCardPortraitUri;

    private String orgName;

    private String callId;

    /**
     * 消息:第一次回执时间
     */
    private long syncTime;
    /**
     * 发送到的群成员总数
     */
    private int groupMemberCount;
    /**
     * 回执群成员总数
     */
    private int groupDeliverCount;

    /**
     * 消息查看状态
     */
    private int sessionStatus;

    private String robotMsgExtraContent;

    /**
     * secretChat and secretChatKey are set independently. Nothing here requires a key when
     * secretChat is non-zero, or clears the key when it is zero.
     */
    private int secretChat;

    private String secretChatKey;

    /**
     * Independent of translateContent: this flag can be true while translateContent is still null.
     */
    private boolean showTranslateContent;

    private String translateContent;

    /**
     * 当前收到的引用消息，是否是原始源消息的媒体文件消息
     */
    private int mediaType;

    /**
     * 源消息的本地媒体文件地址
     */
    private String mMediaReferenceOriginMsgLocalPath;

    private String gifFirstFrame;

    private long crtTime;

    private String clientMsgUId;

    /**
     * imageMsgLength is a long, while the original width and height are ints. All three default to
     * 0, so callers cannot tell a real zero from a value never set.
     */
    private long imageMsgLength;

    private int imageOriginalWidth;

    private int imageOriginalHeight;

    /**
     * Sets both comment fields at once and falls back to commentInfo when mediaCommentInfo is null
     * or empty, as TextUtils.isEmpty treats both alike. Example: ("c", null) and ("c", "") both
     * store "c" in each field, while ("c", "m") stores "c" and "m". If commentInfo is null and
     * mediaCommentInfo is empty, both fields end up null.
     */
    public void setCommentInfo(String commentInfo, String mediaCommentInfo) {
        this.commentInfo = commentInfo;
        if (TextUtils.isEmpty(mediaCommentInfo)) {
            this.mediaCommentInfo = commentInfo;
        } else {
            this.mediaCommentInfo = mediaCommentInfo;
        }
    }

    public String getAction() {
        return action;
    }

    public int getAudioFileDuration() {
        return audioFileDuration;
    }

    public int getAutoDownloadProgress() {
        return autoDownloadProgress;
    }

    public int getAutoDownloadState() {
        return autoDownloadState;
    }

    public String getCallId() {
        return callId;
    }

    public String getClientMsgUId() {
        return clientMsgUId;
    }

    public String getCommentInfo() {
        return commentInfo;
    }

    public String getCompressImgUrl() {
        return compressImgUrl;
    }

    public String getContactCardPortraitUri() {
        return contactCardPortraitUri;
    }

    public long getCrtTime() {
        return crtTime;
    }

    public String getGifFirstFrame() {
        return gifFirstFrame;
    }

    /**
     * The two counts are stored separately; nothing here keeps groupDeliverCount at or below
     * groupMemberCount.
     */
    public int getGroupDeliverCount() {
        return groupDeliverCount;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public long getImageMsgLength() {
        return imageMsgLength;
    }

    public int getImageOriginalHeight() {
        return imageOriginalHeight;
    }

    public int getImageOriginalWidth() {
        return imageOriginalWidth;
    }

    public String getImageThumbnailStr() {
        return imageThumbnailStr;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public String getLinkLogo() {
        return linkLogo;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLocalEncId() {
        return localEncId;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public String getLocalMediaFilePath() {
        return localMediaFilePath;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMediaCommentInfo() {
        return mediaCommentInfo;
    }

    /**
     * The backing field has an "m" prefix that the accessors drop, so the JSON key is
     * "mMediaReferenceOriginMsgLocalPath" even though the getter and setter names omit the m.
     */
    public String getMediaReferenceOriginMsgLocalPath() {
        return mMediaReferenceOriginMsgLocalPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public Map<String, String> getMentionedInfo() {
        return mentionedInfo;
    }

    public long getMsgStartSendTimeStamp() {
        return msgStartSendTimeStamp;
    }

    public String getName() {
        return name;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOriginOid() {
        return originOid;
    }

    public String getPdfBitmapPath() {
        return pdfBitmapPath;
    }

    public String getPdfPageNum() {
        return pdfPageNum;
    }

    public String getPdfThumbnailStr() {
        return pdfThumbnailStr;
    }

    public String getProfileOid() {
        return profileOid;
    }

    public String getReferenceMessageId() {
        return referenceMessageId;
    }

    public String getRemoteEncId() {
        return remoteEncId;
    }

    public String getRobotMsgExtraContent() {
        return robotMsgExtraContent;
    }

    public int getSecretChat() {
        return secretChat;
    }

    public String getSecretChatKey() {
        return secretChatKey;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public String getVideoThumbnailStr() {
        return videoThumbnailStr;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public boolean isForward() {
        return forward;
    }

    public boolean isFullEmoji() {
        return isFullEmoji;
    }

    public boolean isShowTranslateContent() {
        return showTranslateContent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAudioFileDuration(int audioFileDuration) {
        this.audioFileDuration = audioFileDuration;
    }

    public void setAutoDownloadProgress(int autoDownloadProgress) {
        this.autoDownloadProgress = autoDownloadProgress;
    }

    public void setAutoDownloadState(int autoDownloadState) {
        this.autoDownloadState = autoDownloadState;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setClientMsgUId(String clientMsgUId) {
        this.clientMsgUId = clientMsgUId;
    }

    public void setCompressImgUrl(String compressImgUrl) {
        this.compressImgUrl = compressImgUrl;
    }

    public void setContactCardPortraitUri(String contactCardPortraitUri) {
        this.contactCardPortraitUri = contactCardPortraitUri;
    }

    public void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public void setFullEmoji(boolean fullEmoji) {
        isFullEmoji = fullEmoji;
    }

    public void setGifFirstFrame(String gifFirstFrame) {
        this.gifFirstFrame = gifFirstFrame;
    }

    public void setGroupDeliverCount(int groupDeliverCount) {
        this.groupDeliverCount = groupDeliverCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public void setImageMsgLength(long imageMsgLength) {
        this.imageMsgLength = imageMsgLength;
    }

    public void setImageOriginalHeight(int imageOriginalHeight) {
        this.imageOriginalHeight = imageOriginalHeight;
    }

    public void setImageOriginalWidth(int imageOriginalWidth) {
        this.imageOriginalWidth = imageOriginalWidth;
    }

    public void setImageThumbnailStr(String imageThumbnailStr) {
        this.imageThumbnailStr = imageThumbnailStr;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkLogo(String linkLogo) {
        this.linkLogo = linkLogo;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocalEncId(String localEncId) {
        this.localEncId = localEncId;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setLocalMediaFilePath(String localMediaFilePath) {
        this.localMediaFilePath = localMediaFilePath;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMediaReferenceOriginMsgLocalPath(String mediaReferenceOriginMsgLocalPath) {
        this.mMediaReferenceOriginMsgLocalPath = mediaReferenceOriginMsgLocalPath;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMentionedInfo(Map<String, String> mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public void setMsgStartSendTimeStamp(long msgStartSendTimeStamp) {
        this.msgStartSendTimeStamp = msgStartSendTimeStamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOriginOid(String originOid) {
        this.originOid = originOid;
    }

    public void setPdfBitmapPath(String pdfBitmapPath) {
        this.pdfBitmapPath = pdfBitmapPath;
    }

    public void setPdfPageNum(String pdfPageNum) {
        this.pdfPageNum = pdfPageNum;
    }

    public void setPdfThumbnailStr(String pdfThumbnailStr) {
        this.pdfThumbnailStr = pdfThumbnailStr;
    }

    public void setProfileOid(String profileOid) {
        this.profileOid = profileOid;
    }

    public void setReferenceMessageId(String referenceMessageId) {
        this.referenceMessageId = referenceMessageId;
    }

    public void setRemoteEncId(String remoteEncId) {
        this.remoteEncId = remoteEncId;
    }

    public void setRobotMsgExtraContent(String robotMsgExtraContent) {
        this.robotMsgExtraContent = robotMsgExtraContent;
    }

    public void setSecretChat(int secretChat) {
        this.secretChat = secretChat;
    }

    public void setSecretChatKey(String secretChatKey) {
        this.secretChatKey = secretChatKey;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setShowTranslateContent(boolean showTranslateContent) {
        this.showTranslateContent = showTranslateContent;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    public void setVideoThumbnailStr(String videoThumbnailStr) {
        this.videoThumbnailStr = videoThumbnailStr;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    /**
     * Prints 28 fields, from action through isFullEmoji. It leaves out msgStartSendTimeStamp and
     * every field declared after isFullEmoji, including localImageUrl, so a new field appears here
     * only if added by hand. pdfBitmapPath is printed under its Java name, and the isFullEmoji
     * boolean is quoted like the strings.
     */
    @Override
    public String toString() {
        return "ExtraModel{" +
                "action='" + action + '\'' +
                ", forward=" + forward +
                ", name='" + name + '\'' +
                ", locationName='" + locationName + '\'' +
                ", localMediaFilePath='" + localMediaFilePath + '\'' +
                ", mentionedInfo=" + mentionedInfo +
                ", referenceMessageId='" + referenceMessageId + '\'' +
                ", commentInfo='" + commentInfo + '\'' +
                ", mediaCommentInfo='" + mediaCommentInfo + '\'' +
                ", remoteEncId='" + remoteEncId + '\'' +
                ", pdfPageNum='" + pdfPageNum + '\'' +
                ", localEncId='" + localEncId + '\'' +
                ", pdfBitmapPath='" + pdfBitmapPath + '\'' +
                ", autoDownloadState=" + autoDownloadState +
                ", autoDownloadProgress=" + autoDownloadProgress +
                ", compressImgUrl='" + compressImgUrl + '\'' +
                ", videoThumbnailUrl='" + videoThumbnailUrl + '\'' +
                ", audioFileDuration=" + audioFileDuration +
                ", pdfThumbnailStr='" + pdfThumbnailStr + '\'' +
                ", videoThumbnailStr='" + videoThumbnailStr + '\'' +
                ", imageThumbnailStr='" + imageThumbnailStr + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                ", linkDescription='" + linkDescription + '\'' +
                ", linkLogo='" + linkLogo + '\'' +
                ", originOid='" + originOid + '\'' +
                ", profileOid='" + profileOid + '\'' +
                ", isFullEmoji='" + isFullEmoji + '\'' +
                '}';
    }

    /**
     * Declared after toString but still an ordinary field: Gson reads and writes it under
     * "localImageUrl", and getLocalImageUrl and setLocalImageUrl are its only accessors.
     */
    private String localImageUrl;

}
