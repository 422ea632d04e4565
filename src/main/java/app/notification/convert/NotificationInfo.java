/*
 * Holds everything one notification needs: ids, text fields, grouping, channel, sound and
 * visibility flags, intents, and the details of a quick action. It only stores values. No setter
 * checks or derives anything, so each field keeps its Java default (null, 0 or false) until set,
 * and only muted and hidden are set explicitly by the constructor.
 */
package app.notification.convert;

import android.app.PendingIntent;
import android.app.Person;
import android.net.Uri;

public class NotificationInfo {
    /**
     * Given to the constructor; setMessageId can replace it later.
     */
    private String messageId;
    /**
     * NotificationChannelHelper.postNotification passes this to its show-timing mark.
     */
    private String conversationId;
    private String title;
    private int badgeNumber;
    private int importance;
    private String content;
    /**
     * postNotification overwrites this with "<groupKey>_<subject>" before display, so reads after
     * posting include the subject.
     */
    private String groupKey;
    private String channelId;
    private boolean muted;

    private long duration;
    private long timestamp;

    private Uri soundUri;
    private boolean hidden;

    private String tickerText;

    /**
     * Appended to the group key on posting; a null subject is appended as the text "null".
     */
    private String subject;

    private String fullScreenText;

    /**
     * android.app.Person is part of the platform only from API level 28.
     */
    private Person person;

    private String category;
    private String bigTitle;
    private String summaryText;
    private String expandedText;
    private String subText;
    private String sortKey;
    private String ticker;
    private String iconUrl;
    private String subtitle;
    private String shortcutId;
    private NotificationTarget target;
    private String tag;

    /**
     * NotificationChannelHelper.createCancelPendingIntent builds a "notification_cancelled"
     * broadcast of the kind stored here.
     */
    private PendingIntent deleteIntent;
    private PendingIntent contentIntent;
    private boolean ongoing;
    // A quick action (an emoji reaction) on one of the user's messages: which message, by whom,
    // which kind of action and when it was sent.
    private boolean quickAction;
    private String targetMessageUid;
    private String senderId;
    private String actionType;
    private long sentTime;

    /**
     * Only the message id is needed to create an instance; every other field is filled through
     * setters.
     */
    public NotificationInfo(String messageId) {
        muted = false;
        hidden = false;
        this.messageId = messageId;
    }
    public Uri getSoundUri() {
        return soundUri;
    }
    public boolean isHidden() {
        return hidden;
    }
    public boolean isMuted() {
        return muted;
    }
    public void setMessageId(String mid) {
        messageId = mid;
    }
    public void setTitle(String t) {
        title = t;
    }
    public void setBadgeNumber(int num) {
        badgeNumber = num;
    }
    public void setImportance(int imp) {
        importance = imp;
    }
    public void setContent(String c) {
        content = c;
    }
    public void setGroupKey(String g) {
        groupKey = g;
    }
    public void setChannelId(String c) {
        channelId = c;
    }
    public void setConversationId(String c) {
        conversationId = c;
    }
    public void setDuration(long time) {
        duration = time;
    }
    public void setTickerText(String s) {
        tickerText = s;
    }
    public void setSubject(String s) {
        subject = s;
    }
    public void setFullScreenText(String s) {
        fullScreenText = s;
    }

    public void setContentIntent(PendingIntent pendingIntent) {
        contentIntent = pendingIntent;
    }

    public void setPerson(Person p) {
        person = p;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setHidden(boolean h) {
        hidden = h;
    }

    public void setBigTitle(String t) {
        bigTitle = t;
    }

    public void setSummaryText(String s) {
        summaryText = s;
    }

    public void setExpandedText(String s) {
        expandedText = s;
    }

    public void setMuted(boolean flag) {
        muted = flag;
    }

    public void setSubtitle(String s) {
        subtitle = s;
    }

    public void setTag(String t) {
        tag = t;
    }

    public void setTarget(NotificationTarget t) {
        target = t;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTicker(String s) {
        ticker = s;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public void setSubText(String s) {
        subText = s;
    }

    public int getImportance() {
        return importance;
    }

    public void setSortKey(String k) {
        sortKey = k;
    }

    public String getContent() {
        return content;
    }

    public void setShortcutId(String id) {
        shortcutId = id;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setDeleteIntent(PendingIntent pi) {
        deleteIntent = pi;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setIconUrl(String url) {
        iconUrl = url;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setCategory(String c) {
        category = c;
    }

    public void  setTimestamp(long t) {
        timestamp = t;
    }

    public void setSoundUri(Uri uri) {
        soundUri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public String getTickerText() {
        return tickerText;
    }

    public String getSubject() {
        return subject;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public Person getPerson() {
        return person;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getExpandedText() {
        return expandedText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public NotificationTarget getTarget() {
        return target;
    }

    public String getTicker() {
        return ticker;
    }

    public String getSubText() {
        return subText;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isQuickAction() {
        return quickAction;
    }

    public void setQuickAction(boolean quickAction) {
        this.quickAction = quickAction;
    }

    public String getTargetMessageUid() {
        return targetMessageUid;
    }

    public void setTargetMessageUid(String targetMessageUid) {
        this.targetMessageUid = targetMessageUid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
