/*
 * Coordinates forwarding of messages or shared content to contacts chosen in a selector. start()
 * stores ForwardParams and opens the selector; a choice reaching handleContactCallback becomes a
 * new group or is sent through MeetingForwarder or ForwardSender, with results arriving on
 * forward_result. startFromActivity() instead routes choices into handleContacts, which can park
 * them until resume() and then shows a share dialog or an image preview whose outcome returns on
 * select_picture_call_back. All state sits on the INSTANCE singleton, which the static callbacks
 * share, and clear() finishes the current activity and resets that state.
 */
package app.forward;

import stack.ActivityStack;

import app.analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.call2.CallActionListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.feature.forward.BeemShareDialog;
import com.qualatec.im.group.ui.CreateGroupActivity;
import com.qualatec.im.selectmember.model.SelectType;
import com.qualatec.im.util.MediaSender;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam;
import com.qualatec.kit.widget.ShareMessageDialog;
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus;
import com.qualatec.protocol.forward.model.ForwardMessageResultBean;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.forward.model.WhatsAppMessage;
import com.qualatec.protocol.org.OrganizationCacheRepository;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;

import app.contacts2.ContactListItemType;

import contactselect.ArgKeys;
import contactselect.SelectContactsLauncher;

import bus.LiveDataBus;

import selectmode.SelectMode;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.media.PictureCallbackEvent;

import media.picker.MediaConverter;

import router.ConversationRouter;

import app.util5.TaskExecutor;
import util.ToastUtils;

public class ForwardManager2 implements ForwardHandler {
    /**
     * The one shared instance; static helpers such as openConversation and the picture-forward
     * callbacks reach the state through getInstance(), so every flow reads and resets the same
     * fields.
     */
    public static final ForwardManager2 INSTANCE = new ForwardManager2();

    /**
     * Set by showLoading and nulled by dismissLoading only when its dialog is showing; a dialog
     * that is not showing stays referenced until the next showLoading replaces it.
     */
    public LoadingDialog loadingDialog;    // loading dialog 的 fragment 引用
    /**
     * Dereferenced without a null check by filterRecalledMessages and onForwardResult, so start()
     * must have stored it first; clear() sets it back to null and startFromActivity never sets it.
     */
    public ForwardParams forwardParams;// 从外部传入的 ForwardParams
    /**
     * One observer registered on both MEETING_END and MEETING_RESUME; built lazily by
     * getMeetingObserver, detached and nulled by removeMeetingObservers.
     */
    public Observer<Boolean> meetingObserver;
    // 为 true 时暂存选择结果，待 resume() 后再处理
    public boolean waitForResume;
    /**
     * Activity handed over by the selector callback; sendSelection and the dialogs work on it,
     * handleContactCallback nulls it after dispatch, and clear() finishes its task.
     */
    public AppCompatActivity currentActivity;
    /**
     * Selection parked by handleContacts while waitForResume is true, replayed by resume()
     * together with pendingCreateGroup; clear() discards both.
     */
    public List<BaseSelectContactInfo> pendingContacts;
    public boolean pendingCreateGroup;
    /**
     * At most one observer stays registered on select_picture_call_back: observePictureResult
     * removes the previous one first, and onPictureCallback and clear() detach it.
     */
    public Observer<PictureCallbackEvent> pictureObserver;

