/*
 * Wraps one RongIM Message together with the view state for a chat row. That state covers the
 * sender's UserInfo resolved at construction, the send state, the parsed extra models, the
 * thumbnail size and flags for selection, translation, speech-to-text, audio playback and link
 * previews. Most setters that change what the row shows also set isForceRefresh to true. Only
 * setForceRefresh and setEdit(false) clear it again. The constructor runs extra parsing, state,
 * user info and image size in that order. setMessage replaces the message and re-parses the
 * extras, but keeps the user info, state and image size.
 */
package com.qualatec.imkit.model;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import clientholder.ServiceRegistry;

import com.qualatec.im.db.model.User;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import app.util5.AppContext;
import app.util5.DateUtils2;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.List;
import java.util.Map;

public class UiMessage {
    /**
     * This is the key looked up in the message's expansion map. Only the value PIN_STATE_PINNED
     * marks the message as pinned, and a missing key or any other value counts as not pinned.
     */
    public static final String PINNED = "pinned";
    public static final String PIN_STATE_UNPIN = "0";
    public static final String PIN_STATE_PINNED = "1";
    private Message message;
    /**
     * The constructor sets State.ERROR for FAILED and State.PROGRESS for SENDING. For SENT, for
     * any other status and for a null status it stays at the default 0.
     */
    private int state;
    private UserInfo userInfo;


    private boolean isSelected;
    private boolean isEdit;// 是否处于多选状态
    private boolean highLight;

    private String linkLogo=null;

    private String linkUrl=null;
    private String linkTitle=null;
    private String linkDes=null;

    /**
     * This may be null. The getter then returns a new empty builder on each call, so edits made to
     * that builder are not kept.
     */
    private SpannableStringBuilder spannableStringBuilder;

    private boolean isTranslateLoading;
    private String translateString;
    private boolean isForceRefresh;

    private boolean isSpeechToTextLoading;
    private boolean speechToTextIsSuccess = true;
    private String speechToTextContent;
    private boolean isExpand = false;


    private boolean isPlaying;
    private int progress;
    private boolean isSlideSeekBar = false;
    private long seekBarPosition;
    private long audioFileDuration;

    /**
     * These stay at -1 until a SightMessage or ImageMessage thumbnail is measured. A decode that
     * fails also reports -1 through BitmapFactory.
     */
    private int imageHeight = -1;
    private int imageWidth = -1;

    private boolean isVeldaTor = false;
    private String filter;//搜索词

    private String destructTime;//阅后即焚
    private String time;

    private ExtraModel messageExtraModel;
    private ExtraModel messageContentExtraModel;

    private String groupName = "";

    private boolean isMsgOperationSuccess = false;//消息操作（转发、收藏、多选转发成功）

    private String multiSelectType = "single";//多选时的消息类型


    private String module="";

    public int getMessagePosition() {
        return messagePosition;
    }

    public void setMessagePosition(int messagePosition) {
        this.messagePosition = messagePosition;
    }

    /**
     * This stays at -1 until setMessagePosition is called.
     */
    private int messagePosition = -1;


    private boolean isClusterDetailSelected = false;//多选转发逐条选中


    public boolean isClusterDetailSelected() {
        return isClusterDetailSelected;
    }

    public void setClusterDetailSelected(boolean clusterDetailSelected) {
        isClusterDetailSelected = clusterDetailSelected;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }



    public boolean isMsgOperationSuccess() {
        return isMsgOperationSuccess;
    }

    public void setMsgOperationSuccess(boolean msgOperationSuccess) {
        isMsgOperationSuccess = msgOperationSuccess;
    }

    public String getMultiSelectType() {
        return multiSelectType;
    }

    public void setMultiSelectType(String multiSelectType) {
        this.multiSelectType = multiSelectType;
    }



    /**
     * The message and its content must be non-null, because setExtraModel reads both before
     * anything else. isForceRefresh starts true so that the first bind draws the row.
     */
    public UiMessage(Message message) {
        this.message = message;
        setExtraModel(message);
        if (message.getSentStatus() != null) {
            switch (message.getSentStatus()) {
                case SENT:
                    break;
                case FAILED:
                    state = State.ERROR;
                    break;
                case SENDING:
                    state = State.PROGRESS;
                    break;
            }
        }
        initUserInfo();
        translateString = null;
        isForceRefresh = true;
        initImageSize(message);
    }

    /**
     * Only sight and image content have a thumbnail to measure. Any other content, or a null
     * thumbnail Uri, leaves both sizes at -1.
     */
    private void initImageSize(Message message) {
        if (message.getContent() instanceof SightMessage) {
            SightMessage content = (SightMessage) message.getContent();
            if (content.getThumbUri() == null) return;
            // This decodes the local file synchronously on the calling thread, so constructing a
            // UiMessage can involve disk I/O.
            setImageSize(content.getThumbUri().getPath());
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage content = (ImageMessage) message.getContent();
            if (content.getThumUri() == null) return;
            setImageSize(content.getThumUri().getPath());
        }
    }

