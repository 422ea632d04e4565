/*
 * Shows a popup that previews what is about to be forwarded and to which conversations, and hands
 * the messages to the forwarder when the user confirms. The constructor inflates the layout and
 * calls initViews, which finds the views and then calls updateContent. updateContent reads the
 * static ForwardManager.messages and ForwardManager.conversations lists and the static
 * forwardMode, so these must be filled before the popup is built. For a single text or reference
 * message, loadLinkPreview either reuses the preview already on the message or observes an
 * activity-scoped LinkPreviewViewModel, and that observer is removed when the content view
 * detaches. On send, an optional typed text message is built, and forwardMessages writes the
 * user's preview choice into the message, appends the typed text and passes everything to
 * MeetingForwarder.
 */
package com.qualatec.im.feature.forward;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.linkpreview.LinkPreview;
import com.qualatec.baselib.linkpreview.RequestController;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.LinkPreviewViewModel;
import com.qualatec.im.conversation.model.LinkPreviewState;
import com.qualatec.im.core.DestructProvider;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.selectcontact2b.adapter.SelectedConversationAdapter;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.imkit.widget.decoration.LineSpacesItemDecoration;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.CombineMessage;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.skeletonview.SkeletonView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.forward.ForwardManager;
import app.forward.MeetingForwarder;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import app.glide.GlideOptions;

import java.io.File;

import app.chat.util2.FileSuffixUtils;
import app.chat.util2.FileTypeUtils;
import app.chat.util2.MessageUtils;
import app.chat.util2.TimeFormatUtils;

import app.util5.DensityUtils;
import app.util5.SpannableHelper;
import util.ResourceUtils;

import app.hook.SafeInvoker;
import app.robot.RobotInfoCache;
import clientholder.ServiceRegistry;

/**
 * Listens to its own content view's attach state so that link-preview work started for this popup
 * can be stopped once the popup leaves the window.
 */
public class ForwardPopupWindow extends PopupWindow implements View.OnAttachStateChangeListener {
    public CircleImageView avatarView;
    public TextView nameView;
    public LinearLayout singleContainer;
    public TextView cancelView;
    public TextView sendView;
    public EditText messageInput;
    public ForwardListener listener;
    public RecyclerView membersRecycler;
    public ViewGroup contentView;
    public LayoutInflater inflater;
    public ScrollView contentContainer;
    public AppCompatActivity activity;
    /**
     * Static and shared by every instance, and read in updateContent during construction, so it
     * must be set first. 0 previews the message only when exactly one is forwarded, 1 shows the
     * combined label and passes combine flag 1 to the forwarder, and 2 always previews the first
     * message but forwards with combine flag 0.
     */
    public static int forwardMode = 0;
    /**
     * Holds the result of forwardMessages after send is pressed; it stays false if the popup is
     * cancelled or send returns early.
     */
    public boolean sent = false;
    /**
     * Cancelled and cleared in onViewDetachedFromWindow when it is non-null.
     */
    public RequestController linkRequestController;
    /**
     * Preview attached to the single forwarded text. It is filled from the message's existing
     * preview or from the view model state, set to null when the user closes the preview card, and
     * passed to forwardMessages on send.
     */
    public LinkPreview linkPreview;
    /**
     * Turns false once the user closes the preview card; forwardMessages then clears the preview
     * from the message instead of writing one.
     */
    public boolean linkPreviewEnabled = true;
    /**
     * Kept with the observer below only so that onViewDetachedFromWindow can unregister the
     * observer from the activity-scoped LiveData.
     */
    private LinkPreviewViewModel previewViewModel;
    private Observer<LinkPreviewState> previewObserver;


    /**
     * Order matters: the content view must be inflated and set before initViews runs, because
     * initViews looks up child views and fills them from ForwardManager straight away.
     */
    public ForwardPopupWindow(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        inflater = (LayoutInflater) SafeInvoker.safeGetSystemService(activity, Context.LAYOUT_INFLATER_SERVICE);
        contentView = (ViewGroup) inflater.inflate(R.layout.kit_dialog_forward, null);
        setContentView(contentView);
        setWidth(ResourceUtils.getAppResources().getDimensionPixelSize(R.dimen.beem_conversation_forward_dialog_width));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the leave-message EditText can take input; the transparent background lets
        // the inflated layout's own shape show.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes the event before PopupWindow's own handling,
        // so a touch outside the popup does not dismiss it; other touches pass through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        initViews();
    }

