/*
 * Shows a confirmation dialog for sharing incoming content into chosen conversations. The caller
 * configures it with the chained setters before showing it. Once the view exists, setupListeners
 * wires the Cancel and Send buttons and renders the recipients and a preview of the first message;
 * for text, that preview can include a link preview fetched through a view model. The latest
 * non-empty link preview is kept in a field and copied onto the first message when Send runs
 * forwardMessage, which opens the target conversation, hands the message to the share manager and
 * finishes the host activity.
 */
package com.qualatec.im.feature.forward;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.MessageEntry;
import app.util.UriUtils;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.linkpreview.LinkPreview;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.DialogForwardBinding;
import com.qualatec.im.conversation.extension.LinkPreviewViewModel;
import com.qualatec.im.conversation.model.LinkPreviewState;
import com.qualatec.im.db.model.Group;
import com.qualatec.selectcontact2b.adapter.SelectedConversationAdapter;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.imkit.widget.decoration.LineSpacesItemDecoration;
import com.qualatec.protocol.forward.model.WhatsAppMessage;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.protocol.utils.DimUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.skeletonview.SkeletonView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.robot.RobotInfoCache;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.chat.util2.FileSuffixUtils;
import app.chat.util2.MessageUtils;
import app.util5.DensityUtils;
import app.util5.SpannableHelper;
import clientholder.ServiceRegistry;
import java.io.File;
import router.ConversationRouter;

import com.bumptech.glide.Glide;

import locator.RtcServiceLocator;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import app.glide.GlideOptions;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;

public class BeemShareDialog extends DialogFragment {
    /**
     * Set in onCreateView, so views can only be touched from onViewCreated onward; setupListeners
     * and everything it calls rely on this.
     */
    public DialogForwardBinding binding;
    /**
     * Optional; called from onDismiss after the fragment's own dismissal handling.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * When true, forwardMessage skips the forwarding branch and only logs, so nothing is sent.
     */
    public boolean directSend;
    /**
     * Application context taken in the constructor, used for file info, string lookups and some
     * Glide loads; avatar loads use the activity instead.
     */
    public Context context;
    public Activity activity;
    /**
     * The same list object the caller passed to setConversations, so removals made by Cancel are
     * visible to the caller.
     */
    public ArrayList<Conversation> conversations;
    /**
     * Last preview shown, either read from a message or fetched by the view model; cleared by the
     * card's close button and read by forwardMessage.
     */
    public LinkPreview linkPreview;

    /**
     * Set to false when the user closes the link preview card.
     */
    public boolean linkPreviewEnabled = true;
    /**
     * Created only when loadLinkPreview finds no stored preview and has to fetch one.
     */
    public LinkPreviewViewModel linkPreviewViewModel;
    /**
     * Only element 0 is previewed and forwarded.
     */
    public ArrayList<WhatsAppMessage> messages;