    /**
     * Parses the message-level extra and the content-level extra into separate models. setMessage
     * calls it again, so both stay in step with the current message.
     */
    private void setExtraModel(Message message) {
        messageExtraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        messageContentExtraModel = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());

    }

    private void setImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //不会把图片读到缓存中，但能获取大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap. It only fills outHeight and
        // outWidth on the options.
        BitmapFactory.decodeFile(path, options);
        //原图高度
        imageHeight = options.outHeight;

        //原图宽度
        imageWidth = options.outWidth;
    }




    /**
     * Returns the same value as getLatestMessageSentTime, because a UiMessage wraps exactly one
     * message.
     */
    public long getFirstMessageSentTime() {
        return message.getSentTime();
    }

    /**
     * Only this method tolerates a null message, returning -1. The other accessors dereference the
     * message directly.
     */
    public int getId() {
        if (this.message != null) {
            return this.message.getMessageId();
        }
        return -1;
    }

    public long getLatestMessageSentTime() {
        return message.getSentTime();
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder == null ? new SpannableStringBuilder() : spannableStringBuilder;
    }

    /**
     * Formats the sent time as a time of day, using the application context from AppContext.
     */
    public String getTime(){
        return DateUtils2.formatTimeOfDay(getMessage().getSentTime(), AppContext.getInstance().getApplication());
    }

    /**
     * Behaves like indexOf over a one-item list: it returns 0 when messageID matches this
     * message's id and -1 otherwise.
     */
    public int indexOf(int messageID) {
        return message.getMessageId() == messageID ? 0 : -1;
    }

    /**
     * One-to-one style conversations, and group conversations, look up the sender in the local
     * user manager. If there is no local user, they fall back to the UserInfo carried in the
     * content, and then to the sender id used as both id and name. ENCRYPTED and BROADCAST_LIST
     * are matched by getValue() rather than by enum identity. Any other conversation type leaves
     * userInfo unchanged, which means null right after construction.
     */
    public void initUserInfo() {
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                || message.getConversationType() == Conversation.ConversationType.E2EE
                || message.getConversationType() == Conversation.ConversationType.OFFICIAL_ACCOUNT
                || message.getConversationType() == Conversation.ConversationType.SYSTEM
                || message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                || message.getConversationType().getValue() == Conversation.ConversationType.BROADCAST_LIST.getValue()

        ) {

            User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(message.getSenderUserId(), null);
            if (user != null) {
                userInfo = new UserInfo(user.userId, CommonUserInfoUtils.userDisplayName(user),
                        TextUtils.isEmpty(user.getPortraitUrl())
                                ? Uri.EMPTY
                                : Uri.parse(user.getPortraitUrl()));
                // The display name can be null, and in that case the sender id is shown instead.
                if (userInfo.getName() == null) userInfo.setName(message.getSenderUserId());
                if (userInfo.getPortraitUri() == null) {
                    userInfo.setPortraitUri(TextUtils.isEmpty(user.getPortraitUrl())
                            ? Uri.EMPTY
                            : Uri.parse(user.getPortraitUrl()));
                }
            } else {

                UserInfo service = message.getContent().getUserInfo();
                if (service == null) {
                    userInfo = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
                } else {
                    userInfo = service;
                }
            }

        } else if (message.getConversationType() == Conversation.ConversationType.GROUP) {

            User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(message.getSenderUserId(), null);
            if (user != null) {
                // The portrait is not passed to this constructor. It is set below only when the
                // URL is non-null, so an empty URL becomes Uri.parse("") rather than Uri.EMPTY.
                userInfo = new UserInfo(message.getSenderUserId(), CommonUserInfoUtils.userDisplayName(user), null);
                if (userInfo.getName() == null) userInfo.setName(message.getSenderUserId());
                if (userInfo.getPortraitUri() == null) {
                    if (user.getPortraitUrl() != null) userInfo.setPortraitUri(Uri.parse(user.getPortraitUrl()));
                }
            } else {//无法从本地获取用户信息时，从消息内容获取，消息未包含则以发送者ID代替
                UserInfo service = message.getContent().getUserInfo();
                if (service == null) {
                    userInfo = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
                } else {
                    userInfo = service;
                }
            }

        }

    }

    /**
     * 判断当前消息是否是置顶消息
     */
    public boolean isPinnedMessage() {

        // There is no expansion map on messages that have none, so a null map means the message is
        // not pinned.
        Map<String, String> stringStringMap = message.getExpansion();
        if (stringStringMap == null) return false;
        String pinned = stringStringMap.get(PINNED);
        return PIN_STATE_PINNED.equals(pinned);

    }


    /**
     * Applies the first user whose id equals the sender id, then stops. A null name keeps the
     * current name, and an empty portrait URL becomes Uri.parse(""). userInfo must already be
     * non-null whenever a match is found.
     */
    public void onUserInfoUpdate(List<User> list) {
        for (User info : list) {
            if (!info.getUserId().equals(message.getSenderUserId())) {
                continue;
            }
          if (info.name!=null){
              userInfo.setName(info.name);
          }
            if (TextUtils.isEmpty(info.portraitUrl)) {

                userInfo.setPortraitUri(Uri.parse(""));
            } else {

                userInfo.setPortraitUri(Uri.parse(info.portraitUrl));
            }

            this.isForceRefresh = true;
            break;
        }
    }

    /**
     * Swaps the message and re-parses its extras only. It does not re-run initUserInfo, the
     * send-state mapping or the thumbnail measuring.
     */
    public void setMessage(Message message) {
        this.message = message;
        setExtraModel(message);
        isForceRefresh = true;
    }

    /**
     * Returns true only when the conversation is PRIVATE, the message direction is SEND and the
     * content extra has a non-empty broadcast message uid. messageContentExtraModel must be
     * non-null for this check to run.
     */
    public boolean showBroadcastMessageFlag(){
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE){

            if (message.getMessageDirection().equals(Message.MessageDirection.SEND)){
                if (!TextUtils.isEmpty(messageContentExtraModel.getBroadcastMessageUid())){
                    return true;
                }
            }
        }
        return false;
    }

    public long getAudioFileDuration() {
        return audioFileDuration;
    }

    public String getDestructTime() {
        return destructTime;
    }

    public String getFilter() {
        return filter;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getLinkDes() {
        return linkDes;
    }

    public String getLinkLogo() {
        return this.linkLogo;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Message getMessage() {
        return message;
    }

    public ExtraModel getMessageContentExtraModel() {
        return messageContentExtraModel;
    }

    public ExtraModel getMessageExtraModel() {
        return messageExtraModel;
    }

    public int getProgress() {
        return progress;
    }

    public long getSeekBarPosition() {
        return seekBarPosition;
    }

    public String getSpeechToTextContent() {
        return speechToTextContent;
    }

    public int getState() {
        return state;
    }

    public String getTranslateString() {
        return translateString;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isForceRefresh() {
        return isForceRefresh;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSlideSeekBar() {
        return isSlideSeekBar;
    }

    public boolean isSpeechToTextIsSuccess() {
        return speechToTextIsSuccess;
    }

    public boolean isSpeechToTextLoading() {
        return isSpeechToTextLoading;
    }

    public boolean isVeldaTor() {
        return isVeldaTor;
    }

    public boolean isTranslateLoading() {
        return isTranslateLoading;
    }

    public void setAudioFileDuration(long audioFileDuration) {
        this.audioFileDuration = audioFileDuration;
        this.isForceRefresh = true;
    }

    public void setDestructTime(String destructTime) {
        this.destructTime = destructTime;
        this.isForceRefresh = true;
    }

    /**
     * isForceRefresh follows the edit flag, so leaving multi-select mode also clears any refresh
     * that other setters requested.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        this.isForceRefresh = edit;
    }

    /**
     * This setter does not touch isForceRefresh, and neither do the filter, group name, spannable,
     * speech-to-text, translation and setVeldaTor setters.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setForceRefresh(boolean forceRefresh) {
        isForceRefresh = forceRefresh;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
        this.isForceRefresh = true;
    }

    public void setLinkDes(String linkDes) {
        this.linkDes = linkDes;
        this.isForceRefresh = true;
    }

    public void setLinkLogo(String linkLogo) {
        this.linkLogo = linkLogo;
        this.isForceRefresh = true;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
        this.isForceRefresh = true;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        this.isForceRefresh = true;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        this.isForceRefresh = true;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.isForceRefresh = true;
    }

    public void setSeekBarPosition(long seekBarPosition) {
        this.seekBarPosition = seekBarPosition;
        this.isForceRefresh = true;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        this.isForceRefresh = true;
    }

    public void setSlideSeekBar(boolean slideSeekBar) {
        isSlideSeekBar = slideSeekBar;
        this.isForceRefresh = true;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public void setSpeechToTextContent(String speechToTextContent) {
        this.speechToTextContent = speechToTextContent;
    }

    public void setSpeechToTextIsSuccess(boolean speechToTextIsSuccess) {
        this.speechToTextIsSuccess = speechToTextIsSuccess;
    }

    public void setSpeechToTextLoading(boolean speechToTextLoading) {
        isSpeechToTextLoading = speechToTextLoading;
    }

    public void setVeldaTor(boolean veldaTor) {
        isVeldaTor = veldaTor;
    }

    /**
     * Unlike the constructor's mapping, this setter accepts any int and marks the row for refresh.
     */
    public void setState(int state) {
        this.state = state;
        this.isForceRefresh = true;
    }

    public void setTranslateLoading(boolean translateLoading) {
        isTranslateLoading = translateLoading;
    }

    public void setTranslateString(String translateString) {
        this.translateString = translateString;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.isForceRefresh = true;
    }
}
