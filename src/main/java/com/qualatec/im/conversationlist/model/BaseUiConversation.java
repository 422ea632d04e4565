/*
 * Holds the display state for one row of a conversation list: the wrapped Conversation, its
 * formatted time, the summary text, typing state, group receipt counters and edit-mode flags.
 * Subclasses supply the update callbacks and buildConversationContent, and
 * showTypingInfoOrConversationContent chooses which path runs. It asks IMCenter for typing info on
 * the conversation's channel, target and type. A non-null result sets the typing flag and fills
 * typing text through generateTypingInfoName before onTypingStatusUpdate runs, while null clears
 * the flag and rebuilds the normal summary. Most remaining members are plain accessors over
 * fields, several of which are also public and written directly.
 */
package com.qualatec.im.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import clientholder.ServiceRegistry;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.common.CommonUserInfoUtils;

import io.rong.imlib.model.Conversation;

import java.util.Collection;
import java.util.Iterator;

import io.rong.imlib.typingmessage.TypingStatus;

import app.util5.DateUtils2;
import app.util5.TextUtil;

/**
 * Base UI conversation bean
 */
public abstract class BaseUiConversation {
    /**
     * Message group all recipients read it
     */
    public static final int EVERYBODY_READ = 2;

    /**
     * message group someone read it
     */
    public static final int SOMEBODY_READ = 1;

    /**
     * message group no one read it
     */
    public static final int NOBODY_READ = 0;

    /**
     * Support display conversation type
     */
    public int type;

    /**
     * context
     */
    protected Context mContext;

    /**
     * The wrapped conversation; typing lookup, typing text and time formatting dereference it
     * without a null check, so it must be set by the two-argument constructor or setCore before
     * they run.
     */
    public Conversation mCore;
    public String mConversationTime;
    /**
     * Summary text for the row; generateTypingInfoName sets it to null for group typing and to the
     * typing phrase for private and E2EE typing.
     */
    public Spannable mConversationContent;
    /**
     * Sender prefix shown during group typing: the typist's display name for text typing, empty
     * for voice typing.
     */
    private Spannable mConversationContentSender;
    public int mReadNum;
    public int mGroupMemberCount;
    private int mGroupDeliverNumber;
    /**
     * Holds whatever setGroupReadStatus receives; the getter documents 0, 1 and 2, matching
     * NOBODY_READ, SOMEBODY_READ and EVERYBODY_READ, but nothing here checks the range.
     */
    public int mGroupReadStatus;
    /**
     * its a strange conversation
     */
    public boolean mStranger;
    /**
     * Target is typing
     */
    public boolean mIsTying;
    /**
     * Group typing phrase formatted from string resources in generateTypingInfoName; this class
     * never clears it when typing ends, so it is only meaningful while isTying is true.
     */
    private String typingContent;
    private boolean isExternal;
    private String conversationTag;

    /**
     * Current conversation user status
     */
    private int userAccountStatusType;

    /**
     * edit mode
     */
    private boolean isEditMode;

    /**
     * is this conversation selected
     */
    private boolean isSelected;

    /**
     * is this conversation disappearing
     */
    private boolean isDisappearingConversation;

    /**
     * The read receipt state of a conversation
     */
    public int readReceiptStatus;


    /**
     * getClass() is resolved at run time, so the constructor's log line carries the concrete
     * subclass name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * construct
     *
     * @param context      The context
     * @param conversation The conversation
     */
    public BaseUiConversation(Context context, Conversation conversation) {
        // Both arguments must be non-null; otherwise neither field is assigned and only a debug
        // line is logged, leaving mCore null so a later getTypingInfoData or setConversationTime
        // would throw a NullPointerException.
        if (context != null && conversation != null) {
            this.mContext = context;
            this.mCore = conversation;
        } else {
            Logger2.debug(TAG, "Context or conversation can't be null.");
        }
    }

    /**
     * Leaves mContext and mCore null; setContext and setCore must be called before anything that
     * reads them.
     */
    public BaseUiConversation() {
    }

    public abstract void onConversationUpdate(Conversation conversation);

    public abstract void onUserInfoUpdate(User user);

    public abstract void onGroupInfoUpdate(Group group);

    /**
     * on target typing status update
     *
     * @param typingInfo The typing status
     */
    public abstract void onTypingStatusUpdate(Collection<TypingStatus> typingInfo);