    /**
     * The style must be set before the dialog is created; the activity is kept for launching the
     * conversation, loading avatars and finishing after a send.
     */
    public BeemShareDialog(Activity activity) {
        setStyle(DialogFragment.STYLE_NORMAL, com.qualatec.baselib.R.style.BaseLib_BaseDialog);
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * Runs from onViewCreated, after binding exists; each section renders only if its setter was
     * called before the dialog was shown.
     */
    private void setupListeners() {
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvSend.setOnClickListener(this::onSendClicked);

        if (conversations != null) {
            showSelectedConversations();
        }
        if (messages != null) {
            showMessagePreviews();
        }
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        this.dismiss();
        if (conversations != null && conversations.size() > 0) {
            conversations.remove(conversations.size() - 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSendClicked(View view) {
        if (activity.isFinishing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        forwardMessage();
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null conversation gives an empty string. A conversation counts as a robot if its object
     * name equals the robot constant or its target id is in the robot cache; its name then comes
     * from that cache instead of the conversation title.
     */
    public final String getConversationDisplayName(Conversation conv) {
        if (conv == null) {
            return "";
        }
        // 是机器人的，使用下面的逻辑获取显示的名称
        if (TextUtils.equals(conv.getObjectName(), Consts.ROBOT_MSG_OBJ_NAME)
                || RobotInfoCache.getInstance().isRobotId(conv.getTargetId())) {
            return RobotInfoCache.getInstance().getTargetRobotName(conv.getTargetId());
        }
        return conv.getConversationTitle();
    }


    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater; the container argument is not used, and the
        // root becomes the dialog content.
        binding = DialogForwardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            DimUtils.applyDimAmount(getContext(), getDialog().getWindow());
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = getResources().getDimensionPixelSize(R.dimen.beem_conversation_forward_dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
    }

    /**
     * Shows nothing if the text is empty, contains an email address, or previewView is null. A
     * preview taken from textMessage is bound at once. Otherwise the skeleton and divider are
     * shown and a fetch starts through the view model, whose states drive onLinkPreviewChanged.
     */
    public final void loadLinkPreview(@Nullable TextMessage textMessage, @Nullable String text,
                                      @NonNull ForwardLinkPreviewView previewView,
                                      @NonNull SkeletonView skeletonView, @NonNull View lineDivider) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (SpannableHelper.containsEmail(text)) {
            Logger.get().e("Input content has email address ,don't show link preview");
            return;
        }
        if (previewView == null) {
            Logger.get().e("loadLinkPreview ForwardLinkPreviewView is null");
            return;
        }

        LinkPreview linkPreviewTmp = MessageUtils.getLinkPreview(textMessage);
        if (linkPreviewTmp != null) {
            this.linkPreview = linkPreviewTmp;
            previewView.bindLinkPreview(linkPreviewTmp.getTitle(), linkPreviewTmp.getDescription(),
                    linkPreviewTmp.getImageUrl());
            previewView.setVisibility(View.VISIBLE);
        } else {
            skeletonView.setVisibility(View.VISIBLE);
            lineDivider.setVisibility(View.VISIBLE);

            // ViewModelProvider scoped to this fragment returns the same instance on repeated
            // calls, and observe(this, ...) ties the observer to the fragment's lifecycle.
            linkPreviewViewModel = new ViewModelProvider(this).get(LinkPreviewViewModel.class);
            linkPreviewViewModel.getPreviewState().observe(this, (value) -> {
                onLinkPreviewChanged(skeletonView, lineDivider, previewView, value);
            });
            // Hands the text to the view model, which produces the link preview states for the
            // observer above.
            linkPreviewViewModel.bindInput(requireContext(), text);
        }
    }

    /**
     * Maps each state to visibility. Null hides all three views. Loading shows the skeleton and
     * divider and hides the card. Finished with non-empty link info stores it in linkPreview,
     * binds the card and shows it with the divider. Finished with no info hides everything,
     * leaving any earlier linkPreview value in place.
     */
    public final void onLinkPreviewChanged(SkeletonView skeletonView, View lineDivider,
                                           ForwardLinkPreviewView previewView,
                                           LinkPreviewState state) {
        Logger.get().d("BeemShareDialog", "linkInfo onChanged state=" + state);
        if (state == null) {
            skeletonView.setVisibility(View.GONE);
            lineDivider.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
            return;
        }
        if (state.isShowLoading()) {
            skeletonView.setVisibility(View.VISIBLE);
            lineDivider.setVisibility(View.VISIBLE);
            previewView.setVisibility(View.GONE);
        } else {
            if (state.getLinkInfo() != null && !state.getLinkInfo().isEmpty()) {
                linkPreview = state.getLinkInfo();
                previewView.bindLinkPreview(linkPreview.getTitle(), linkPreview.getDescription(),
                        linkPreview.getImageUrl());
                previewView.setVisibility(View.VISIBLE);
                lineDivider.setVisibility(View.VISIBLE);
                skeletonView.setVisibility(View.GONE);
            } else {
                skeletonView.setVisibility(View.GONE);
                lineDivider.setVisibility(View.GONE);
                previewView.setVisibility(View.GONE);
            }
        }
    }

    public final void forwardMessage() {
        // Link fields are copied only for a non-empty preview and at least one message. For
        // example, after the user taps close on the card, linkPreview is null and the message is
        // sent without link fields.
        if (linkPreview != null && !linkPreview.isEmpty() && messages != null && messages.size() > 0) {
            WhatsAppMessage message = messages.get(0);
            message.setLinkDescription(linkPreview.getDescription());
            message.setLinkTitle(linkPreview.getTitle());
            message.setLinkImage(linkPreview.getImageUrl());
            message.setLinkUrl(linkPreview.getUrl());
        }

        // Forwarding happens only with directSend false and exactly one conversation and one
        // message. With two conversations selected, it reaches the log branch and nothing is sent,
        // although onSendClicked still dismisses.
        if (!directSend && conversations != null && messages != null
                && conversations.size() == 1 && messages.size() == 1) {
            RtcServiceLocator.getInstance().getService().clear();
            Bundle bundle = new Bundle();
            Conversation conversation = conversations.get(0);
            // Title and an indexTime of 0 are added only when the title is non-empty;
            // indexMessageWithNotSendTime is always set.
            if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
                bundle.putString("title", conversation.getConversationTitle());
                bundle.putLong("indexTime", 0);
            }
            bundle.putBoolean("indexMessageWithNotSendTime", true);


            //启动会话界面。
            ConversationRouter.startConversation(activity,
                    conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), bundle);

            // The message goes to the share manager after the conversation screen is launched, and
            // the host activity is finished last.
            ShareInManager.getInstance().sendShareMessage(activity, conversation.getConversationTitle(), conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), messages.get(0));
            activity.finish();
        } else {
            Logger.get().e("BeemShareDialog", "Shouldn't run here");
        }
    }


    /**
     * Picks the first available source. A portrait URL is used if set. Robots get the cached robot
     * logo, or a default robot image. Private chats get a bitmap generated from id and title, set
     * directly without Glide. Groups get the group portrait from the user info manager, or a group
     * placeholder. Chatrooms get a chatroom placeholder, and any other type the generic one. Every
     * Glide load is circle-cropped, and a null conversation leaves the view unchanged.
     */
    public final void loadAvatar(Conversation info, ImageView iconView) {
        if (info == null) {
            return;
        }
        GlideOptions myOptions = new GlideOptions();
        myOptions.circleCrop();
        if (!TextUtils.isEmpty(info.getPortraitUrl())) {
            Glide.with(activity).load(info.getPortraitUrl()).apply(myOptions).into(iconView);
        } else {
            if (RobotInfoCache.getInstance().isRobotMsgObjName(info.getObjectName())
                    || RobotInfoCache.getInstance().isRobotId(info.getTargetId())
            ) {
                BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(info.getTargetId());
                if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getLogo())) {
                    Glide.with(activity).load(robotInfo.getLogo()).apply(myOptions).into(iconView);
                } else {
                    Glide.with(activity).load(R.mipmap.ic_robot_photo).apply(myOptions).into(iconView);
                }
            } else {
                // Starts as the generic header image; group and chatroom branches replace it with
                // their own placeholder.
                int placeHolder = R.drawable.ic_detault_header_place_holder;

                if (info.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    iconView.setImageBitmap(AvatarUtils.createDefaultAvatar(info.getTargetId(), info.getConversationTitle()));
                } else if (info.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    placeHolder = com.qualatec.baselib.R.mipmap.ic_detault_group_header_place_holder;

                    Group targetGroup = ServiceRegistry.INSTANCE
                            .getUserInfoManager()
                            .getGroupInfo(info.getTargetId(), null);
                    if (targetGroup != null && !TextUtils.isEmpty(targetGroup.getPortraitUrl())) {
                        Glide.with(activity).load(targetGroup.getPortraitUrl()).apply(myOptions).into(iconView);
                    } else {
                        Glide.with(activity).load(placeHolder).apply(myOptions).into(iconView);
                    }
                } else if (info.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                    placeHolder = R.drawable.rc_default_chatroom_portrait;
                    Glide.with(activity).load(placeHolder).apply(myOptions).into(iconView);
                } else {
                    Glide.with(activity).load(placeHolder).apply(myOptions).into(iconView);
                }
            }
        }
    }

