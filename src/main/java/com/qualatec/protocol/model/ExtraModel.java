/*
 * Holds extra data for a message: action and forwarding state, mentions, references and comments,
 * media paths, thumbnails and download progress, link preview fields, speech-to-text and
 * translation results, receipt info and secret chat keys. Nearly every member is a plain accessor
 * that stores or returns a value unchanged. The exceptions are hasComment and setCommentInfo,
 * which keep the deprecated comment and the media comment in step, and the two setVerCode
 * overloads, which write different fields. Under Gson the field names serve as JSON keys, except
 * pdfBitmapPath, which is annotated with pdfThumbnailUrl.
 */
package com.qualatec.protocol.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ExtraModel {

    /**
     * Every field holds its Java default (null, 0 or false) until a setter runs, and no setter
     * checks or normalizes its argument.
     */
    private String action;

    private boolean forward;

    private String name;

    private String locationName;

    private String localMediaFilePath;//当前消息本地文件路径

    /**
     * This is the very map handed to setMentionedInfo, and getMentionedInfo returns it as is, so
     * changes made through either reference show up in this model.
     */
    private Map<String, String> mentionedInfo;//发消息时，@的成员

    private String referenceMessageId;//被引用/被评论消息的clientID

    /**
     * This is the only field with an m prefix, and its getter and setter drop that prefix, while
     * Gson, which uses field names as keys, would use the prefixed name.
     */
    private String mMediaReferenceOriginMsgLocalPath;

    /**
     * setCommentInfo still writes this alongside mediaCommentInfo, but hasComment never reads it,
     * so it matters only to callers of the deprecated getter.
     */
    @Deprecated
    private String commentInfo;
    private String mediaCommentInfo;//带媒体属性的评论评论
    private String remoteEncId;
    private String pdfPageNum;
    private String localEncId;
    /**
     * Gson reads and writes this field under pdfThumbnailUrl, so the JSON key, the field and its
     * accessors all use different wording, and pdfThumbnailStr is a separate field.
     */
    @SerializedName("pdfThumbnailUrl")
    private String pdfBitmapPath;//发消息时，生成的pdf预览图本地位置

    /**
     * Both are plain ints with no range enforced here, so a progress value outside any expected
     * scale is stored unchanged.
     */
    private int autoDownloadState;
    private int autoDownloadProgress;

    private String compressImgUrl;
    private String videoThumbnailUrl;//视频
    private int audioFileDuration;

    private String callId;

    /**
     * This is reached through getBroadcastMessageUid and setBroadcastMessageUid, whose names do
     * not follow the field name, so a search by field name misses the accessors.
     */
    private String broadcastUId;
    private String clientMsgUId;

    /**
     * Held by reference like the map and list fields, and left out of toString.
     */
    private ReceiptInfo receiptInfo;

    //联系人卡片头像
    private String contactCardPortraitUri;
    private int groupMemberCount;//群成员数量
    private int groupDeliverCount;

    private String verCode;
    private boolean isVerCode;//是否为验证码消息

    private String localImageUrl;

    /**
     * Exposed as get/setReceiverListOfBroadcast, where the setter keeps the caller's list object
     * rather than a copy and the getter returns that same object.
     */
    private List<String> receiverList;

    //视频缩略图
    private String videoThumbnailStr;

    private long voicePlayTime; //开始播放语音的时间

    //语音转文字
    private boolean showSpeechToText; //显示语音转文字
    private String speechToTextContent; //转换结果
    /**
     * This is set to false explicitly, which equals the Java default, and since the class has only
     * the implicit no-arg constructor, objects built by Gson also start here.
     */
    private boolean speechToTextIsSuccess = false; //转换结果 是否成功

    private boolean isDisappearingMessage; //是否是阅后即焚消息

    //翻译
    private boolean showTranslateContent; //显示翻译
    private String translateContent; //翻译结果

    //图片的长宽
    private int imageOriginalHeight;
    private int imageOriginalWidth;

    private String originOid;
    private String profileOid;

    //gif文件第一帧
    private String gifFirstFrame;

    //存放消息发送初始化的时间
    private long msgStartSendTimeStamp;

    /**
     * These longs read 0 when never set, so a caller cannot tell an unset size or time from a real
     * zero.
     */
    private long imageMsgLength;
    private long fileSize;
    private long crtTime;
    private long syncTime;

    private int sessionStatus;

    private String robotMsgExtraContent;

    private int mediaType;//可能的媒体内容属性
    private int mediaAutoDownloadStatus;

    /**
     * toString leaves out secretChatKey and fileSecretKey.
     */
    private int secretChat;
    private String secretChatKey;
    private String fileSecretKey;//文件密钥

    private String orgName;

    private int mdVer;

    private boolean isFullEmoji; //是否是完整的emoji

    private boolean isLink; //消息是否是链接

    private String linkUrl; //链接消息 - 跳转地址
    private String linkTitle; //链接消息 - 标题
    private String linkDescription; //链接消息- 描述信息
    private String linkLogo; //链接消息 - 缩略图

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so the result is true only for a
     * media comment with at least one character, and commentInfo itself is not consulted.
     */
    public boolean hasComment() {
        return !TextUtils.isEmpty(mediaCommentInfo);
    }

    /**
     * Writes the plain comment as given and derives the media comment from both arguments, and it
     * is the only method here that sets mediaCommentInfo.
     */
    public void setCommentInfo(String commentInfo, String mediaCommentInfo) {
        this.commentInfo = commentInfo;
        // A null or empty media comment falls back to the plain one. Example: ("hi", null) stores
        // "hi" in both fields and hasComment returns true; ("hi", "img") keeps "img"; (null, "")
        // leaves mediaCommentInfo null, so hasComment returns false.
        if (TextUtils.isEmpty(mediaCommentInfo)) {
            this.mediaCommentInfo = commentInfo;
        } else {
            this.mediaCommentInfo = mediaCommentInfo;
        }
    }

    /**
     * The boolean overload sets only the isVerCode flag and the String overload sets only the
     * verCode text, so the flag and the text can disagree.
     */
    public void setVerCode(boolean verCode) {
        isVerCode = verCode;
    }

    /**
     * Prints only some fields: receiptInfo, callId, the secret keys, speech and translation data,
     * image sizes, counts and timestamps are left out, and the mention map prints through its own
     * toString.
     */
    @NonNull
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
                ", mdVer='" + mdVer + '\'' +
                '}';
    }

    /**
     * Stores the code text only, and isVerCode keeps whatever the boolean overload last set.
     */
    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    /**
     * These are declared after toString, but Java fields are in scope for the whole class, so
     * toString still prints both.
     */
    private String pdfThumbnailStr;
    private String imageThumbnailStr;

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

    public String getBroadcastMessageUid() {
        return broadcastUId;
    }

    public String getCallId() {
        return callId;
    }

    public String getClientMsgUId() {
        return clientMsgUId;
    }

    /**
     * Returns the raw plain comment, which differs from getMediaCommentInfo whenever a non-empty
     * media comment was passed to setCommentInfo.
     */
    @Deprecated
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

    public String getFileSecretKey() {
        return fileSecretKey;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getGifFirstFrame() {
        return gifFirstFrame;
    }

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

    public int getMdVer() {
        return mdVer;
    }

    public int getMediaAutoDownloadStatus() {
        return mediaAutoDownloadStatus;
    }

    /**
     * Holds the value derived in setCommentInfo, since there is no setter of its own.
     */
    public String getMediaCommentInfo() {
        return mediaCommentInfo;
    }

    public String getMediaReferenceOriginMsgLocalPath() {
        return mMediaReferenceOriginMsgLocalPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * May be null when no mentions were set, so callers check before iterating.
     */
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

    public ReceiptInfo getReceiptInfo() {
        return receiptInfo;
    }

    /**
     * Returns the same list object that setReceiverListOfBroadcast stored, or null if none was
     * set.
     */
    public List<String> getReceiverListOfBroadcast() {
        return receiverList;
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

    public String getSpeechToTextContent() {
        return speechToTextContent;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    /**
     * Returns the text from setVerCode(String), which is separate from the isVerCode flag.
     */
    public String getVerCode() {
        return verCode;
    }

    public String getVideoThumbnailStr() {
        return videoThumbnailStr;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public long getVoicePlayTime() {
        return voicePlayTime;
    }

    public boolean isDisappearingMessage() {
        return isDisappearingMessage;
    }

    public boolean isForward() {
        return forward;
    }

    public boolean isFullEmoji() {
        return isFullEmoji;
    }

    public boolean isLink() {
        return isLink;
    }

    public boolean isShowSpeechToText() {
        return showSpeechToText;
    }

    public boolean isShowTranslateContent() {
        return showTranslateContent;
    }

    public boolean isSpeechToTextIsSuccess() {
        return speechToTextIsSuccess;
    }

    /**
     * Reports only the flag from setVerCode(boolean), so a non-empty verCode text does not make it
     * true.
     */
    public boolean isVerCode() {
        return isVerCode;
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

    public void setBroadcastMessageUid(String broadcastUId) {
        this.broadcastUId = broadcastUId;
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

    public void setDisappearingMessage(boolean disappearingMessage) {
        isDisappearingMessage = disappearingMessage;
    }

    public void setFileSecretKey(String fileSecretKey) {
        this.fileSecretKey = fileSecretKey;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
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

    /**
     * Writes only isLink, and the link preview strings are set on their own, so isLink can be
     * false while linkUrl holds a value.
     */
    public void setLink(boolean link) {
        isLink = link;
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

    public void setMdVer(int mdVer) {
        this.mdVer = mdVer;
    }

    /**
     * This is separate from autoDownloadState and autoDownloadProgress, and none of the three
     * setters updates the others.
     */
    public void setMediaAutoDownloadStatus(int mediaAutoDownloadStatus) {
        this.mediaAutoDownloadStatus = mediaAutoDownloadStatus;
    }

    public void setMediaReferenceOriginMsgLocalPath(String mMediaReferenceOriginMsgLocalPath) {
        this.mMediaReferenceOriginMsgLocalPath = mMediaReferenceOriginMsgLocalPath;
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

    /**
     * Separate from pdfBitmapPath, which carries the pdfThumbnailUrl key, so setting one does not
     * touch the other.
     */
    public void setPdfThumbnailStr(String pdfThumbnailStr) {
        this.pdfThumbnailStr = pdfThumbnailStr;
    }

    public void setProfileOid(String profileOid) {
        this.profileOid = profileOid;
    }

    /**
     * Keeps the given ReceiptInfo object itself, so later changes to it show here.
     */
    public void setReceiptInfo(ReceiptInfo receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public void setReceiverListOfBroadcast(List<String> receiverList) {
        this.receiverList = receiverList;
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

    /**
     * Sets only a display flag, while the content and the success flag have their own setters, so
     * showing can be switched on before any result exists.
     */
    public void setShowSpeechToText(boolean showSpeechToText) {
        this.showSpeechToText = showSpeechToText;
    }

    public void setShowTranslateContent(boolean showTranslateContent) {
        this.showTranslateContent = showTranslateContent;
    }

    public void setSpeechToTextContent(String speechToTextContent) {
        this.speechToTextContent = speechToTextContent;
    }

    /**
     * Independent of speechToTextContent, so a content string may sit next to a false success
     * flag.
     */
    public void setSpeechToTextIsSuccess(boolean speechToTextIsSuccess) {
        this.speechToTextIsSuccess = speechToTextIsSuccess;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * Does not touch showTranslateContent, so storing a result leaves the display flag as it was.
     */
    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    public void setVideoThumbnailStr(String videoThumbnailStr) {
        this.videoThumbnailStr = videoThumbnailStr;
    }

    /**
     * videoThumbnailUrl and videoThumbnailStr are separate fields with separate setters, so
     * updating one leaves the other unchanged.
     */
    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public void setVoicePlayTime(long voicePlayTime) {
        this.voicePlayTime = voicePlayTime;
    }
}