    /**
     * Only the last typing status is used. Group rows look the typist up in the user info manager
     * with no callback, then fill typingContent and the sender span; private and E2EE rows get the
     * typing or speaking phrase as the whole summary. Any other conversation type leaves every
     * field as it was.
     */
    public void generateTypingInfoName(Collection<TypingStatus> typingInfo) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String displayName = "";
        String content = "";
        // getLastElement throws NoSuchElementException on an empty collection, so callers must
        // pass at least one status.
        TypingStatus typingInfoObj = getLastElement(typingInfo);
        if (mCore.getConversationType() == Conversation.ConversationType.GROUP) {
            User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager()
                    .getUserInfo(typingInfoObj.getUserId(), null);
            // An unknown typist ends the typing display early, leaving mConversationContent and
            // the sender span untouched.
            if (userInfo == null) {
                setTying(false);
                return;
            }
            // Text and voice types are tested separately; any other content type leaves
            // typingContent unchanged and sets an empty sender span.
            if ("RC:TxtMsg".equals(typingInfoObj.getTypingContentType())) {
                setTypingContent(mContext.getString(R.string.kit_conversation_remote_side_group_typing));
                displayName = CommonUserInfoUtils.userDisplayName(userInfo);
            }
            if ("RC:VcMsg".equals(typingInfoObj.getTypingContentType()) || "RC:HQVCMsg".equals(typingInfoObj.getTypingContentType())) {
                String userDisplayName = CommonUserInfoUtils.userDisplayName(userInfo);
                // Counting code points keeps surrogate pairs such as emoji whole: a 10-code-point
                // name becomes its first 8 code points plus "...", while an 8-code-point name is
                // shown unchanged.
                if (userDisplayName.codePointCount(0, userDisplayName.length()) > 8) {
                    userDisplayName = TextUtil.substringByCodePoints(userDisplayName, 0, 8)
                            + "...";
                }
                setTypingContent(mContext.getString(R.string.kit_conversation_remote_side_group_speaking, userDisplayName));
                // The name is already inside typingContent here, so the sender span stays empty.
                displayName = "";
            }
            if (!TextUtils.isEmpty(displayName)) {
                ssb.append(displayName);
            }
            setConversationContentSender(ssb);
            mConversationContent = null;
        } else if ((mCore.getConversationType() == Conversation.ConversationType.PRIVATE)
                || (mCore.getConversationType() == Conversation.ConversationType.E2EE)) {
            // For other content types content stays empty, so the row shows a blank summary while
            // typing lasts.
            if ("RC:TxtMsg".equals(typingInfoObj.getTypingContentType())) {
                content = mContext.getString(R.string.kit_conversation_remote_side_is_typing);
            } else if ("RC:VcMsg".equals(typingInfoObj.getTypingContentType())
                    || "RC:HQVCMsg".equals(typingInfoObj.getTypingContentType())) {
                content = mContext.getString(R.string.kit_conversation_remote_side_speaking);
            }
            ssb.append(content);
            mConversationContent = ssb;
        }

    }

    /**
     * Walks the iterator to its end and returns the final element, so the result follows the
     * collection's own iteration order; the first next() throws on an empty collection.
     */
    public <T> T getLastElement(Collection<T> typingInfo) {
        Iterator<T> iterator = typingInfo.iterator();
        T t = iterator.next();
        while (iterator.hasNext()) {
            t = iterator.next();
        }
        return t;
    }


    /**
     * get Typing Info
     *
     * @return typing info
     */
    public Collection<TypingStatus> getTypingInfoData() {
        // Typing info is keyed by channel id, target id and the conversation type's name; a null
        // result means no one is typing.
        Collection<TypingStatus> typingInfo = IMCenter.getInstance()
                .getConversationTypingInfo(mCore.getChannelId(), mCore.getTargetId(), mCore.getConversationType().getName());
        if (typingInfo != null) {
            // The flag is raised before the text is generated so that generateTypingInfoName can
            // lower it again when a group typist is unknown, while the collection is still
            // returned.
            setTying(true);
            generateTypingInfoName(typingInfo);
            return typingInfo;
        }
        return null;
    }

    public void setConversationTime(String conversationTime) {
        mConversationTime = conversationTime;
    }

    /**
     * @description: get current typing man's information and update item's content
     */
    public synchronized void showTypingInfoOrConversationContent() {
        // synchronized keeps two threads calling this on the same row from interleaving the typing
        // check with content building; with typing active the subclass's onTypingStatusUpdate
        // decides the display, otherwise the flag is cleared and buildConversationContent rebuilds
        // the summary.
        Collection<TypingStatus> mTypingInfo = getTypingInfoData();
        Logger.get().d("TypingStatusChanged", "--- onConversationUpdate mTypingInfo = " + mTypingInfo + " , conversationType = " + mCore.getConversationType().getName());

        if (mTypingInfo != null) {
            onTypingStatusUpdate(mTypingInfo);
        } else {
            setTying(false);
            buildConversationContent();
        }
    }

    /**
     * Set time
     */
    public void setConversationTime() {
        // Formats mCore's sent time through DateUtils2 with the row's context, so both must be
        // set.
        mConversationTime = DateUtils2.formatDateTime(mCore.getSentTime(), mContext);
    }

    /**
     * This method is called when display
     */
    public abstract void buildConversationContent();

    /**
     * get Context
     *
     * @return Context if exists
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Get conversation content
     *
     * @return content
     */
    public Spannable getConversationContent() {
        return mConversationContent;
    }

    /**
     * Get conversation content's time
     *
     * @return time
     */
    public String getConversationTime() {
        return mConversationTime;
    }

    /**
     * Get core
     *
     * @return Conversation
     */
    public Conversation getCore() {
        return mCore;
    }

    /**
     * Whether is stranger
     *
     * @return true if is stranger
     */
    public boolean isStranger() {
        return mStranger;
    }

    public void setStranger(boolean stranger) {
        mStranger = stranger;
    }

    public int getGroupMemberCount() {
        return mGroupMemberCount;
    }

    public void setGroupMemberCount(int memberCount) {
        this.mGroupMemberCount = memberCount;
    }

    /**
     * Group message read number
     *
     * @return user number who read the message
     */
    public int getReadNum() {
        return mReadNum;
    }

    public void setReadNum(int num) {
        mReadNum = num;
    }

    public int getGroupDeliverNumber() {
        return mGroupDeliverNumber;
    }

    public void setGroupDeliverNumber(int num) {
        mGroupDeliverNumber = num;
    }

    /**
     * @return 0: nobody got it 1: a part got it 2: everyone have got msg
     */
    public int getGroupReadStatus() {
        return mGroupReadStatus;
    }

    /**
     * Set target is typeing
     */
    public void setTying(boolean isTying) {
        mIsTying = isTying;
    }

    /**
     * Whether this conversation is typeing
     */
    public boolean isTying() {
        return mIsTying;
    }

    /**
     * Set group read status
     */
    public void setGroupReadStatus(int num) {
        mGroupReadStatus = num;
    }

    /**
     * Set context
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Set core
     *
     * @param core
     */
    public void setCore(Conversation core) {
        // Only swaps the reference; content and time are not rebuilt, so buildConversationContent
        // or setConversationTime must follow for the row to reflect the new conversation.
        mCore = core;
    }

    public void setConversationContent(Spannable content) {
        mConversationContent = content;
    }

    /**
     * Whether external conversation
     *
     * @param external true if external
     */
    public void setExternal(boolean external) {
        isExternal = external;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public int getUserAccountStatusType() {
        return userAccountStatusType;
    }

    public void setUserAccountStatusType(int userAccountStatusType) {
        this.userAccountStatusType = userAccountStatusType;
    }

    /**
     * Whether in edit mode
     *
     * @return true if in edit mode
     */
    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * Whether is selected in edit mode
     *
     * @return true if selected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Set conversation selected
     *
     * @param selected true if selected
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDisappearingConversation() {
        return isDisappearingConversation;
    }

    public void setDisappearingConversation(boolean disappearingConversation) {
        isDisappearingConversation = disappearingConversation;
    }

    public int getReadReceiptStatus() {
        return readReceiptStatus;
    }

    public void setReadReceiptStatus(int readReceiptStatus) {
        this.readReceiptStatus = readReceiptStatus;
    }

    /**
     * Get org short name
     */
    public String getOrgShortName() {
        return mOrgShortName;
    }

    /**
     * Set org short name
     */
    public void setOrgShortName(String orgShortName) {
        this.mOrgShortName = orgShortName;
    }

    /**
     * Starts null and is read only through getOrgShortName in this class.
     */
    private String mOrgShortName;

    /**
     * Get conversation type
     */
    public int getType() {
        return type;
    }

    /**
     * Set conversation type
     *
     * @param type conversation type
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTypingContent() {
        return typingContent;
    }

    public void setTypingContent(String typingContent) {
        this.typingContent = typingContent;
    }

    /**
     * Written by generateTypingInfoName for group typing and, like typingContent, not reset by
     * this class when typing stops.
     */
    public void setConversationContentSender(Spannable conversationContentSender) {
        this.mConversationContentSender = conversationContentSender;
    }

    public Spannable getConversationContentSender() {
        return mConversationContentSender;
    }

    public String getConversationTag() {
        return conversationTag;
    }

    public void setConversationTag(String extra) {
        this.conversationTag = extra;
    }

}