    //region <Setter>
    public BeemShareDialog setDirectSend(boolean shouldRun) {
        // Returns this so the setters can be chained before the dialog is shown.
        this.directSend = shouldRun;
        return this;
    }

    public BeemShareDialog setConversations(ArrayList<Conversation> selectedConversations) {
        // Keeps the caller's list itself, so Cancel's removal and any later change by the caller
        // are shared.
        this.conversations = selectedConversations;

        return this;
    }

    public BeemShareDialog setMessages(ArrayList<WhatsAppMessage> forwardedMessages) {
        this.messages = forwardedMessages;
        return this;
    }
    //endregion

    //region <Message preview>
    public final void showTextMessage(String messageText) {
        // The inflated view is appended to forwardContain, the container for message previews.
        View view = getLayoutInflater().inflate(R.layout.kit_forward_text_link_message_layout,
                binding.forwardContain, false);
        binding.forwardContain.addView(view);
        TextView textPreview = view.findViewById(R.id.tv_content_nomal);
        SkeletonView skeletonView = view.findViewById(R.id.skeleton_view);
        View lineDivider = view.findViewById(R.id.line_divider);
        ForwardLinkPreviewView previewView = view.findViewById(R.id.forward_link_preview);
        // Closing the card clears linkPreview so forwardMessage sends no link fields, and hides
        // the card.
        previewView.setOnCancelClickListener(v -> {
            this.linkPreview = null;
            previewView.setVisibility(View.GONE);
            this.linkPreviewEnabled = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        textPreview.setText(messageText);
        // The text is shown first; the link preview then loads in the same view, beneath it.
        loadLinkPreview(null, messageText, previewView, skeletonView, lineDivider);
    }


    /**
     * These helpers declare Throwable because RxJava 3's map and subscribe lambdas may throw it,
     * which lets the size lookups run inside those chains.
     */
    public static Long parseFileSize(String tempSelectFilePath) throws Throwable {
        Long fileSize = UriUtils.getFileSize(new File(tempSelectFilePath));

        return fileSize;
    }

    public static void setFileSizeText(TextView fileSizeTv, Long fileSize) throws Throwable {
        fileSizeTv.setText(FileSuffixUtils.formatFileSize(fileSize));
    }

    /**
     * Same lookup as parseFileSize, used by the video branch.
     */
    public static Long parseVideoSize(String tempSelectFilePath) throws Throwable {
        Long fileSize = UriUtils.getFileSize(new File(tempSelectFilePath));

        return fileSize;
    }

    public static void setVideoSizeText(TextView videoSizeTv, Long videoSize) throws Throwable {
        videoSizeTv.setText(FileSuffixUtils.formatFileSize(videoSize));
    }

    /**
     * Previews only the first message. If it has no local path, its message URI is used and
     * written back as the local path; once a local path exists, the message URI is cleared. File
     * info from that URI supplies the size. When the info is missing or its size is zero, the size
     * is read from the path on an io thread and set on the main thread.
     */
    public final void showMessagePreviews() {
        if (messages == null || messages.size() == 0) {
            return;
        }
        WhatsAppMessage message = messages.get(0);
        String messageType = message.getMessageType();
        Uri localUri = message.getLocalPath();
        Uri messageUri = message.getMessageUri();
        if (localUri == null) {
            message.setLocalPath(messageUri);
            localUri = messageUri;
        }
        MessageEntry messageEntry = UriUtils.getFileInfo(context, localUri);
        if (message.getLocalPath() != null) {
            message.setMessageUri(null);
        }
        String fileName = null;
        String messageText = message.getMessageText();

        // "TXT" uses the text layout and "FILE_MESSAGE" the file layout. Anything else gets the
        // media layout, which is filled only for "IMAGE_MESSAGE" and "VIDEO_MESSAGE".
        if (TextUtils.equals(messageType, "TXT")) {
            showTextMessage(messageText);
        } else if (TextUtils.equals(messageType, "FILE_MESSAGE")) {
            View view = getLayoutInflater().inflate(R.layout.kit_forwar_message_file_layout,
                    binding.forwardContain, false);
            binding.forwardContain.addView(view);
            ImageView iconFileType = view.findViewById(R.id.iv_file_type);
            final TextView fileSizeTv = view.findViewById(R.id.tv_size);
            TextView textPreview = view.findViewById(R.id.tv_content_file);

            fileName = message.getFileName();
            // With an empty file name, the file layout stays added but its name, icon and size are
            // left unset.
            if (!TextUtils.isEmpty(fileName)) {
                textPreview.setText(fileName);
                Glide.with(context).load(FileSuffixUtils.getFileIconRes(context, fileName)).into(iconFileType);
                // For example, a message with a local URI but entry size 0 shows the size view at
                // once and fills it when the background lookup completes.
                if (messageEntry == null || messageEntry.getSize() == 0) {
                    if (localUri != null) {
                        fileSizeTv.setVisibility(View.VISIBLE);
                        Observable.just(localUri.getPath())
                                .map(filePath -> parseFileSize(filePath))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(fileSize -> setFileSizeText(fileSizeTv, fileSize));
                    } else {
                        fileSizeTv.setVisibility(View.GONE);

                    }
                } else {
                    fileSizeTv.setVisibility(View.VISIBLE);
                    fileSizeTv.setText(FileSuffixUtils.formatFileSize(messageEntry.getSize()));
                }
            }
        } else {
            View view = getLayoutInflater().inflate(R.layout.kit_forward_media_message_layout,
                    binding.forwardContain, false);
            binding.forwardContain.addView(view);
            ImageView iconFileType = view.findViewById(R.id.iv_media_type);
            final ImageView videoIc = view.findViewById(R.id.video_ic);
            final TextView videoSizeTv = view.findViewById(R.id.tv_size);
            TextView textPreview = view.findViewById(R.id.tv_content_nomal);
            // The video badge is hidden by default and shown again only in the video branch.
            videoIc.setVisibility(View.GONE);
            if (TextUtils.equals(messageType, "IMAGE_MESSAGE")) {
                textPreview.setText(activity.getString(R.string.rc_conversation_summary_content_image));
                iconFileType.setVisibility(View.VISIBLE);
                // Images use the local URI as the thumbnail, or a picture icon when there is none.
                if (localUri != null) {
                    Glide.with(activity).load(localUri).into(iconFileType);
                } else {
                    Glide.with(activity).load(R.mipmap.kit_file_icon_picture).into(iconFileType);
                }
            } else if (TextUtils.equals(messageType, "VIDEO_MESSAGE")) {
                videoSizeTv.setVisibility(View.VISIBLE);
                textPreview.setVisibility(View.VISIBLE);
                iconFileType.setVisibility(View.VISIBLE);
                videoIc.setVisibility(View.VISIBLE);
                textPreview.setText(context.getString(R.string.rc_conversation_summary_content_sight));

                // Same size logic as for files, except the size view was already made visible
                // above.
                if (messageEntry == null || messageEntry.getSize() == 0) {
                    if (localUri != null) {
                        Observable.just(localUri.getPath())
                                .map(filePath -> parseVideoSize(filePath))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(videoSize -> setVideoSizeText(videoSizeTv, videoSize));
                    } else {
                        videoSizeTv.setVisibility(View.GONE);
                    }
                } else {
                    videoSizeTv.setText(FileSuffixUtils.formatFileSize(messageEntry.getSize()));
                }
                // The video thumbnail is loaded from the same local URI.
                Glide.with(context).load(localUri).into(iconFileType);
            }
        }
    }
    //endregion

    public final void showSelectedConversations() {
        // A null or empty list changes nothing. One recipient shows a single avatar and name.
        // Several show a horizontal list with 2dp item spacing.
        if (this.conversations == null || this.conversations.size() == 0) {
            return;
        }
        if (this.conversations.size() == 1) {
            binding.ivAvatar.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.VISIBLE);
            binding.rvSelectedMembers.setVisibility(View.GONE);
            loadAvatar(this.conversations.get(0), binding.ivAvatar);
            binding.tvName.setText(getConversationDisplayName(this.conversations.get(0)));
        } else {
            binding.ivAvatar.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.GONE);
            binding.rvSelectedMembers.setVisibility(View.VISIBLE);
            SelectedConversationAdapter contactAdapter = new SelectedConversationAdapter(activity, this.conversations);
            LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(activity,
                    LinearLayoutManager.HORIZONTAL, false);
            binding.rvSelectedMembers.setLayoutManager(linearLayoutManager);
            binding.rvSelectedMembers.setAdapter(contactAdapter);
            // A new spacing decoration is added each time this branch runs.
            binding.rvSelectedMembers.addItemDecoration(new LineSpacesItemDecoration(DensityUtils.dp2px(2.0F)));
        }
    }

    //region <Lifecycle>
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Renders the dialog content before the analytics hook records the view creation.
        setupListeners();

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Must be set before dismissal for onDismiss to pass the event on.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
        this.dismissListener = onDismiss;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    //endregion

}
