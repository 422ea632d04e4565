/*
 * Shows a confirmation popup before shared content is forwarded into one chat. Callers chain
 * setConversations and setMessages, and each setter renders at once: one target shows an avatar
 * and name, several show a horizontal list, and the first message is previewed as text with a link
 * card, a file with icon and size, or an image or video thumbnail. A text preview fetches its link
 * card through an activity-scoped LinkPreviewViewModel whose observer is removed when the popup
 * content leaves the window. Send copies any link card into the message, opens the target
 * conversation, sends the share message and finishes the activity.
 */
package app.forward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.util2.FileSuffixUtils;
import app.chat.util2.MessageUtils;
import app.hook.SafeInvoker;
import app.glide.GlideOptions;
import app.robot.RobotInfoCache;
import router.ConversationRouter;
import locator.RtcServiceLocator;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import java.io.File;
import io.reactivex.rxjava3.core.Observable;
import app.util.UriUtils;
import app.util.MessageEntry;
import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.SpannableHelper;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.linkpreview.LinkPreview;
import com.qualatec.baselib.linkpreview.RequestController;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.LinkPreviewViewModel;
import com.qualatec.im.conversation.model.LinkPreviewState;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.feature.forward.ForwardLinkPreviewView;
import com.qualatec.selectcontact2b.adapter.SelectedConversationAdapter;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.imkit.widget.decoration.LineSpacesItemDecoration;
import com.qualatec.protocol.forward.model.WhatsAppMessage;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.skeletonview.SkeletonView;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

public class ForwardPopupWindow extends PopupWindow implements View.OnAttachStateChangeListener {

    private LinearLayout singleContainer;
    private RecyclerView membersList;
    private ImageView avatarView;
    private TextView nameView;

    /**
     * Held by reference as given, so the cancel button's removal of the last element changes the
     * caller's list too.
     */
    private ArrayList<Conversation> conversations;
    private ArrayList<WhatsAppMessage> messages;
    /**
     * Only sendMessages reads this; when true it stops at its guard and nothing is sent.
     */
    private boolean sendDirectly;
    /**
     * Application context from the constructor, used for the file info lookup, some Glide loads
     * and string lookups.
     */
    private Context context;
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private TextView cancelButton;
    private TextView sendButton;
    private EditText messageInput;
    private ViewGroup contentView;
    private ScrollView containerScroll;
    private RequestController linkRequest;
    private boolean linkLoading = false;
    private boolean previewVisible = true;//链接预览是否显示
    /**
     * Latest non-empty card, taken either from the message content or from the view model; the
     * card's close icon sets it back to null, and sendMessages copies whatever is left into the
     * first message.
     */
    private LinkPreview linkPreview;
    /**
     * Kept with previewObserver so onViewDetachedFromWindow can unregister from the
     * activity-scoped LiveData.
     */
    private LinkPreviewViewModel previewViewModel;
    private Observer<LinkPreviewState> previewObserver;