    /**
     * Robot conversations, detected either by object name or by target id, take their name from
     * RobotInfoCache; all others use the conversation title. A null conversation yields an empty
     * string.
     */
    public final String getConversationName(Conversation conversation) {
        if (conversation == null) {
            return "";
        }
        RobotInfoCache cache = RobotInfoCache.getInstance();
        if (cache.isRobotMsgObjName(conversation.getObjectName()) || cache.isRobotId(conversation.getTargetId())) {
            return RobotInfoCache.getInstance().getTargetRobotName(conversation.getTargetId());
        } else {
            return conversation.getConversationTitle();
        }
    }

    /**
     * The attach listener is registered before any preview work can start, so the detach cleanup
     * always covers an observer added later in updateContent.
     */
    public final void initViews() {
        contentView.addOnAttachStateChangeListener(this);

        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        sendView = (TextView) contentView.findViewById(R.id.tv_send);
        messageInput = (EditText) contentView.findViewById(R.id.et_leave_meassage);
        avatarView = (CircleImageView) contentView.findViewById(R.id.iv_avatar);
        nameView = (TextView) contentView.findViewById(R.id.tv_name);
        singleContainer = (LinearLayout) contentView.findViewById(R.id.ll_single);
        membersRecycler = (RecyclerView) contentView.findViewById(R.id.rv_selected_members);

        contentContainer = (ScrollView) contentView.findViewById(R.id.forward_contain);
        // Must run after every view field above is assigned, since updateContent dereferences them
        // without null checks.
        updateContent();
    }