    public static ForwardManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the chat screen for one conversation: title and an indexTime of 0 go into the bundle
     * only when the title is non-empty, indexMessageWithNotSendTime is always true, and type,
     * target and channel travel as router extras.
     */
    public static void openConversation(Conversation conversation, Context context) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            bundle.putString("title", conversation.getConversationTitle());
            bundle.putLong("indexTime", 0L);
        }
        bundle.putBoolean("indexMessageWithNotSendTime", true);
        ConversationRouter.build(bundle)
                .withString("ConversationType", conversation.getConversationType().getName())
                .withString("targetId", conversation.getTargetId())
                .withString("channelId", conversation.getChannelId())
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Reset runs only after the conversation screen has arrived, so the
                        // activity held in currentActivity is finished behind it rather than
                        // before it opens.
                        ForwardManager2.getInstance().clear();
                    }
                });
    }

    /**
     * Static entry point used by ContactSelectCallback; it just hands the choice to handleContacts
     * on the given manager.
     */
    public static void onContactsChosen(ForwardManager2 manager, AppCompatActivity activity, AppCompatActivity current, CallbackData data) {
        manager.handleContacts(activity, current, data);
    }

    /**
     * Called 500 ms after forwardPictures started a single-target send: hides the preview's
     * loading dialog, opens the first conversation, then finishes the preview and share
     * activities. The list must hold at least one conversation.
     */
    private static void sendToConversationAndFinish(BaseActivity activity, List conversations, PictureCallbackEvent event, AppCompatActivity supportActivity) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        openConversation((Conversation) conversations.get(0), event.getPreviewActivity());
        if (event.getPreviewActivity() != null) event.getPreviewActivity().finish();
        supportActivity.finishAfterTransition();
    }

    /**
     * Static bridge to handleContactCallback with an explicit ForwardParams and the activity that
     * hosted the share.
     */
    public static void onForwardContacts(ForwardManager2 manager, ForwardParams forwardParams, Activity shareActivity, AppCompatActivity current, CallbackData data) {
        manager.handleContactCallback(forwardParams, shareActivity, current, data);
    }

    @Override
    public void start(Activity activity, ForwardParams forwardParams) {
        // Kept because filterRecalledMessages and onForwardResult read the field, not this
        // argument.
        this.forwardParams = forwardParams;

        openContactSelector(forwardParams, activity,
                new ForwardContactCallback(this, forwardParams, activity));
    }

    @Override
    public void resume() {
        // Cleared first so that any later selection is sent at once instead of being parked again.
        waitForResume = false;
        // Hides the loading dialog that handleContacts showed while a selection was waiting.
        dismissLoading();
        // Replay happens only when a selection is parked and an activity is known.
        if (pendingContacts != null && currentActivity != null) {
            sendSelection(pendingContacts, pendingCreateGroup);
        }
    }

    @Override
    public void clear() {
        // Finishes the selector activity's task if one is still recorded.
        if (currentActivity != null) {
            currentActivity.finishAndRemoveTask();
            currentActivity = null;
        }

        // 取消 picture 回调观察
        if (pictureObserver != null) {
            LiveDataBus.getInstance().ofType("select_picture_call_back", PictureCallbackEvent.class).removeObserver(pictureObserver);
        }
        forwardParams = null;
        pendingContacts = null;
        pendingCreateGroup = false;
        // pendingContacts is already null here, so resume() only resets waitForResume and hides
        // the loading dialog; calling it before the nulling would replay a stale selection.
        resume();
        removeMeetingObservers();
    }

    /**
     * Handles a selection carrying ForwardParams. Branch priority: new group, then a group-sourced
     * share (shareFrom 3) sent through MeetingForwarder, then an intercept by
     * filterRecalledMessages that finishes both activities, else a normal share via ForwardSender.
     */
    public final void handleContactCallback(ForwardParams forwardParams, Activity shareActivity, AppCompatActivity current, CallbackData data) {
        currentActivity = current;
        // A null, missing or empty contact list ends here with nothing sent.
        if (data == null || data.getContacts() == null || data.getContacts().size() == 0) return;
        boolean createGroup = data.isCreateGroup();
        boolean isShareFromGroup = isShareFromGroup(forwardParams.getShareFrom());
        // Evaluated before the branch choice, so recall notices are stripped from the list and the
        // count event may be posted even when a group is created or the group branch runs.
        boolean isRecalled = filterRecalledMessages(forwardParams.getMessages());
        if (createGroup) {
            createGroupWithContacts(currentActivity, data.getContacts());
        } else if (isShareFromGroup) {
            registerResultObservers(currentActivity);
            sendMessages(forwardParams.getMessages(), toConversations(data.getContacts()), forwardParams.getForwardType());
        } else if (isRecalled) {
            shareActivity.finish();
            currentActivity.finish();
        } else {
            shareMessages(currentActivity, forwardParams.getMessages(), forwardParams.getFromConversation(), toConversations(data.getContacts()), forwardParams.getForwardType());
        }
        // Reset after dispatch; the result and meeting observers already captured the activity as
        // an argument.
        currentActivity = null;
    }

    /**
     * Handles a selection from the startFromActivity flow; data is used without a null check.
     * While waitForResume is true the contacts and create-group flag are stored and a loading
     * dialog is shown on the launching activity, otherwise they are sent now.
     */
    public final void handleContacts(AppCompatActivity activity, AppCompatActivity current, CallbackData data) {
        currentActivity = current;
        if (waitForResume) {
            showLoading(activity.getSupportFragmentManager(), "");
            pendingContacts = data.getContacts();
            pendingCreateGroup = data.isCreateGroup();
        } else {
            sendSelection(data.getContacts(), data.isCreateGroup());
        }
    }

    /**
     * Uses currentActivity as host. The content shared comes from ForwardManager's static
     * whatsAppMessages and fromWhatsApp fields, not from forwardParams; a group request skips the
     * dialog and opens group creation.
     */
    public final void sendSelection(List<BaseSelectContactInfo> contacts, boolean createGroup) {
        if (createGroup) {
            createGroupWithContacts(currentActivity, contacts);
        } else {
            showShareDialog(currentActivity, ForwardManager.whatsAppMessages, toConversations(contacts), ForwardManager.fromWhatsApp);
        }
    }

    /**
     * True only when shareFrom equals 3.
     */
    public final boolean isShareFromGroup(int shareFrom) {
        return shareFrom == 3;
    }

    /**
     * @return 是否要拦截后续逻辑
     */
    public final boolean filterRecalledMessages(List<Message> messages) {
        // Needs forwardParams set; a pre-count of 0 intercepts at once without touching the list
        // or posting anything.
        int totalCount = forwardParams.getForwardMessagePreCount();
        if (totalCount == 0) return true;
        // Removes recall notices in place, so the caller's list must be mutable and stays changed
        // for the sending that follows.
        for (Iterator<Message> iterator = messages.iterator(); iterator.hasNext(); ) {
            Message next = iterator.next();
            if (next.getContent() instanceof RecallNotificationMessage) {
                iterator.remove();
            }
        }
        // totalCount minus what is left; when the list began with totalCount entries this is the
        // number of recall notices removed.
        int sucCount = totalCount - messages.size();
        int count;
        boolean finshed = true;
        // Single message: if it was a recall notice, post -2 and intercept; otherwise count is 0
        // and nothing is posted. Several: all recalled gives -1 and intercept, while 3 counted
        // with 1 removed gives count 1, posted, and returns false so forwarding goes on with 2.
        if (totalCount == 1) {
            if (sucCount == 1) {
                count = -2;
            } else {
                count = sucCount;
                finshed = false;
            }
        } else if (sucCount == totalCount) {
            count = -1;
        } else {
            count = sucCount;
            finshed = false;
        }

        // Posts on key_recall_select_item_count only for a positive partial count or an intercept;
        // a count of 0 without intercept stays silent.
        if (count > 0 || finshed) {
            LiveDataBus.getInstance().with("key_recall_select_item_count", Integer.class).post(count);
        }
        return finshed;
    }

    /**
     * Normal share path: sorts by sentTime ascending in place, registers result observers before
     * sending so the forward_result event is not missed, and shows loading until onForwardResult
     * hides it.
     */
    public final void shareMessages(AppCompatActivity shareActivity, List<Message> messages, Conversation fromConversation, ArrayList<Conversation> targetList, int forwardType) {
        Collections.sort(messages, (o1, o2) -> Long.compare(o1.getSentTime(), o2.getSentTime()));
        registerResultObservers(shareActivity);
        showLoading(shareActivity.getSupportFragmentManager(), "");
        new ForwardSender(messages, fromConversation, targetList, forwardType).send();
        // Runs right after send() returns, so the meeting observers registered above are detached
        // again and only the forward_result observer stays.
        removeMeetingObservers();
    }

    /**
     * forward_result is observed with the activity as owner; both meeting keys use observeForever
     * with the one shared observer from getMeetingObserver, which removeMeetingObservers detaches.
     */
    public final void registerResultObservers(AppCompatActivity shareActivity) {
        LiveDataBus.getInstance().ofType("forward_result", ForwardMessageResultBean.class)
                .observe(shareActivity, resultBean -> onForwardResult(shareActivity, resultBean));
        //监听会议结束
        LiveDataBus.getInstance().ofType("MEETING_END", Boolean.class).observeForever(getMeetingObserver(shareActivity));
        //监听会议继续
        LiveDataBus.getInstance().ofType("MEETING_RESUME", Boolean.class).observeForever(getMeetingObserver(shareActivity));
    }

    /**
     * Loading is hidden, then a single-conversation result with isJumpToConversation opens that
     * chat, else isJumpToMeeting posts MEETING_INVITE_SUCCESS, else a RefreshRunnable runs 50 ms
     * later. Every branch ends by detaching meeting observers and finishing the share activity's
     * task.
     */
    private void onForwardResult(AppCompatActivity shareActivity, ForwardMessageResultBean resultBean) {
        dismissLoading();
        if (forwardParams.isJumpToConversation() && resultBean.isSingleConversation()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("indexMessageWithNotSendTime", true);
            ConversationRouter.build(bundle)
                    .withString("ConversationType", resultBean.getForwardConversationType().getName())
                    .withString("targetId", resultBean.getForwardMessageTargetId())
                    .withString("channelId", resultBean.getForwardChannelId())
                    .withString("title", resultBean.getForwardTitle())
                    .withString("portrait_url", resultBean.getForwardAvatar())
                    .navigation();
        } else if (forwardParams.isJumpToMeeting()) {
            LiveDataBus.getInstance().ofType("MEETING_INVITE_SUCCESS", Boolean.class).post(true);
        } else {
            TaskExecutor.getInstance().postDelayed(new RefreshRunnable(this), 50);
        }
        removeMeetingObservers();
        shareActivity.finishAndRemoveTask();
    }

    /**
     * Nulling the field lets the next getMeetingObserver call build a fresh observer bound to the
     * new activity.
     */
    public final void removeMeetingObservers() {
        if (meetingObserver != null) {
            LiveDataBus.getInstance().ofType("MEETING_END", Boolean.class).removeObserver(meetingObserver);
            LiveDataBus.getInstance().ofType("MEETING_RESUME", Boolean.class).removeObserver(meetingObserver);
            meetingObserver = null;
        }
    }

    /**
     * Builds SelectContactsParams and launches the selector with callback, which is
     * ForwardContactCallback from start() or ContactSelectCallback from startFromActivity. params
     * is null in the latter case.
     */
    public final void openContactSelector(ForwardParams params, Activity hostActivity, CallActionListener callback) {
        //根据父频道获取是否开启了全局隐秘，如果开启了，只能选择当前企业和团队
        String parentChannelId = "";
        // The parent channel comes from the source conversation, else from the first message, else
        // stays empty.
        if (params != null) {
            if (params.getFromConversation() != null) {
                parentChannelId = params.getFromConversation().getChannelId();
            } else if (params.getMessages() != null && !params.getMessages().isEmpty()) {
                parentChannelId = params.getMessages().get(0).getChannelId();
            }
        }
        // Looked up by parent channel; an unknown channel gives no status and so no protection.
        OrganizationStatus organizationStatus = OrganizationCacheRepository.INSTANCE.getOrganizations().get(parentChannelId);
        Integer messageProtect = organizationStatus != null ? organizationStatus.getMessageProtect() : null;
        boolean includeExternal;
        boolean includePrivateContacts;
        String[] enterPriseIdArr;
        String[] channelIdArr;
        boolean canSelectExternalAll = true;

        // Protected mode pins both org codes and channel ids to the parent channel (null when it
        // is empty) and turns off external contacts, private contacts and selecting all external
        // members.
        if (messageProtect != null && messageProtect == 1) {
            enterPriseIdArr = TextUtils.isEmpty(parentChannelId) ? null : new String[]{parentChannelId};
            channelIdArr = TextUtils.isEmpty(parentChannelId) ? null : new String[]{parentChannelId};
            includeExternal = false;
            includePrivateContacts = false;
            canSelectExternalAll = false;
        } else {
            // Unprotected: each option defaults to allowed when params is null, else follows
            // params.
            includeExternal = params == null || params.isIncludeExternal();
            includePrivateContacts = params == null || params.isIncludePrivateContacts();
            enterPriseIdArr = params != null ? params.getIncludeOrgCode() : null;
            channelIdArr = params != null ? params.getConversationChannelIds() : null;
        }
        Bundle bundle = new Bundle();
        // Multiple choice, total members set to 10, departments, recent chats and groups included,
        // and only private and group conversation types listed.
        SelectContactsParams.Builder params1 = new SelectContactsParams.Builder()
                .setIncludeExternal(includeExternal)
                .setIncludePrivateContacts(includePrivateContacts)
                .setOrgCode(enterPriseIdArr)
                .setOrgName(params != null ? params.getIncludeOrgName() : null)
                .setConversationChannelIds(channelIdArr)
                .setSingleChoice(false)
                .setCanSelectExternalAllMembers(canSelectExternalAll)
                .setIncludeDepartments(true)
                .setIncludeRecentChats(true)
                .setIncludeGroups(true)
                .setTotalMembers(10)
                .setTitle(params == null ? "" : params.getTitle())
                .setConfirmBtnContent(params != null ? params.getConfirmBtnContent() : "")
                .setConversationTypes(Conversation.ConversationType.PRIVATE.getValue(), Conversation.ConversationType.GROUP.getValue());
        // Checks the caller's own org codes, not the pinned array. Team isolation (only the current org) is set when
        // those codes are absent or there are more than one.
        if (messageProtect != null && messageProtect == 1 && params != null && (params.getIncludeOrgCode() == null || params.getIncludeOrgCode().length > 1)) {
            params1.setTeamIsolation(true);
        }
        SelectContactsParams build = params1.build();
        bundle.putParcelable(ArgKeys.KEY_PARAMS, build);

        SelectContactsLauncher.launch(hostActivity, bundle, callback);
    }

    /**
     * A new dialog is made only if none exists or its dialog exists but is not showing; an
     * instance whose getDialog() is still null (shown but not yet created) is kept, so
     * back-to-back calls do not stack dialogs.
     */
    public void showLoading(@NonNull FragmentManager fragmentManager, String text) {
        if (loadingDialog == null || (loadingDialog.getDialog() != null && !loadingDialog.getDialog().isShowing())) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setInformation(text);
            loadingDialog.show(fragmentManager, "loadingDialog");
        }
    }

    /**
     * Acts only on a showing dialog; otherwise the reference stays for showLoading to replace.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Created once and reused: the activity captured on the first call is the one finished, until
     * removeMeetingObservers clears the field.
     */
    public final Observer<Boolean> getMeetingObserver(AppCompatActivity activity) {
        if (meetingObserver == null) {
            meetingObserver = shouldFinish -> finishOnMeetingEnd(activity, shouldFinish);
        }
        return meetingObserver;
    }

    /**
     * Finishes the task only when the posted value is true.
     */
    private static void finishOnMeetingEnd(AppCompatActivity activity, Boolean shouldFinish) {
        if (shouldFinish) {
            activity.finishAndRemoveTask();
        }
    }

    /**
     * Maps each selected contact in order: conversation entries go through toConversation,
     * anything else becomes a PRIVATE conversation keyed by user id with the org code as channel
     * and an empty title when displayName is null.
     */
    public final ArrayList<Conversation> toConversations(List<BaseSelectContactInfo> contacts) {
        ArrayList<Conversation> newConversations = new ArrayList<>();
        for (BaseSelectContactInfo selectedContact : contacts) {
            if (ContactListItemType.Conversation.equals(selectedContact.getContactType())) {
                Conversation conversation = toConversation(selectedContact);
                newConversations.add(conversation);
            } else {
                Conversation conversation = Conversation.obtain(Conversation.ConversationType.PRIVATE, selectedContact.getUserId(), selectedContact.displayName == null ? "" : selectedContact.getDisplayName());
                conversation.setChannelId(selectedContact.getOrgCode());
                conversation.setPortraitUrl(selectedContact.getPortraitUri());
                newConversations.add(conversation);
            }
        }
        // The result is also published to ForwardManager's static conversations field.
        ForwardManager.conversations = newConversations;
        return newConversations;
    }

    /**
     * Precondition: info is a ConversationInfo, otherwise the cast throws ClassCastException; the
     * stored int type is mapped back with ConversationType.setValue.
     */
    public final Conversation toConversation(BaseSelectContactInfo info) {
        ConversationInfo conversationInfo = (ConversationInfo) info;
        Conversation model = Conversation.obtain(Conversation.ConversationType.setValue(conversationInfo.getConversationType()), conversationInfo.getTargetId(), conversationInfo.getConversationTitle());
        model.setChannelId(conversationInfo.getChannelId());
        model.setPortraitUrl(conversationInfo.getPortraitUrl());
        return model;
    }

    /**
     * forwardType 1 passes type 1 to MeetingForwarder; every other value passes 0.
     */
    public final void sendMessages(List<Message> messages, ArrayList<Conversation> targetList, int forwardType) {
        int type = 0;
        if (forwardType == 1) {
            type = 1;
        }
        MeetingForwarder.getInstance().forward(type, targetList, messages, false);
    }

    /**
     * Wraps each contact as a contact-type SelectModel keyed by user id; an empty list shows a
     * warning toast and stops. Otherwise the models go into the shared SelectionHolder before
     * CreateGroupActivity starts, and a CreateGroup analytics event is tracked.
     */
    public final void createGroupWithContacts(Context context, List<BaseSelectContactInfo> contacts) {
        List<SelectModel<?>> models = new ArrayList<>();
        for (BaseSelectContactInfo contact : contacts) {
            models.add(new SelectModel<>(SelectType.SELECT_TYPE_CONTACT, contact.getUserId(), contact, ""));
        }
        if (models.size() == 0) {
            ToastUtils.showWarning(context.getString(R.string.app_no_contact_selected));
            return;
        }
        CreateGroupActivity.SelectionHolder.shared().setModels(models);
        CreateGroupActivity.start(context, SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD_TOB);
        ArrayMap<String, Object> params = new ArrayMap<>(2);
        params.put("is_BU", false);
        params.put("GroupClassification", "other group");
        AnalyticsTracker.getInstance().getTracker().track("CreateGroup", params);
    }

    /**
     * Null or empty messages do nothing. Image and video content goes to the preview page first;
     * otherwise one target with one message, when fromWhatsApp is false, gets BeemShareDialog and
     * all other cases get ShareMessageDialog.
     */
    public final void showShareDialog(AppCompatActivity shareActivity, List<WhatsAppMessage> messages, List<Conversation> conversations, boolean fromWhatsApp) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // 检查是否是图片消息转发，如果是则打开图片预览页
        if (tryForwardImages(shareActivity, conversations, messages, fromWhatsApp)) return;
        if (!fromWhatsApp && conversations.size() == 1 && messages.size() == 1) {
            // setDirectSend always receives false here, since this branch requires fromWhatsApp to
            // be false.
            BeemShareDialog dialog = new BeemShareDialog(shareActivity)
                    .setDirectSend(fromWhatsApp)
                    .setConversations((ArrayList) conversations)
                    .setMessages((ArrayList) messages);
            // 设置关闭逻辑
            dialog.setOnDismissListener(v -> onShareDismissed(shareActivity, v));

            // 显示对话框
            dialog.show(shareActivity.getSupportFragmentManager(), "");
        } else {
            ShareMessageDialog.alreadyShared = fromWhatsApp;
            final ShareMessageDialog shareDialog = new ShareMessageDialog(shareActivity, conversations, messages);
            // Cancelling only has an effect while a send is running; see onShareCancelled.
            shareDialog.setOnCancelListener(dialog -> onShareCancelled(shareDialog, conversations, shareActivity, dialog));
            shareDialog.show();
        }
    }

    /**
     * Dismissing the single-share dialog ends the share activity's task whenever one was given.
     */
    private static void onShareDismissed(AppCompatActivity shareActivity, DialogInterface dialogInterface) {
        if (shareActivity != null) {
            shareActivity.finishAndRemoveTask();
        }
    }

    /**
     * Cancelling while not sending does nothing here. During a send it stops it, then one target
     * opens that chat and finishes the share activity, while several route to the main screen in a
     * new task and FinishCallback ends the share activity on arrival.
     */
    private void onShareCancelled(ShareMessageDialog shareDialog, List conversations, AppCompatActivity shareActivity, DialogInterface dialogInterface) {
        if (shareDialog.isSending()) {
            shareDialog.cancelSending();
            if (conversations != null && conversations.size() == 1) {
                openConversation((Conversation) conversations.get(0), shareActivity);
                shareActivity.finishAndRemoveTask();
            } else {
                RouterUtils.routeToMainActivity(shareActivity, null, false,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        new FinishCallback(this, shareActivity));
            }
        }
    }

    /**
     * @return 是否已打开图片预览页
     */
    public final boolean tryForwardImages(AppCompatActivity shareActivity, List<Conversation> conversations, List<WhatsAppMessage> messages, boolean fromWhatsApp) {
        if (fromWhatsApp || conversations.isEmpty()) {
            return false;
        }

        // 检查是否是图片消息转发
        boolean isImageMessage = true;
        for (int i = 0; i < messages.size(); i++) {
            WhatsAppMessage message = messages.get(i);
            if (!TextUtils.equals(message.getMessageType(), "IMAGE_MESSAGE") &&
                    !TextUtils.equals(message.getMessageType(), "VIDEO_MESSAGE")) {
                isImageMessage = false;
                break;
            }
        }

        if (isImageMessage) {
            // 转换消息为LocalMedia列表
            ArrayList<LocalMedia> localMediaList = MediaConverter.INSTANCE.convertMessages(messages);
            // If conversion yields nothing, the regular share dialogs are used instead.
            if (localMediaList.isEmpty()) {
                return false;
            }
            // Signals that a preview is needed and registers the picture observer before the
            // preview page opens, so its result is caught.
            LiveDataBus.getInstance().with("key_share_need_show_preview", Boolean.class).post(true);
            // 设置回调监听器
            observePictureResult(shareActivity, conversations);

            // 找到群会话（如果有）
            Conversation groupConversation = null;
            // Target ids are passed only when there is exactly one target and it is a group;
            // otherwise empty ids and type NONE are used.
            if (conversations.size() == 1 && conversations.get(0).getConversationType() == Conversation.ConversationType.GROUP) {
                groupConversation = conversations.get(0);
            }


            Bundle pictureBundle = new Bundle();
            pictureBundle.putParcelable("key_select_param", new GallerySelectPictureParam.Builder()
                    .setSelectedList2(localMediaList)
                    .setSupportPhotoTaking(false)
                    .setAutoClosePreviewPage(false)
                    .setChannelId(groupConversation == null ? "" : groupConversation.getChannelId())
                    .setTargetId(groupConversation == null ? "" : groupConversation.getTargetId())
                    .setConversationType(groupConversation == null ? Conversation.ConversationType.NONE.getValue() : groupConversation.getConversationType().getValue())
                    .setHidAddMoreBtn(true)
                    .build());
            // The 1004 marker is what onPictureCallback checks before sending type-3 results.
            pictureBundle.putInt("from", 1004);
            RouterUtils.routerActivity(shareActivity, "/plugin/gallery/picture_preview", pictureBundle);
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier picture observer so only one stays registered; it uses observeForever,
     * so it must be removed explicitly, as onPictureCallback and clear() do.
     */
    public final void observePictureResult(AppCompatActivity shareActivity, List<Conversation> conversations) {
        if (pictureObserver != null) {
            LiveDataBus.getInstance().ofType("select_picture_call_back", PictureCallbackEvent.class).removeObserver(pictureObserver);
        }
        pictureObserver = pictureCallbackEvent -> onPictureCallback(shareActivity, conversations, pictureCallbackEvent);
        LiveDataBus.getInstance().ofType("select_picture_call_back", PictureCallbackEvent.class).observeForever(pictureObserver);
    }

    /**
     * Type 0 leads to forwardToConversations and type 3 to forwardPictures, the latter only when
     * from is 1004; both detach the observer first so it fires once. Other types keep it
     * registered.
     */
    private void onPictureCallback(AppCompatActivity shareActivity, List conversations, PictureCallbackEvent pictureCallbackEvent) {
        if (pictureCallbackEvent.getType() == 0) {
            LiveDataBus.getInstance().ofType("select_picture_call_back", PictureCallbackEvent.class).removeObserver(pictureObserver);
            forwardToConversations(shareActivity, conversations, pictureCallbackEvent);
        } else if (pictureCallbackEvent.getType() == 3) {
            LiveDataBus.getInstance().ofType("select_picture_call_back", PictureCallbackEvent.class).removeObserver(pictureObserver);
            if (pictureCallbackEvent.getFrom() == 1004) {
                forwardPictures(shareActivity, conversations, pictureCallbackEvent);
            }
        }
    }

    /**
     * One target: opens it from the preview activity, then finishes preview and share activities,
     * and openConversation's arrival callback resets state. Several targets: routes to the main
     * screen in a new task, then finishes both activities and clears state on arrival.
     */
    public static void forwardToConversations(AppCompatActivity shareActivity, List<Conversation> conversations, PictureCallbackEvent pictureCallbackEvent) {
        if (conversations.size() == 1) {
            openConversation(conversations.get(0), pictureCallbackEvent.getPreviewActivity());
            if (pictureCallbackEvent.getPreviewActivity() != null)
                pictureCallbackEvent.getPreviewActivity().finishAndRemoveTask();
            shareActivity.finishAndRemoveTask();
        } else {
            RouterUtils.routeToMainActivity(pictureCallbackEvent.getPreviewActivity(), null, false, Intent.FLAG_ACTIVITY_NEW_TASK, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    if (pictureCallbackEvent.getPreviewActivity() != null)
                        pictureCallbackEvent.getPreviewActivity().finishAndRemoveTask();
                    shareActivity.finishAndRemoveTask();
                    ForwardManager2.getInstance().clear();
                }
            });
        }
    }

    /**
     * Sends the chosen media in the background when a list is present. One target: shows loading
     * on the preview (cast to BaseActivity) and after 500 ms opens the chat via
     * sendToConversationAndFinish. Several: routes to the main screen, finishes both activities,
     * toasts on the top activity and clears state.
     */
    public static void forwardPictures(AppCompatActivity shareActivity, List<Conversation> conversations, PictureCallbackEvent pictureCallbackEvent) {
        if (pictureCallbackEvent.getSelectedList() != null) {
            MediaSender.INSTANCE.sendMediasInBackground(pictureCallbackEvent.getSelectedList(), conversations);
        }
        if (conversations.size() == 1) {
            BaseActivity activity = (BaseActivity) pictureCallbackEvent.getPreviewActivity();
            if (activity != null) {
                activity.showLoadingDialog("");
            }
            TaskExecutor.getInstance().postDelayed(() -> sendToConversationAndFinish(activity, conversations, pictureCallbackEvent, shareActivity), 500);
        } else {
            RouterUtils.routeToMainActivity(shareActivity, null, false, Intent.FLAG_ACTIVITY_NEW_TASK,
                    new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            shareActivity.finishAndRemoveTask();
                            if (pictureCallbackEvent.getPreviewActivity() != null)
                                pictureCallbackEvent.getPreviewActivity().finishAndRemoveTask();
                            Context topActivity = ActivityStack.getInstance().getTopActivity();
                            if (topActivity != null) {
                                ToastUtils.showMessage(topActivity.getResources().getString(R.string.beem_conversation_share_sending_message));
                            }
                            ForwardManager2.getInstance().clear();
                        }
                    });
        }
    }

    /**
     * Flow without ForwardParams: waitForResume makes the selection wait for resume(), and null
     * params give the selector its unrestricted defaults unless the empty parent channel has a
     * protected status.
     */
    @Override
    public void startFromActivity(AppCompatActivity activity) {
        this.waitForResume = true;
        openContactSelector(null, activity, new ContactSelectCallback(this, activity));
    }
}