    /**
     * Inflates the dialog layout with no parent, gives it a fixed width from a dimension and
     * wrap-content height, and makes it focusable so the message input can take the keyboard.
     */
    public ForwardPopupWindow(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        inflater = (LayoutInflater) SafeInvoker.safeGetSystemService(activity, Context.LAYOUT_INFLATER_SERVICE);
        contentView = (ViewGroup) inflater.inflate(R.layout.kit_dialog_forward, null);
        setContentView(contentView);
        int dialogWidth = ResourceUtils.getAppResources().getDimensionPixelSize(R.dimen.beem_conversation_forward_dialog_width);
        setWidth(dialogWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setTouchable(true);
        // Consuming ACTION_OUTSIDE stops the popup's default outside-touch handling, so despite
        // setOutsideTouchable(true) a tap outside does not dismiss it; only cancel or send do.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //return true 拦截事件,自己处理
                    return true;
                }
                return false;
            }
        });

        // Runs after setContentView because every lookup in initViews searches contentView.
        initViews();
    }

    private void initViews() {
        // Registering here means dismissing the popup, which detaches contentView, triggers the
        // cleanup in onViewDetachedFromWindow.
        contentView.addOnAttachStateChangeListener(this);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        sendButton = (TextView)contentView.findViewById(R.id.tv_send);
        messageInput = (EditText) contentView.findViewById(R.id.et_leave_meassage);
        avatarView = (ImageView) contentView.findViewById(R.id.iv_avatar);
        nameView = (TextView) contentView.findViewById(R.id.tv_name);
        singleContainer = (LinearLayout) contentView.findViewById(R.id.ll_single);
        membersList = (RecyclerView) contentView.findViewById(R.id.rv_selected_members);
        containerScroll = (ScrollView) contentView.findViewById(R.id.forward_contain);
        bindClickListeners();
    }

    @Override
    public void onViewAttachedToWindow(View view) {

    }

    /**
     * Nulling both fields after cleanup makes a later detach do nothing, and stops the shared
     * ViewModel from calling back into this popup's views.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        if (linkRequest != null) {
            linkRequest.cancel();
            linkRequest = null;
        }
        if (previewViewModel != null && previewObserver != null) {
            previewViewModel.getPreviewState().removeObserver(previewObserver);
            previewObserver = null;
        }
    }

    public ForwardPopupWindow setSendDirectly(boolean sendDirectly) {
        this.sendDirectly = sendDirectly;
        return this;
    }

    /**
     * Call after construction, since rendering needs the views found in initViews; a null or empty
     * list leaves the header as inflated.
     */
    public ForwardPopupWindow setConversations(ArrayList<Conversation> conversations) {
        this.conversations = conversations;
        updateConversationView();
        return this;
    }

    /**
     * Only the first message is previewed, and the preview view is added to containerScroll rather
     * than replacing earlier content.
     */
    public ForwardPopupWindow setMessages(ArrayList<WhatsAppMessage> messages) {
        this.messages = messages;
        showMessagePreview();
        return this;
    }

    private void updateConversationView() {
        if (conversations == null || conversations.size() == 0) {
            return;
        }

        // For example one conversation shows its avatar and name in the single row; two or more
        // hide that row and list all of them horizontally with 2dp spacing.
        if (conversations.size() == 1) {
            singleContainer.setVisibility(View.VISIBLE);
            membersList.setVisibility(View.GONE);
            loadAvatar(conversations.get(0), avatarView);
            nameView.setText(getConversationName(conversations.get(0)));
        }
        else {
            singleContainer.setVisibility(View.GONE);
            membersList.setVisibility(View.VISIBLE);
            SelectedConversationAdapter adapter = new SelectedConversationAdapter(activity, conversations);
            LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(activity, LinearLayoutManager.HORIZONTAL, false);
            membersList.setLayoutManager(layoutManager);
            membersList.setAdapter(adapter);
            membersList.addItemDecoration(new LineSpacesItemDecoration(DensityUtils.dp2px(2.0F)));
        }
    }
    /**
     * A conversation counts as a robot if either its object name or its target id is recognised by
     * RobotInfoCache; robots take the cached robot name, others their conversation title, and null
     * gives an empty string.
     */
    private String getConversationName(Conversation conversation) {
        if (conversation == null) {
            return "";
        }

        RobotInfoCache robotInfoCache = RobotInfoCache.getInstance();
        if (robotInfoCache.isRobotMsgObjName(conversation.getObjectName()) || robotInfoCache.isRobotId(conversation.getTargetId()) ) {
            return RobotInfoCache.getInstance().getTargetRobotName(conversation.getTargetId());
        }
        return conversation.getConversationTitle();
    }
    /**
     * Picks the first available image in this order: the conversation portrait URL; for robots the
     * cached logo or the robot placeholder; for private chats a bitmap generated from target id
     * and title; for groups the group portrait or the group placeholder; for chat rooms the chat
     * room placeholder; otherwise the default header placeholder.
     */
    private void loadAvatar(Conversation conversation, ImageView imageView) {
        if (conversation == null) {
            return;
        }
        GlideOptions options = new GlideOptions().forAvatar();

        if (!TextUtils.isEmpty(conversation.getPortraitUrl())) {
            Glide.with(activity).load(conversation.getPortraitUrl()).apply(options).into(imageView);
        }
        else {
            RobotInfoCache robotInfoCache = RobotInfoCache.getInstance();
            if (robotInfoCache.isRobotMsgObjName(conversation.getObjectName()) || robotInfoCache.isRobotId(conversation.getTargetId()) ) {
                BeemRobotInfo beemRobotInfo = RobotInfoCache.getInstance().findRobotInfo(conversation.getTargetId());
                if (beemRobotInfo != null && !TextUtils.isEmpty(beemRobotInfo.getLogo())) {
                    Glide.with(activity).load(beemRobotInfo.getLogo()).apply(options).into(imageView);
                } else {
                    Glide.with(activity).load(R.mipmap.ic_robot_photo).apply(options).into(imageView);
                }
            } else {
                int resourceId = R.drawable.ic_detault_header_place_holder;
                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    // Returns here because the bitmap is set directly and the shared Glide load at
                    // the end must not overwrite it.
                    Bitmap bitmap = AvatarUtils.createDefaultAvatar(conversation.getTargetId(), conversation.getConversationTitle());
                    imageView.setImageBitmap(bitmap);
                    return;
                }
                if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    // If the group or its portrait URL is missing, resourceId falls through to the
                    // group placeholder loaded below.
                    Group group = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(conversation.getTargetId(), null);
                    if (group != null && !TextUtils.isEmpty(group.getPortraitUrl())) {
                        Glide.with(activity).load(group.getPortraitUrl()).apply(options).into(imageView);
                        return;
                    }
                    resourceId = com.qualatec.baselib.R.mipmap.ic_detault_group_header_place_holder;
                } else if (conversation.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                    resourceId = R.drawable.rc_default_chatroom_portrait;
                }
                Glide.with(activity).load(resourceId).apply(options).into(imageView);
            }
        }
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Dismisses first, then drops the last entry of the shared list; for example a
                // list of three targets is left with two.
                if (conversations!=null && conversations.size()>0){
                    conversations.remove(conversations.size()-1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the activity is already finishing nothing is sent and dismiss is not
                // called, so the popup stays as it is.
                if (activity.isFinishing()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // sendMessages reads linkPreview before dismiss triggers the detach cleanup.
                sendMessages();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void sendMessages() {
        // The card is copied into the message before the guard below, so the first message carries
        // it even when nothing is then sent.
        if (linkPreview != null && !linkPreview.isEmpty() && messages.size() > 0) {
            WhatsAppMessage whatsAppMessage = messages.get(0);
            whatsAppMessage.setLinkDescription(linkPreview.getDescription());
            whatsAppMessage.setLinkTitle(linkPreview.getTitle());
            whatsAppMessage.setLinkImage(linkPreview.getImageUrl());
            whatsAppMessage.setLinkUrl(linkPreview.getUrl());
        }
        // Proceeds only when sendDirectly is false and there is exactly one conversation and one
        // message; for example two selected conversations log an error and return without sending.
        if (sendDirectly || conversations.size() != 1 || messages.size() != 1) {
            Logger.get().e("ForwardPopopWindow", "Shouldn't run here");
            return;
        }

        RtcServiceLocator.getInstance().getService().stop();
        Bundle bundle = new Bundle();
        Conversation conversation = conversations.get(0);
        // title and indexTime are only put when the title is non-empty;
        // indexMessageWithNotSendTime is always set.
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            bundle.putString("title", conversation.getConversationTitle());
            bundle.putLong("indexTime", 0);
        }
        bundle.putBoolean("indexMessageWithNotSendTime", true);
        // Opens the target conversation, then sends the share message to the same type, target and
        // channel, then finishes the current activity.
        ConversationRouter.openConversation(activity, conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), bundle, null, null);
        ShareInManager.getInstance().sendShareMessage(activity,  conversation.getConversationTitle(), conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), messages.get(0));
        activity.finish();
    }

    /**
     * Gives up on empty text, on text containing an email address and on a missing card view. A
     * preview already attached to the content is shown at once; otherwise the skeleton and divider
     * show while the view model fetches one.
     */
    private void loadLinkPreview(MessageContent content, String message, ForwardLinkPreviewView previewView, SkeletonView skeletonView, View divider) {

        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (SpannableHelper.containsEmail(message)) {
            Logger.get().e("Input content has email address ,don't show link preview");
            return;
        }

        if(previewView == null){
            Logger.get().e("loadLinkPreview ForwardLinkPreviewView is null");
            return;
        }

        LinkPreview existingPreview = MessageUtils.getLinkPreview(content);
        if (existingPreview != null) {
            linkPreview = existingPreview;
            previewView.bindLinkPreview(linkPreview.getTitle(), linkPreview.getDescription(), linkPreview.getImageUrl());
            previewView.setVisibility(View.VISIBLE);
        } else {
            skeletonView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            LinkPreviewViewModel viewModel = new ViewModelProvider(activity).get(LinkPreviewViewModel.class);
            // The ViewModel is scoped to the activity; the observer is removed when the popup
            // content leaves the window.
            previewViewModel = viewModel;
            // The lambda keeps the three views so each later state can update this message's card.
            previewObserver = linkPreviewState -> updateLinkPreview(skeletonView, divider, previewView, linkPreviewState);
            // Because the ViewModel is shared across the activity, a freshly added observer first
            // receives whatever state is already stored, and it is registered before bindInput so
            // states produced for this text also arrive.
            viewModel.getPreviewState().observe(activity, previewObserver);
            viewModel.bindInput(activity, message);
        }
    }

    /**
     * Maps each state to visibility: null hides everything; loading shows skeleton and divider
     * only; a non-empty card is stored and shown with the divider; an empty or missing card hides
     * everything.
     */
    private void updateLinkPreview(SkeletonView skeletonView, View divider, ForwardLinkPreviewView previewView, LinkPreviewState linkPreviewState) {
        Logger.get().d("ForwardPopopWindow", "linkInfo onChanged state=" + linkPreviewState);
        if (linkPreviewState == null) {
            skeletonView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
            return;
        }

        if (linkPreviewState.isShowLoading()) {
            skeletonView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            previewView.setVisibility(View.GONE);
            return;
        }

        LinkPreview linkPreview = linkPreviewState.getLinkInfo();
        if (linkPreview!=null && !linkPreview.isEmpty()) {
            this.linkPreview = linkPreview;
            previewView.bindLinkPreview(linkPreview.getTitle(), linkPreview.getDescription(), linkPreview.getImageUrl());
            previewView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            skeletonView.setVisibility(View.GONE);
        } else {
            skeletonView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the text row into the scroll container, shows the text and starts the link lookup
     * with no message content, so the view model path decides the card.
     */
    private void addTextLinkMessage(String text) {
        //普通文本消息 添加链接预览
        View msgView = inflater.inflate(R.layout.kit_forward_text_link_message_layout, containerScroll, false);
        containerScroll.addView(msgView);
        TextView contentView = msgView.findViewById(R.id.tv_content_nomal);
        SkeletonView skeletonView = msgView.findViewById(R.id.skeleton_view);
        View divider = msgView.findViewById(R.id.line_divider);
        ForwardLinkPreviewView forwardLinkPreviewView = msgView.findViewById(R.id.forward_link_preview);
        // The card's close icon clears the stored card, so sendMessages attaches none.
        forwardLinkPreviewView.setOnCancelClickListener(view -> onPreviewCancel(forwardLinkPreviewView, view));
        contentView.setText(text);
        loadLinkPreview(null, text, forwardLinkPreviewView, skeletonView, divider);
    }

    @SensorsDataInstrumented
    private void onPreviewCancel(ForwardLinkPreviewView forwardLinkPreviewView, View view) {
        linkPreview = null;
        forwardLinkPreviewView.setVisibility(View.GONE);
        previewVisible = false;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Normalises the first message's URIs before choosing a layout by its message type string.
     */
    private void showMessagePreview() {
        if (messages == null || messages.size() == 0) {
            return;
        }

        WhatsAppMessage message = messages.get(0);
        String messageType = message.getMessageType();
        Uri uri = message.getLocalPath();
        Uri messageUri = message.getMessageUri();
        // With no local path the message URI is used and written back as the local path, so later
        // code reads one place.
        if (uri == null) {
            uri = messageUri;
            message.setLocalPath(messageUri);
        }
        MessageEntry messageEntry = UriUtils.getFileInfo(context, uri);
        // After that fallback the local path is set whenever either URI was set, and then the
        // message URI is cleared so the message carries a single URI.
        if (message.getLocalPath() != null) {
            message.setMessageUri(null);
        }
        String messageText = message.getMessageText();

        // "TXT" gets the text row, "FILE_MESSAGE" the file row, and every other type the media
        // row, where only image and video types are filled in further.
        if (TextUtils.equals(messageType, "TXT")) {
            addTextLinkMessage(messageText);
        }
        else if (TextUtils.equals(messageType, "FILE_MESSAGE")) {
            View msgView = inflater.inflate(R.layout.kit_forwar_message_file_layout, containerScroll, false);
            containerScroll.addView(msgView);
            ImageView fileTypeIcon = (ImageView) msgView.findViewById(R.id.iv_file_type);
            TextView fileSize = (TextView) msgView.findViewById(R.id.tv_size);
            TextView fileContent = (TextView) msgView.findViewById(R.id.tv_content_file);

            String fileName = message.getFileName();
            // An empty file name leaves the whole file row as inflated, with no name, icon or
            // size.
            if (!TextUtils.isEmpty(fileName)) {
                fileContent.setText(fileName);
                Glide.with(context).load(FileSuffixUtils.getFileIconRes(context, fileName)).into(fileTypeIcon);

                // A non-zero getTimestamp value from the entry is formatted as the size;
                // otherwise, if a URI exists, the size of the file at the URI's path is read on
                // the io scheduler and set on the main thread; with neither, the size view is
                // hidden.
                if (messageEntry != null && messageEntry.getTimestamp() != 0) {
                    fileSize.setVisibility(View.VISIBLE);
                    fileSize.setText(FileSuffixUtils.formatFileSize(messageEntry.getTimestamp()));
                }
                else if (uri != null) {
                    fileSize.setVisibility(View.VISIBLE);
                    Observable.just(uri.getPath())
                            .map(path -> {
                                return UriUtils.getFileSize(new File(path));
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(fileSizeLong -> {
                                fileSize.setText(FileSuffixUtils.formatFileSize(fileSizeLong.longValue()));
                            });
                }
                else {
                    fileSize.setVisibility(View.GONE);
                }
            }
        } else {
            View msgView = inflater.inflate(R.layout.kit_forward_media_message_layout, containerScroll, false);
            containerScroll.addView(msgView);
            ImageView mediaImage = (ImageView) msgView.findViewById(R.id.iv_media_type);
            ImageView character = (ImageView) msgView.findViewById(R.id.video_ic);
            TextView fileSize = (TextView) msgView.findViewById(R.id.tv_size);
            TextView textContent = (TextView) msgView.findViewById(R.id.tv_content_nomal);
            // The video_ic overlay starts hidden so only the video branch shows it.
            character.setVisibility(View.GONE);
            // Images show the image summary label and a thumbnail from the URI, or the picture
            // placeholder when there is no URI.
            if (TextUtils.equals(messageType, "IMAGE_MESSAGE")) {
                textContent.setText(activity.getString(R.string.rc_conversation_summary_content_image));
                mediaImage.setVisibility(View.VISIBLE);
                if (uri != null) {
                    Glide.with(activity).load(uri).into(mediaImage);
                }
                else {
                    Glide.with(activity).load(R.mipmap.kit_file_icon_picture).into(mediaImage);
                }
            } else if (TextUtils.equals(messageType, "VIDEO_MESSAGE")) {
                fileSize.setVisibility(View.VISIBLE);
                textContent.setVisibility(View.VISIBLE);
                mediaImage.setVisibility(View.VISIBLE);
                character.setVisibility(View.VISIBLE);
                textContent.setText(context.getString(R.string.rc_conversation_summary_content_sight));

                if (messageEntry != null && messageEntry.getTimestamp() != 0) {
                    fileSize.setText(FileSuffixUtils.formatFileSize(messageEntry.getTimestamp()));
                }
                else if (uri != null) {
                    Observable.just(uri.getPath())
                            .map(path -> {
                                return UriUtils.getFileSize(new File(path));
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(videoFileSize -> {
                                fileSize.setText(FileSuffixUtils.formatFileSize(videoFileSize.longValue()));
                            });
                }
                Glide.with(context).load(uri).into(mediaImage);
            }
        }
    }

    public interface ForwardHandler {
    }
}