    /**
     * Maps each preview state to the visibility of the skeleton, the divider and the preview card.
     * Null, or a state that is neither loading nor carrying non-empty info, hides all three.
     * Loading shows the skeleton and divider and is checked before the info. Non-empty info is
     * bound, shown and stored in linkPreview, so a later send uses it.
     */
    public final void onLinkInfoChanged(final SkeletonView skeletonView, final View line, ForwardLinkPreviewView previewView, LinkPreviewState state) {
        Logger.get().d("ForwardPopopWindow", "linkInfo onChanged state=" + state);
        if (state == null) {
            skeletonView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
        } else if (state.isShowLoading()) {
            skeletonView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            previewView.setVisibility(View.GONE);
        } else if (state != null && state.getLinkInfo() != null && !state.getLinkInfo().isEmpty()) {
            linkPreview = state.getLinkInfo();
            previewView.bindLinkPreview(linkPreview.getTitle(), linkPreview.getDescription(), linkPreview.getImageUrl());
            previewView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            skeletonView.setVisibility(View.GONE);
        } else {
            skeletonView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without showing anything for empty input, input that contains an email address, or a
     * missing preview view. A preview already stored on the original content is shown at once with
     * no request. Otherwise the skeleton is shown and the view model is given the input, with
     * updates arriving through onLinkInfoChanged.
     */
    public final void loadLinkPreview(MessageContent originContent, String input, ForwardLinkPreviewView previewView, SkeletonView skeletonView, View line) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        if (SpannableHelper.containsEmail(input)) {
            Logger.get().e("Input content has email address ,don't show link preview");
            return;
        }
        if (previewView == null) {
            Logger.get().e("loadLinkPreview ForwardLinkPreviewView is null");
            return;
        }

        LinkPreview linkPreviewInfo = MessageUtils.getLinkPreview(originContent);

        if (linkPreviewInfo != null) {
            linkPreview = linkPreviewInfo;
            previewView.bindLinkPreview(linkPreviewInfo.getTitle(), linkPreviewInfo.getDescription(), linkPreviewInfo.getImageUrl());
            previewView.setVisibility(View.VISIBLE);
        } else {
            skeletonView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // The ViewModel is scoped to the activity, not to this popup; the observer is removed
            // when the popup content leaves the window.
            LinkPreviewViewModel linkPreviewViewModel = new ViewModelProvider(activity).get(LinkPreviewViewModel.class);
            previewViewModel = linkPreviewViewModel;
            // The lambda captures this card's views, so every state the view model emits is
            // rendered into this popup's text card.
            previewObserver = it -> {
                onLinkInfoChanged(skeletonView, line, previewView, it);
            };
            linkPreviewViewModel.getPreviewState().observe(activity, previewObserver);
            linkPreviewViewModel.bindInput(activity, input);
        }
    }


    @Override
    public void onViewAttachedToWindow(View view) {

    }

    /**
     * Runs on dismiss as well. The observer field is nulled, so a second detach does nothing,
     * while previewViewModel itself is left in place.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        if (linkRequestController != null) {
            linkRequestController.cancel();
            linkRequestController = null;
        }
        if (previewViewModel != null && previewObserver != null) {
            previewViewModel.getPreviewState().removeObserver(previewObserver);
            previewObserver = null;
        }
    }

    /**
     * Picks an image in a fixed order: the conversation portrait URL, then a robot logo or the
     * robot default. For other conversations it uses a generated avatar for private chats, the
     * group portrait or the group placeholder for groups, the chatroom placeholder for chatrooms,
     * and the generic placeholder otherwise. A null conversation leaves the view unchanged.
     */
    public final void loadAvatar(Conversation conversation, ImageView view) {
        if (conversation == null) {
            return;
        }
        GlideOptions options = new GlideOptions().forAvatar();
        if (!TextUtils.isEmpty(conversation.getPortraitUrl())) {
            Glide.with(activity).load(conversation.getPortraitUrl()).apply(options).into(view);
        } else {
            RobotInfoCache cache = RobotInfoCache.getInstance();
            if (cache.isRobotMsgObjName(conversation.getObjectName()) || cache.isRobotId(conversation.getTargetId())) {
                BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(conversation.getTargetId());
                if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getLogo())) {
                    Glide.with(activity).load(robotInfo.getLogo()).apply(options).into(view);
                } else {
                    Glide.with(activity).load(R.mipmap.ic_robot_photo).apply(options).into(view);
                }
            } else {
                int defaultResource = R.drawable.ic_detault_header_place_holder;
                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    // Private chats without a portrait get a bitmap generated from the target id
                    // and title instead of a Glide load.
                    view.setImageBitmap(AvatarUtils.createDefaultAvatar(conversation.getTargetId(), conversation.getConversationTitle()));
                } else if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    // Group info is fetched with a null callback. Returning after loading its
                    // portrait keeps the group placeholder from replacing it.
                    Group groupInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(conversation.getTargetId(), null);
                    if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getPortraitUrl())) {
                        Glide.with(activity).load(groupInfo.getPortraitUrl()).apply(options).into(view);
                        return;
                    }
                    defaultResource = com.qualatec.baselib.R.mipmap.ic_detault_group_header_place_holder;
                    Glide.with(activity).load(defaultResource).apply(options).into(view);
                } else if (conversation.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                    defaultResource = R.drawable.rc_default_chatroom_portrait;
                    Glide.with(activity).load(defaultResource).apply(options).into(view);

                } else {
                    Glide.with(activity).load(defaultResource).apply(options).into(view);
                }
            }
        }
    }

    /**
     * Adds the text card to the content container, shows the converted text and starts loading a
     * preview for that same text. The caller passes only TextMessage or ReferenceMessage content;
     * anything else goes down the ReferenceMessage branch.
     */
    public final void addTextLinkMessage(Message message) {

        final View singleTextView = inflater.inflate(R.layout.kit_forward_text_link_message_layout, contentContainer, false);
        contentContainer.addView(singleTextView);
        TextView tv_content = (TextView) singleTextView.findViewById(R.id.tv_content_nomal);
        SkeletonView skeletonView = singleTextView.findViewById(R.id.skeleton_view);
        View line = singleTextView.findViewById(R.id.line_divider);
        ForwardLinkPreviewView previewView = singleTextView.findViewById(R.id.forward_link_preview);
        // Closing the card drops the chosen preview and disables previews, so forwardMessages
        // strips any preview from the message on send.
        previewView.setOnCancelClickListener(view -> {
            linkPreview = null;
            previewView.setVisibility(View.GONE);
            linkPreviewEnabled = false;
        });
        String content = "";
        if (message.getContent() instanceof TextMessage) {
            content = MessageContentConvert.convertMessageContent(message, ((TextMessage) message.getContent()).getContent(), true);
        } else {
            // For a ReferenceMessage, the text the user is sending is shown, not the quoted
            // message.
            content = MessageContentConvert.convertMessageContent(message, ((ReferenceMessage) message.getContent()).getEditSendText(), true);
        }
        tv_content.setText(content);
        loadLinkPreview(message.getContent(), content, previewView, skeletonView, line);
    }

    public void setListener(ForwardListener listener) {
        this.listener = listener;
    }

    /**
     * If either shared list is null or empty, nothing is drawn and the cancel and send buttons get
     * no click handlers. Otherwise it shows the target area, wires both buttons and then builds
     * either one detailed preview or a summary line.
     */
    public final void updateContent() {
        if (ForwardManager.messages == null || ForwardManager.messages.size() == 0) {
            return;
        }
        if (ForwardManager.conversations == null || ForwardManager.conversations.size() == 0) {
            return;
        }

        // Exactly one target shows its avatar and name. Two or more show a horizontal RecyclerView
        // of the selected conversations with 2dp spacing between items.
        if (ForwardManager.conversations.size() == 1) {
            singleContainer.setVisibility(View.VISIBLE);
            membersRecycler.setVisibility(View.GONE);
            loadAvatar(ForwardManager.conversations.get(0), avatarView);
            nameView.setText(getConversationName(ForwardManager.conversations.get(0)));
        } else {
            singleContainer.setVisibility(View.GONE);
            membersRecycler.setVisibility(View.VISIBLE);

            SelectedConversationAdapter adapter = new SelectedConversationAdapter(activity,
                    ForwardManager.conversations);
            LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(
                    activity, LinearLayoutManagerWrapper.HORIZONTAL, false);
            membersRecycler.setLayoutManager(layoutManager);
            membersRecycler.setAdapter(adapter);
            membersRecycler.addItemDecoration(new LineSpacesItemDecoration(DensityUtils.dp2px(2.0F)));

        }

        // Notifies the listener first and dismisses the popup. It then drops the last entry of the
        // shared static conversation list, so the change outlives this popup.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                if (ForwardManager.conversations != null && ForwardManager.conversations.size() > 0) {
                    ForwardManager.conversations.remove(ForwardManager.conversations.size() - 1);
                } // 按下，unselect最后一个
            }
        });
        // Does nothing once the activity is finishing. onConfirm fires before the emptiness check,
        // so it runs even when nothing is sent. Dismissing afterwards triggers the detach cleanup.
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (activity.isFinishing()) {
                    return;
                }
                if (listener != null) {
                    listener.onConfirm();
                }
                if (ForwardManager.conversations == null || ForwardManager.conversations.size() == 0) {
                    return;
                }

                String chatMessage = messageInput.getText().toString();
                // buildTextMessage returns null for empty input, which means no leave message is
                // appended. The message's target is always the first conversation in the list.
                Message leaveMessage = buildTextMessage(chatMessage, ForwardManager.conversations.get(0));

                sent = forwardMessages(leaveMessage, linkPreview, linkPreviewEnabled);
                dismiss();
            }
        });
        // Chooses between a detailed preview and a summary line. For example, mode 0 with 1
        // message gives the detailed preview, and mode 0 with 3 messages gives the summary line.
        // Mode 2 always previews the first message, and mode 1 always shows the combined label.
        if (forwardMode == 2
                || (ForwardManager.messages.size() == 1 && forwardMode == 0)) {
            Message sendMessage = ForwardManager.messages.get(0);
            // A null first message leaves the content area empty, but the buttons are already
            // wired, so sending still works.
            if (sendMessage == null) {
                return;
            }
            if (sendMessage.getContent() instanceof MeetingInviteMessage) {

                final View singleInviteView = inflater.inflate(
                        R.layout.kit_forward_meet_invite_layout, contentContainer, false);

                contentContainer.addView(singleInviteView);
                final TextView nameView = (TextView) singleInviteView
                        .findViewById(R.id.tv_meet_invite_name);

                // The label is a fixed prefix character followed by the localized
                // meeting-invitation text.
                nameView.setText(new SpannableString("\uD83D\uDDD3"
                        + ResourceUtils
                        .getStringRes(R.string.meeting_invitation)));

            } else {
                if (sendMessage.getContent() instanceof ContactMessage) {
                    /**
                     * 名片消息
                     */

                    final View contactCardLayout = inflater
                            .inflate(R.layout.kit_forward_contact_card_layout,
                                    contentContainer, false);
                    CircleImageView iv_card = (CircleImageView) contactCardLayout
                            .findViewById(R.id.card_photo);
                    TextView tv_card_name = (TextView) contactCardLayout
                            .findViewById(R.id.card_name);

                    contentContainer.addView(contactCardLayout);

                    // The card name falls back from the name carried in the message to the local
                    // display name when the user is known. The avatar uses the message's image
                    // URL, or otherwise a bitmap generated from the id and that name.
                    ContactMessage contactMessage = ((ContactMessage) sendMessage.getContent());
                    String name = contactMessage.getName();
                    User friend = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(contactMessage.getId(), null);
                    if (friend != null) {
                        name = CommonUserInfoUtils.userDisplayName(friend);
                    }
                    tv_card_name.setText(name);

                    if (!TextUtils.isEmpty(contactMessage.getImgUrl())) {

                        Glide.with(activity).asBitmap().dontAnimate().load(contactMessage.getImgUrl()).into(iv_card);
                    } else {
                        iv_card.setImageBitmap(AvatarUtils.createDefaultAvatar(contactMessage.getId(), name));
                    }

                } else if (sendMessage.getContent() instanceof NewContactMessage) {
                    /**
                     * 新版名片消息
                     */

                    final View contactCardLayout = inflater
                            .inflate(R.layout.kit_forward_contact_card_layout,
                                    contentContainer, false);
                    CircleImageView iv_card = (CircleImageView) contactCardLayout
                            .findViewById(R.id.card_photo);
                    TextView tv_card_name = (TextView) contactCardLayout
                            .findViewById(R.id.card_name);

                    contentContainer.addView(contactCardLayout);

                    // Same rendering as the older contact card: the local display name wins over
                    // the message's name, and a generated avatar stands in when there is no image
                    // URL.
                    NewContactMessage newContactMessage = ((NewContactMessage) sendMessage.getContent());
                    String name = newContactMessage.getName();
                    User friend = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(newContactMessage.getId(), null);
                    if (friend != null) {
                        name = CommonUserInfoUtils.userDisplayName(friend);
                    }
                    tv_card_name.setText(name);
                    if (!TextUtils.isEmpty(newContactMessage.getImgUrl())) {

                        Glide.with(activity).asBitmap().dontAnimate().load(newContactMessage.getImgUrl()).into(iv_card);
                    } else {
                        iv_card.setImageBitmap(AvatarUtils.createDefaultAvatar(newContactMessage.getId(), name));
                    }

                } else {
                    // All three file kinds share one card. FileMessage and the share file show
                    // name, size and a name-based icon. The docs file shows no size, and its icon
                    // comes from an extension resolved from both URL and name.
                    if (sendMessage.getContent() instanceof FileMessage
                            || sendMessage.getContent() instanceof BeemShareFileMessage
                            || sendMessage.getContent() instanceof BeemDocsFileMessage) {

                        final View singleFileView = inflater
                                .inflate(R.layout.kit_forwar_message_file_layout,
                                        contentContainer, false);

                        contentContainer.addView(singleFileView);
                        ImageView iv_file_type = (ImageView) singleFileView
                                .findViewById(R.id.iv_file_type);
                        TextView tv_size = (TextView) singleFileView.findViewById(R.id.tv_size);
                        TextView tv_content = (TextView) singleFileView
                                .findViewById(R.id.tv_content_file);
                        if (sendMessage.getContent() instanceof FileMessage) {
                            FileMessage fileMessage = (FileMessage) sendMessage.getContent();
                            String fileName = fileMessage.getName();
                            tv_content.setText(fileName);
                            tv_size.setText(FileSuffixUtils.formatFileSize(fileMessage.getSize()));

                            Glide.with(activity)
                                    .load(FileSuffixUtils.getFileIconRes(activity, fileName))
                                    .into(iv_file_type);
                        } else if (sendMessage.getContent() instanceof BeemShareFileMessage) {

                            BeemShareFileMessage fileMessage = (BeemShareFileMessage) sendMessage.getContent();
                            // The original name is preferred, and the stored name is used only
                            // when the original is empty.
                            String fileName = TextUtils.isEmpty(fileMessage.getOriginalName())
                                    ? fileMessage.getName() : fileMessage.getOriginalName();
                            tv_content.setText(fileName);
                            tv_size.setText(FileSuffixUtils.formatFileSize(fileMessage.getSize()));

                            Glide.with(activity)
                                    .load(FileSuffixUtils.getFileIconRes(activity, fileName))
                                    .into(iv_file_type);
                        } else if (sendMessage.getContent() instanceof BeemDocsFileMessage) {
                            BeemDocsFileMessage fileMessage = (BeemDocsFileMessage) sendMessage.getContent();
                            String fileName = fileMessage.getName();
                            String ext = FileTypeUtils.INSTANCE.resolveExtension(
                                    fileMessage.getUrl(), fileName);
                            tv_content.setText(fileName);
                            Glide.with(activity)
                                    .load(FileSuffixUtils.getSuffixIconRes(activity, fileName, ext, false))
                                    .into(iv_file_type);
                        }
                    } else if (sendMessage.getContent() instanceof HQVoiceMessage
                            || sendMessage.getContent() instanceof VoiceMessage) {

                        final View singleVoiceView = inflater
                                .inflate(R.layout.kit_forward_voice_message_layout,
                                        contentContainer, false);
                        contentContainer.addView(singleVoiceView);

                        TextView tv_leng = (TextView) singleVoiceView
                                .findViewById(R.id.tv_voice_length);

                        String duration;
                        if (sendMessage.getContent() instanceof HQVoiceMessage) {
                            // The duration is scaled by 1000 before formatting, so a stored 7 is
                            // passed as 7000.
                            duration = TimeFormatUtils.formatDuration(((HQVoiceMessage) sendMessage
                                    .getContent()).getDuration() * 1000);
                        } else {
                            duration = TimeFormatUtils.formatDuration(((VoiceMessage) sendMessage
                                    .getContent()).getDuration() * 1000);
                        }
                        tv_leng.setText(String.format("%s", duration));

                    } else {
                        // Text and reference messages go to the link-aware text card. Every other
                        // type uses the generic media card, whose play overlay starts hidden and
                        // is shown only for video.
                        if (sendMessage.getContent() instanceof TextMessage || sendMessage.getContent() instanceof ReferenceMessage) {
                            addTextLinkMessage(sendMessage);
                        } else {
                            /**
                             * 其他内容，走通用处理
                             */
                            final View singleMediaView = inflater
                                    .inflate(R.layout.kit_forward_media_message_layout,
                                            contentContainer, false);
                            contentContainer.addView(singleMediaView);
                            ImageView mediaView = (ImageView) singleMediaView
                                    .findViewById(R.id.iv_media_type);
                            ImageView videoPlayIc = (ImageView) singleMediaView
                                    .findViewById(R.id.video_ic);
                            TextView tv_content = (TextView) singleMediaView
                                    .findViewById(R.id.tv_content_nomal);
                            TextView tv_size = (TextView) singleMediaView.findViewById(R.id.tv_size);

                            videoPlayIc.setVisibility(View.GONE);
                            /**
                             * ImageMessage
                             */
                            if (sendMessage.getContent() instanceof ImageMessage) {
                                tv_content.setText(
                                        activity.getString(R.string.rc_conversation_summary_content_image));
                                mediaView.setVisibility(View.VISIBLE);
                                // Shows the image's thumbnail URI; the size line is left as
                                // inflated.
                                Glide.with(activity)
                                        .load(((ImageMessage) sendMessage.getContent()).getThumUri())
                                        .into(mediaView);


                                /**
                                 *  LocationMessage
                                 */
                            } else if (sendMessage.getContent() instanceof LocationMessage) {
                                tv_size.setVisibility(View.GONE);
                                tv_content.setVisibility(View.VISIBLE);
                                mediaView.setVisibility(View.VISIBLE);

                                // A static map image for the message coordinates, with the default
                                // location picture shown while loading and on error.
                                String url = GMapLocationActivity.buildStaticMapUrl(((LocationMessage) sendMessage.getContent()).getLat(), ((LocationMessage) sendMessage.getContent()).getLng());
                                Glide.with(mediaView)
                                        .load(url)
                                        .error(R.mipmap.rc_ic_location_item_default)
                                        .placeholder(R.mipmap.rc_ic_location_item_default)
                                        .into(mediaView);


                                tv_content.setText(
                                        activity.getString(R.string.rc_conversation_summary_content_location));

                                /**
                                 *   GIFMessage
                                 */
                            } else if (sendMessage.getContent() instanceof GIFMessage) {
                                tv_size.setVisibility(View.GONE);
                                tv_content.setVisibility(View.VISIBLE);
                                mediaView.setVisibility(View.VISIBLE);

                                // The local GIF is preferred; the remote URI is used when the
                                // local one is null or has no path.
                                Uri uri = ((GIFMessage) sendMessage.getContent()).getLocalUri();
                                if (uri == null || uri.getPath() == null) {
                                    uri = ((GIFMessage) sendMessage.getContent()).getRemoteUri();
                                }

                                Glide.with(activity)
                                        .asGif()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .load(uri)
                                        .into(mediaView);


                                tv_content.setText(
                                        activity.getString(R.string.rc_conversation_summary_content_GIF));

                                /**
                                 *
                                 * StickerMessage
                                 */
                            } else if (sendMessage.getContent() instanceof StickerMessage) {
                                tv_size.setVisibility(View.GONE);
                                tv_content.setVisibility(View.VISIBLE);
                                mediaView.setVisibility(View.VISIBLE);

                                Uri uri = ((StickerMessage) sendMessage.getContent()).getLocalUri();
                                // The local file path string is the load source when a local URI
                                // exists. Only when there is no local URI is the remote Uri itself
                                // used.
                                Object source = uri != null ? uri.getPath() : null;
                                if (uri == null) {

                                    uri = ((StickerMessage) sendMessage.getContent()).getRemoteUri();
                                    source = uri;
                                }

                                Glide.with(activity).load(source)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mediaView);

                                tv_content.setText(
                                        activity.getString(R.string.rc_conversation_summary_content_sticker));

                                /**
                                 * SightMessage
                                 */
                            } else if (sendMessage.getContent() instanceof SightMessage) {
                                // Video is the only media type that shows both its size and the
                                // play overlay.
                                tv_size.setVisibility(View.VISIBLE);
                                tv_content.setVisibility(View.VISIBLE);
                                mediaView.setVisibility(View.VISIBLE);
                                videoPlayIc.setVisibility(View.VISIBLE);

                                // 设置视频内容
                                tv_content.setText(
                                        activity.getString(R.string.rc_conversation_summary_content_sight));
                                tv_size.setText(FileSuffixUtils.formatFileSize(((SightMessage) sendMessage.getContent())
                                        .getSize()));

                                Uri uri =
                                        ((SightMessage) sendMessage.getContent()).getThumbUri();
                                // The thumbnail is loaded as a local file only when its URI has a
                                // path; otherwise the media view keeps its inflated content.
                                if (uri != null && uri.getPath() != null) {
                                    Glide.with(activity).load(new File(uri.getPath()))
                                            .into(mediaView);

                                }
                            } else if (sendMessage.getContent() instanceof CombineMessage) {
                                // Combined messages show only the label, with the media view
                                // hidden. Types not matched above leave the media card as inflated
                                // apart from the hidden play icon.
                                mediaView.setVisibility(View.GONE);
                                tv_content.setText(
                                        activity.getString(R.string.rc_message_content_combine));
                            }


                        }
                    }
                }
            }
        } else {

            /**
             * 个人 & 群 --- 批量转发
             */

            final View mutiLay = inflater
                    .inflate(R.layout.kit_forward_multi_message_layout, null, false);
            TextView tv_content = (TextView) mutiLay.findViewById(R.id.tv_content_nomal);
            contentContainer.addView(mutiLay);
            // Mode 0 builds a count line from localized parts; for 3 messages it reads as the send
            // word, 3, then the messages word. Mode 1 shows the combined label, and any other mode
            // keeps the layout's own text.
            if (forwardMode == 0) {
                tv_content.setText(
                        activity.getString(R.string.baselib_send)
                                + " "
                                + ForwardManager.messages.size()
                                + " "
                                + activity.getString(R.string.rc_forward_messages));
            } else if (forwardMode == 1) {
                String label = activity.getString(R.string.rc_message_content_combine);
                tv_content.setText(label);
            }
        }


    }

    /**
     * These static accessors expose instance state and message building to code that holds the
     * popup.
     */
    public static ForwardListener getListener(ForwardPopupWindow instance) {
        return instance.listener;
    }

    public static AppCompatActivity getActivity(ForwardPopupWindow instance) {
        return instance.activity;
    }

    public static EditText getMessageInput(ForwardPopupWindow instance) {
        return instance.messageInput;
    }

    public static boolean isLinkPreviewEnabled(ForwardPopupWindow instance) {
        return instance.linkPreviewEnabled;
    }

    public static LinkPreview getLinkPreview(ForwardPopupWindow instance) {
        return instance.linkPreview;
    }

    public static Message buildMessageFrom(ForwardPopupWindow instance, String content, Conversation conversation) {
        return instance.buildTextMessage(content, conversation);
    }

    /**
     * Returns null for null or empty text. Otherwise it builds a text message addressed by the
     * conversation's target id, type and channel. When burn-after-reading is active, the destruct
     * time is 10 for up to 20 characters and grows by 0.5 per extra character, rounded. For
     * example, 21 characters give round(10.5) = 11 and 35 characters give round(17.5) = 18.
     */
    public final Message buildTextMessage(String chatMessage, Conversation conversation) {
        Message message = null;
        if (!TextUtils.isEmpty(chatMessage)) {
            MessageContent content = TextMessage.obtain(chatMessage);
            if (DestructProvider.getInstance().isActive()) {
                long destructTime;
                int length = chatMessage.length();
                if (length <= 20) {
                    destructTime = 10;
                } else {
                    destructTime = Math.round(10 + 0.5 * (length - 20));//expand time: 0.5 per extra character
                }
                content.setDestruct(true);
                content.setDestructTime(destructTime);
            }
            message = Message.obtain(
                    conversation.getTargetId(),
                    conversation.getConversationType(),
                    conversation.getChannelId(), content);
        }
        return message;
    }

    /**
     * Passes no preview with previews enabled, so an existing preview on a single text message is
     * left untouched.
     */
    public static boolean forwardMessage(Message leaveMessage) {
        return forwardMessages(leaveMessage, null, true);
    }

    /**
     * Returns false only when there are no messages. Otherwise it returns true once the forwarder
     * has been called, whatever the forwarder then does.
     */
    public static boolean forwardMessages(Message leaveMessage, LinkPreview linkPreview, boolean linkPreviewEnabled) {
        if (ForwardManager.messages == null || ForwardManager.messages.size() == 0) {
            return false;
        }
        // Only a lone text or reference message has its preview changed. If previews are disabled
        // it is cleared; if a non-empty preview was chosen it is written; otherwise it is left as
        // is.
        if (ForwardManager.messages.size() == 1) {//only change single message link preview
            Message message = ForwardManager.messages.get(0);
            if ((message.getContent() instanceof TextMessage)
                    || (message.getContent() instanceof ReferenceMessage)) {
                if (!linkPreviewEnabled) {
                    MessageUtils.clearLinkPreview(message.getContent());
                } else if (linkPreview != null && !linkPreview.isEmpty()){
                    MessageUtils.setLinkPreview(message.getContent(), linkPreview.getUrl(), linkPreview.getTitle(), linkPreview.getDescription(), linkPreview.getImageUrl());
                }
            }
        }

        // The combined flag depends only on the static mode, so mode 2 forwards messages one by
        // one.
        int combine = forwardMode == 1 ? 1 : 0;
        boolean hasLeaveMessage = leaveMessage != null;
        if (hasLeaveMessage) {
            // The leave message is appended after the forwarded messages, making it the last entry
            // handed to the forwarder. The shared list stays modified after this call, so each
            // call appends again.
            ForwardManager.messages.add(leaveMessage);
        }
        MeetingForwarder.getInstance().forward(combine, ForwardManager.conversations, ForwardManager.messages, hasLeaveMessage);

        return true;

    }

    /**
     * onConfirm fires when send is pressed, before any emptiness check; onCancel fires when cancel
     * is pressed, before the popup is dismissed.
     */
    public interface ForwardListener {
        void onConfirm();

        void onCancel();
    }
}
