/*
 * Shows a confirmation dialog for forwarding one or more messages to conversations the user has
 * already picked, then hands them to MessageForwarder. The top shows the recipients: one avatar
 * and name for a single conversation, or a horizontal list for several. Below that is a preview
 * chosen by forwardMode and message type, plus an optional leave-message field. loadLinkPreview
 * and the preview's cancel button set linkPreview and showLinkPreview, and the send path reads
 * them to attach or strip link metadata on a single text message. The lists and mode come in
 * through the constructor, and the listener is optional.
 */
package com.qualatec.im.feature.forward;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.linkpreview.LinkPreview;
import com.qualatec.common.business.im.MessageContentConvert;
import com.qualatec.common.business.im.message.BeemShareFileMessage;
import com.qualatec.common.business.im.message.CombineMessage;
import com.qualatec.common.business.im.message.MeetingInviteMessage;
import com.qualatec.common.business.im.message.StickerMessage;
import com.qualatec.common.business.im.message.contact.ContactMessage;
import com.qualatec.common.business.im.message.docs.BeemDocsFileMessage;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.common.business.model.ExtraModel;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.DialogForwardBinding;
import com.qualatec.im.conversation.extension.LinkPreviewViewModel;
import com.qualatec.im.core.DestructProvider;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.selectcontact2b.adapter.SelectedConversationAdapter;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.imkit.widget.decoration.LineSpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import userinfo.UserInfoProvider2;

import util.EmailUtils;
import util.ResourceUtils;
import util.MediaUrlHelper;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import util.DisplayUtils;
import util.EmojiData;

import io.rong.common.FileUtils;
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
import io.rong.push.RongPushClient;

import forwarding.MessageForwarder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import mi.h_2;

import app.robot.RobotInfoCache;

import ui.WindowUtils;

import wh.j_2;

import helper.DocsUtils;
import helper.FileHelper;
import helper.DurationFormatter;
import helper.LinkPreviewUtils;

public class ForwardDialog extends DialogFragment {
    /**
     * Set in onCreateView and read by onViewCreated and onSendClicked, so it is null until the
     * view has been created.
     */
    public DialogForwardBinding binding;

    /**
     * Used as the Glide context, for string lookups and as the adapter context, and checked in
     * onSendClicked so nothing is sent once it is finishing.
     */
    public Activity activity;

    /**
     * The selected target conversations. Size 1 selects the single avatar-and-name header; a
     * larger size selects the horizontal list. The leave message is addressed to element 0.
     */
    public ArrayList<Conversation> conversations;
    /**
     * The messages to forward. forwardMessages appends the built leave message to this same list
     * before passing it on, so its size can grow by one.
     */
    public ArrayList<Message> messages;

    /**
     * Created only when the message content has no stored link preview, and scoped to this
     * fragment through ViewModelProvider.
     */
    public LinkPreviewViewModel linkPreviewViewModel;
    /**
     * The preview that will be attached on send. It comes from a stored preview or the fetched
     * result, and the preview cancel button sets it back to null.
     */
    public LinkPreview linkPreview;
    /**
     * Holds the result of forwardMessages after Send. It stays false if the dialog is cancelled or
     * Send returns early.
     */
    public boolean forwarded = false;
    /**
     * Starts true. It turns false only when the user dismisses the link preview, and then
     * forwardMessages strips preview data from the message instead of setting it.
     */
    public boolean showLinkPreview = true;
    /**
     * Optional callbacks. Each use is null-checked, so the dialog works without one.
     */
    public ForwardListener listener;

    /**
     * 0 forwards messages one by one, or previews a single one. 1 is the combined mode: it forces
     * forward_type 1 and the combine label. 2 always previews only the first message.
     */
    public int forwardMode;

    /**
     * The arguments go straight into fields rather than an arguments Bundle. The dialog style is
     * set here so it is in place before the framework builds the dialog.
     */
    public ForwardDialog(
            AppCompatActivity activity,
            ArrayList<Message> messages,
            ArrayList<Conversation> conversations,
            int forwardMode) {
        setStyle(STYLE_NORMAL, com.qualatec.baselib.R.style.BaseLib_BaseDialog);
        this.activity = activity;
        this.conversations = conversations;
        this.messages = messages;
        this.forwardMode = forwardMode;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The framework attaches the returned root to the dialog
        // window.
        binding = DialogForwardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The shared window setup runs first, so the fixed 294 dp width and content-wrapping
            // height set next are the values that end up on the window.
            WindowUtils.initDialogWindow(this.getContext(), getDialog().getWindow());
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.dpToPx(294);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // Back presses and outside touches cannot close the dialog. It closes only through
            // Cancel or Send, which are also the only paths that notify the listener.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        // With no messages or no conversations, the method returns before any click listener or
        // preview is set up. The tracking callback is still made on each exit path.
        if (messages == null || messages.size() == 0) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        if (conversations == null || conversations.size() == 0) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        // Exactly one conversation shows its avatar and resolved name. Any larger count shows a
        // horizontal adapter list with 2 dp item spacing instead.
        if (conversations.size() == 1) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.ivAvatar.setVisibility(View.VISIBLE);
            binding.rvSelectedMembers.setVisibility(View.GONE);
            //只选中一个会话时显示头像和名称
            loadAvatar(conversations.get(0), binding.ivAvatar);
            binding.tvName.setText(getConversationName(conversations.get(0)));
        } else {
            binding.tvName.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            //选中多个会话时显示头像列表
            binding.rvSelectedMembers.setVisibility(View.VISIBLE);
            SelectedConversationAdapter selectedConversationAdapter =
                    new SelectedConversationAdapter(activity, conversations);
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            binding.rvSelectedMembers.setLayoutManager(linearLayoutManager);
            binding.rvSelectedMembers.setAdapter(selectedConversationAdapter);
            binding.rvSelectedMembers.addItemDecoration(new LineSpacesItemDecoration(DisplayUtils.dpToPx(2)));
        }

        binding.tvCancel.setOnClickListener(view1 -> onCancelClicked(view1));
        binding.tvSend.setOnClickListener(view12 -> onSendClicked(view12));
        //显示单条消息的预览
        if (forwardMode == 2 || (messages.size() == 1 && forwardMode == 0)) {
            Message message = messages.get(0);
            // A null first element leaves the preview area empty, but the buttons still work.
            if (message != null) {
                //会议邀请
                if (message.getContent() instanceof MeetingInviteMessage) {
                    View previewView =
                            getLayoutInflater().inflate(R.layout.kit_forward_meet_invite_layout, binding.forwardContain, false);
                    binding.forwardContain.addView(previewView);
                    TextView name = (TextView) previewView.findViewById(R.id.tv_meet_invite_name);
                    // The label is a fixed character sequence followed by the meeting invitation
                    // string, passed through emoji replacement. If that gives no result or no
                    // text, the plain string is used.
                    EmojiData.EmojiResult emojiResult = EmojiData.replaceEmoji(new SpannableString("\uD83D\uDDD3" + ResourceUtils.getString(R.string.meeting_invitation)), false);
                    if (emojiResult != null && emojiResult.getText() != null) {
                        name.setText(emojiResult.getText());
                    } else {
                        name.setText(ResourceUtils.getString(R.string.meeting_invitation));
                    }

                } else if (message.getContent() instanceof ContactMessage) {
                    //名片类型
                    View previewView =
                            getLayoutInflater().inflate(R.layout.kit_forward_contact_card_layout, binding.forwardContain, false);
                    CircleImageView cardPhoto = (CircleImageView) previewView.findViewById(R.id.card_photo);
                    TextView cardName = (TextView) previewView.findViewById(R.id.card_name);
                    binding.forwardContain.addView(previewView);
                    ContactMessage contact = (ContactMessage) message.getContent();
                    String name = contact.getName();
                    // A cached local user record overrides the name carried inside the card. The
                    // name that ends up in use is also the input for the generated portrait below.
                    User userInfo = UserInfoProvider2.getInstance().getUser(contact.getId(), null);
                    if (userInfo != null) {
                        name = userInfo.getDisplayName();
                    }
                    cardName.setText(name);
                    // A non-empty image URL in the card is loaded through Glide. Otherwise a
                    // bitmap is generated from the contact id and the resolved name.
                    if (!TextUtils.isEmpty(contact.getImgUrl())) {
                        Glide.with(activity)
                                .b()
                                .R()
                                .load(contact.getImgUrl())
                                .into(cardPhoto);
                    } else {
                        Bitmap portrait = CommonUserInfoUtils.userCommonPortraitBitmap(contact.getId(), name);
                        cardPhoto.setImageBitmap(portrait);
                    }
                } else if (message.getContent() instanceof FileMessage
                        || message.getContent() instanceof BeemShareFileMessage
                        || message.getContent() instanceof BeemDocsFileMessage) {
                    //文件类型
                    View previewView =
                            getLayoutInflater().inflate(R.layout.kit_forwar_message_file_layout, binding.forwardContain, false);
                    binding.forwardContain.addView(previewView);
                    ImageView ivFileType = (ImageView) previewView.findViewById(R.id.iv_file_type);
                    TextView tvSize = (TextView) previewView.findViewById(R.id.tv_size);
                    TextView tvFileName = (TextView) previewView.findViewById(R.id.tv_content_file);
                    // Every file branch shows a name and an icon chosen from that name. Only plain
                    // files and shared files also show a formatted size; docs files leave the size
                    // view as inflated.
                    if (message.getContent() instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) message.getContent();
                        tvFileName.setText(fileMessage.getName());
                        tvSize.setText(FileHelper.formatFileSize(fileMessage.getSize()));
                        Glide.with(activity)
                                .load(
                                        FileHelper.getFileIcon(
                                                activity, fileMessage.getName()))
                                .into(ivFileType);
                    } else if (message.getContent() instanceof BeemShareFileMessage) {
                        BeemShareFileMessage messageContent = (BeemShareFileMessage) message.getContent();
                        // The original name is preferred and the plain name is used only when the
                        // original is empty. The same value drives both the label and the
                        // file-type icon.
                        String name = !TextUtils.isEmpty(messageContent.getOriginalName()) ? messageContent.getOriginalName() : messageContent.getName();
                        tvFileName.setText(name);
                        tvSize.setText(FileHelper.formatFileSize(messageContent.getSize()));
                        Glide.with(activity)
                                .load(
                                        FileHelper.getFileIcon(
                                                activity,
                                                name))
                                .into(ivFileType);
                    } else if (message.getContent() instanceof BeemDocsFileMessage) {
                        BeemDocsFileMessage messageContent = (BeemDocsFileMessage) message.getContent();
                        String fileName = messageContent.getName();
                        // The value named url is the file type that DocsUtils derives from the URL
                        // and name. It is passed with the name to pick the docs icon.
                        final String url = DocsUtils.Companion.getFileType(messageContent.getUrl(), fileName);
                        tvFileName.setText(fileName);
                        Glide.with(activity)
                                .load(FileHelper.getDocsFileIcon(activity, fileName, url))
                                .into(ivFileType);
                    }
                } else if (message.getContent() instanceof HQVoiceMessage
                        || message.getContent() instanceof VoiceMessage) {
                    // 音频类型
                    View previewView =
                            getLayoutInflater().inflate(R.layout.kit_forward_voice_message_layout, binding.forwardContain, false);
                    binding.forwardContain.addView(previewView);
                    TextView vocdeSecond = (TextView) previewView.findViewById(R.id.tv_voice_length);
                    MessageContent voiceContent = message.getContent();
                    // The duration is read from whichever voice class the content is. It is
                    // multiplied by 1000 before formatting, so a duration of 7 reaches the
                    // formatter as 7000.
                    int duration = voiceContent instanceof HQVoiceMessage
                            ? ((HQVoiceMessage) voiceContent).getDuration()
                            : ((VoiceMessage) voiceContent).getDuration();
                    vocdeSecond.setText(String.format("%s", DurationFormatter.format(duration * 1000)));
                } else if (message.getContent() instanceof TextMessage
                        || message.getContent() instanceof ReferenceMessage) {
                    //文本信息
                    View previewView =
                            getLayoutInflater().inflate(R.layout.kit_forward_text_message_layout, binding.forwardContain, false);
                    binding.forwardContain.addView(previewView);
                    TextView textContent = (TextView) previewView.findViewById(R.id.tv_content_nomal);
                    //处理文本消息的内容显示
                    ForwardLinkPreviewView linkPreviewView = previewView.findViewById(R.id.forward_link_preview);
                    // Tapping cancel on the link preview hides it and turns off showLinkPreview,
                    // which later strips preview data from the forwarded message.
                    linkPreviewView.setOnCancelClickListener(view1 -> onLinkPreviewCancelClicked(linkPreviewView, view1));

                    // Plain text uses the message's content, and a reference message uses its
                    // edit-send text. Both go through MessageContentConvert, and the converted
                    // string is both shown and used as the source for link detection.
                    String text =
                            message.getContent() instanceof TextMessage
                                    ? MessageContentConvert.convertMessageContent(message, ((TextMessage) message.getContent()).getContent(), true)
                                    : MessageContentConvert.convertMessageContent(message, ((ReferenceMessage) message.getContent()).getEditSendText(), true);
                    textContent.setText(text);

                    // Starts the preview lookup from the displayed text. The view stays in its
                    // inflated visibility until a stored or fetched preview makes it visible.
                    loadLinkPreview(message.getContent(), text, linkPreviewView, System.currentTimeMillis());
                } else {

                    //其他类型
                    View previewView =
                            getLayoutInflater().inflate(R.layout.kit_forward_media_message_layout, binding.forwardContain, false);
                    binding.forwardContain.addView(previewView);
                    ImageView ivMediaType = (ImageView) previewView.findViewById(R.id.iv_media_type);
                    ImageView videoIc = (ImageView) previewView.findViewById(R.id.video_ic);
                    TextView tvSize = (TextView) previewView.findViewById(R.id.tv_size);
                    TextView tvTextContent = (TextView) previewView.findViewById(R.id.tv_content_nomal);
                    // The video badge starts hidden for all media types. Only the sight branch
                    // turns it back on.
                    videoIc.setVisibility(View.GONE);
                    if (message.getContent() instanceof ImageMessage) {
                        tvTextContent.setText(activity.getString(R.string.rc_conversation_summary_content_image));
                        ivMediaType.setVisibility(View.VISIBLE);

                        Uri imageUri = null;
                        // In encrypted conversations the local media path is read from the
                        // message's JSON extra field. Otherwise the image message's own local path
                        // is used. A null extra or an empty path leaves imageUri null.
                        if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED) {
                            ExtraModel extraModel = new Gson().fromJson(message.getExtra(), ExtraModel.class);
                            if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                                imageUri = Uri.parse(extraModel.getLocalMediaFilePath());
                            }
                        } else {
                            imageUri = ((ImageMessage) message.getContent()).getLocalPath();
                        }
                        if (imageUri != null
                                && FileUtils.isFileExistsWithUri(activity, imageUri)) {
                            Glide.with(activity)
                                    .load(((ImageMessage) message.getContent()).getThumUri())
                                    .into(ivMediaType);
                        } else {
                            Glide.with(activity)
                                    .load(((ImageMessage) message.getContent()).getThumUri())
                                    .into(ivMediaType);
                        }
                    } else if (message.getContent() instanceof LocationMessage) {
                        {
                            tvSize.setVisibility(View.GONE);
                            tvTextContent.setVisibility(View.VISIBLE);
                            ivMediaType.setVisibility(View.VISIBLE);
                            // The map image is a static map URL built from the location's latitude
                            // and longitude. A bundled default location drawable is passed to two
                            // further request options.
                            String gMap = GMapLocationActivity.buildStaticMapUrl(((LocationMessage) message.getContent()).getLat(),
                                    ((LocationMessage) message.getContent()).getLng());
                            Glide.with(ivMediaType)
                                    .load(gMap)
                                    .j(com.qualatec.im.conversation.R.mipmap.rc_ic_location_item_default)
                                    .Y(com.qualatec.im.conversation.R.mipmap.rc_ic_location_item_default)
                                    .into(ivMediaType);
                            tvTextContent.setText(activity.getString(R.string.rc_conversation_summary_content_location));
                        }
                    } else if (message.getContent() instanceof GIFMessage) {
                        {
                            tvSize.setVisibility(View.GONE);
                            tvTextContent.setVisibility(View.VISIBLE);
                            ivMediaType.setVisibility(View.VISIBLE);

                            Uri gifUri = ((GIFMessage) message.getContent()).getLocalUri();
                            // A local GIF URI is used only when both the URI and its path are
                            // non-null. Otherwise the remote URI is loaded.
                            if (gifUri != null && gifUri.getPath() != null) {
                                Glide.with(activity)
                                        .l()
                                        .g(j_2.d)
                                        .load(gifUri)
                                        .into(ivMediaType);
                            } else {
                                Uri remoteUri = ((GIFMessage) message.getContent()).getRemoteUri();
                                Glide.with(activity)
                                        .l()
                                        .g(j_2.d)
                                        .load(remoteUri)
                                        .into(ivMediaType);
                            }
                            tvTextContent.setText(activity.getString(R.string.rc_conversation_summary_content_GIF));
                        }
                    } else if (message.getContent() instanceof StickerMessage) {
                        tvSize.setVisibility(View.GONE);
                        tvTextContent.setVisibility(View.VISIBLE);
                        ivMediaType.setVisibility(View.VISIBLE);

                        Uri gifUri = ((StickerMessage) message.getContent()).getLocalUri();
                        Object gifSource = gifUri != null ? gifUri.getPath() : null;
                        // A sticker falls back to its remote URI when it has no local one. Only
                        // a local URI is loaded by its path; a remote one is loaded whole.
                        if (gifUri == null) {
                            gifUri = ((StickerMessage) message.getContent()).getRemoteUri();
                            gifSource = gifUri;
                        }
                        Glide.with(activity)
                                .load(gifSource)
                                .g(j_2.d)
                                .into(ivMediaType);
                        tvTextContent.setText(activity.getString(R.string.rc_conversation_summary_content_sticker));
                    } else if (message.getContent() instanceof SightMessage) {
                        // A sight shows the video badge, a text label and the formatted size of
                        // the sight content.
                        tvSize.setVisibility(View.VISIBLE);
                        tvTextContent.setVisibility(View.VISIBLE);
                        ivMediaType.setVisibility(View.VISIBLE);
                        videoIc.setVisibility(View.VISIBLE);

                        tvTextContent.setText(activity.getString(R.string.rc_conversation_summary_content_sight));
                        tvSize.setText(FileHelper.formatFileSize(((SightMessage) message.getContent()).getSize()));
                        Uri localUri = null;
                        // The encrypted case is detected by comparing numeric values with the push
                        // client's conversation type enum. A sent message takes its local path
                        // from the JSON extra. A received one maps its media URL to a local path
                        // and URL-decodes it as UTF-8.
                        if (message.getConversationType().getValue()
                                == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
                            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                                ExtraModel extraModel = new Gson().fromJson(message.getExtra(), ExtraModel.class);
                                if (extraModel != null
                                        && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                                    localUri = Uri.parse(extraModel.getLocalMediaFilePath());
                                }
                            } else {
                                try {
                                    localUri =
                                            Uri.parse(
                                                    URLDecoder.decode(
                                                            MediaUrlHelper.getInstance()
                                                                    .getLocalPath(((SightMessage) message.getContent()).getMediaUrl()),
                                                            "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    // The JVM always supports UTF-8, so this catch is not expected
                                    // to run. If it did, localUri would stay null.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            localUri = ((SightMessage) message.getContent()).getLocalPath();
                        }
                        Uri thumUri = ((SightMessage) message.getContent()).getThumbUri();
                        // The thumbnail is loaded as a File from the thumbnail path. When the
                        // thumbnail URI or its path is null, the image view is left empty.
                        if (thumUri != null && thumUri.getPath() != null) {
                            if (localUri != null
                                    && FileUtils.isFileExistsWithUri(activity, localUri)) {
                                Glide.with(activity)
                                        .load(new File(thumUri.getPath()))
                                        .into(ivMediaType);
                            } else {
                                Glide.with(activity)
                                        .load(new File(thumUri.getPath()))
                                        .into(ivMediaType);
                            }
                        }
                    } else if (message.getContent() instanceof CombineMessage) {
                        // A combined message has no image, so only the combine label is shown.
                        ivMediaType.setVisibility(View.GONE);
                        tvTextContent.setText(activity.getString(R.string.rc_message_content_combine));
                    }
                }
            }
        } else {
            // A mode 0 summary shows the message count between two localized strings. Mode 1 shows
            // the combine label. Any other mode leaves the text as inflated.
            View previewView = getLayoutInflater().inflate(R.layout.kit_forward_multi_message_layout, null, false);
            TextView tvContent = (TextView) previewView.findViewById(R.id.tv_content_nomal);
            binding.forwardContain.addView(previewView);
            if (forwardMode == 0) {
                tvContent.setText(activity.getString(R.string.baselib_send) + " " + messages.size() + " " + activity.getString(R.string.rc_forward_messages));
            } else if (forwardMode == 1) {
                tvContent.setText(activity.getString(R.string.rc_message_content_combine));
            }
        }
        // The final tracking call, matching the ones made on the early-return paths.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onLinkPreviewCancelClicked(ForwardLinkPreviewView linkPreviewView, View view) {
        // Clearing both values means the send path strips any preview from the message rather than
        // attaching the one that was fetched.
        this.linkPreview = null;
        linkPreviewView.setVisibility(View.GONE);
        this.showLinkPreview = false;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ForwardListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null for empty or null text, which means "no leave message". Otherwise it builds a
     * text message for the given conversation's target id, type and channel. When self-destruct is
     * active, the timer is 10 for up to 20 characters, plus half a unit for each extra character,
     * rounded. For example, 31 characters gives 10 + 5.5 = 15.5, which rounds to 16.
     */
    public final Message buildTextMessage(String text, Conversation conversation) {
        if (!TextUtils.isEmpty(text)) {
            TextMessage textMessage = TextMessage.obtain(text);
            if (DestructProvider.getInstance().isActive()) {
                int length = text.length();
                long destructTime = length <= 20 ? 10 : Math.round(10 + (length - 20) * 0.5);
                textMessage.setDestruct(true);
                textMessage.setDestructTime(destructTime);
            }
            return Message.obtain(
                    conversation.getTargetId(),
                    conversation.getConversationType(),
                    conversation.getChannelId(),
                    textMessage);
        }
        return null;
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // The listener hears about the cancel before the dialog is dismissed.
        if (listener != null) {
            listener.onCancel();
        }
        this.dismiss();
        if (conversations != null && conversations.size() > 0) {
            conversations.remove(conversations.size() - 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSendClicked(View view) {
        // If the host activity is finishing, nothing is forwarded, the listener is not told and
        // the dialog stays open.
        if (activity.isFinishing()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // onSend fires before the conversation list is checked, so the listener is notified even
        // when nothing is forwarded after that check.
        if (this.listener != null) {
            this.listener.onSend();
        }
        if (conversations == null || conversations.size() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String msg = binding.etLeaveMeassage.getText().toString();
        // The leave message is built only for the first conversation. It is null when the input
        // field is empty, and then no extra message is appended.
        Message textMessage = buildTextMessage(msg, conversations.get(0));
        // The current preview state goes with the call. The dialog is dismissed whatever the
        // result.
        this.forwarded = forwardMessages(textMessage, this.linkPreview, this.showLinkPreview);
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取会话名称
     */
    public final String getConversationName(Conversation conversation) {
        // Null gives an empty string. A robot, matched by object name or by target id, takes its
        // name from the robot cache. Every other conversation uses its own title.
        if (conversation == null) {
            return "";
        }
        if (RobotInfoCache.getInstance().isRobotMsgObjName(conversation.getObjectName())
                || RobotInfoCache.getInstance().isRobotId(conversation.getTargetId())) {
            return RobotInfoCache.getInstance().getTargetRobotName(conversation.getTargetId());
        } else {
            return conversation.getConversationTitle();
        }
    }

    /**
     * Returns false only when there are no messages, and true after any handoff. For a single text
     * or reference message, this edits the message content in place: it clears the preview when
     * previews are hidden, or writes the preview's URL, title, description and image when a
     * non-empty preview exists. A null or empty preview leaves the content unchanged.
     */
    public boolean forwardMessages(Message leaveMessages, LinkPreview linkPreview, boolean showLinkPreview) {
        ArrayList<Integer> msgIds = new ArrayList<>();
        if (messages == null || messages.size() == 0) {
            return false;
        }
        //当前的消息 是文本消息时候 转发的时候需要设置link信息
        if (messages.size() == 1) {
            Message linkMsg = messages.get(0);
            if (linkMsg.getContent() instanceof TextMessage || linkMsg.getContent() instanceof ReferenceMessage) {
                if (!showLinkPreview) {
                    LinkPreviewUtils.clearLinkPreview(linkMsg.getContent());
                } else if (linkPreview != null && !linkPreview.isEmpty()) {
                    LinkPreviewUtils.setLinkPreview(linkMsg.getContent(), linkPreview.getUrl(), linkPreview.getTitle(), linkPreview.getDescription(), linkPreview.getImageUrl());
                }
            }
        }
        for (Message message : messages) {
            msgIds.add(message.getMessageId());
        }
        // Only mode 1 maps to forward_type 1. Modes 0 and 2 both forward with type 0.
        int forward_type = 0;
        if (forwardMode == 1) {
            forward_type = 1;
        }
        boolean addLeaveMessage = false;
        // The leave message is appended as the last element of the shared messages list. The flag
        // passed on is true exactly when that happened.
        if (leaveMessages != null) {
            addLeaveMessage = true;
            messages.add(leaveMessages);
        }
        MessageForwarder.getInstance().forward(forward_type, conversations, messages, addLeaveMessage);
        return true;
    }

    public final void loadLinkPreview(
            MessageContent messageContent,
            String text,
            ForwardLinkPreviewView linkPreviewView,
            long textInputLastTime) {
        // Returns without showing a preview when the text is empty, when it contains an email
        // address (this is logged), or when there is no preview view.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (EmailUtils.containsEmail(text)) {
            Logger.get().e("Input content has email address ,don't show link preview");
            return;
        }
        if (linkPreviewView == null) {
            Logger.get().e("loadLinkPreview ForwardLinkPreviewView is null");
            return;
        }

        // A preview already stored on the message content is reused without a fetch. Storing it in
        // linkPreview means Send reattaches it unless the user dismisses it.
        LinkPreview savedLink = LinkPreviewUtils.getLinkPreview(messageContent);
        if (savedLink != null) {
            linkPreview = savedLink;
            linkPreviewView.setPreview(savedLink.getTitle(), savedLink.getDescription(), savedLink.getImageUrl());
            linkPreviewView.setVisibility(View.VISIBLE);
            return;
        }
        // The observer uses the fragment as its lifecycle owner. Only a non-null, non-empty result
        // replaces linkPreview and reveals the view; a null or empty result leaves both as they
        // were.
        linkPreviewViewModel = new ViewModelProvider(this).get(LinkPreviewViewModel.class);
        linkPreviewViewModel
                .getLinkPreview()
                .observe(
                        this,
                        linkPreviewInfo -> {
                            Logger.get()
                                    .d(
                                            "ForwardPopopWindow",
                                            "linkInfo onChanged linkPreview="
                                                    + (linkPreviewInfo != null
                                                    ? linkPreviewInfo.toString()
                                                    : null));
                            if (linkPreviewInfo != null && !linkPreviewInfo.isEmpty()) {
                                linkPreview = linkPreviewInfo;
                                linkPreviewView.setPreview(linkPreviewInfo.getTitle(), linkPreviewInfo.getDescription(), linkPreviewInfo.getImageUrl());
                                linkPreviewView.setVisibility(View.VISIBLE);
                            }
                        });
        // The fetch runs on the full converted text, and the result arrives through the observer
        // registered above.
        linkPreviewViewModel.fetchLinkPreview(requireContext(), text);
    }

    /**
     * Picks the avatar in this order. A non-empty portrait URL comes first. Robots come next,
     * using the cached logo or a bundled robot icon. After that the conversation type decides: a
     * private chat gets a bitmap generated from its target id and title; a group gets its cached
     * portrait or a group placeholder; chatroom and customer service use the chatroom drawable;
     * any other type uses the default header placeholder. A null conversation leaves the view as
     * it is.
     */
    public final void loadAvatar(Conversation conversation, ImageView imageView) {
        if (conversation == null) {
            return;
        }
        // One options object is built and applied to each Glide load here. The generated
        // private-chat bitmap is set directly and does not use it.
        h_2 myOptions = new h_2();
        myOptions.d();
        if (!TextUtils.isEmpty(conversation.getPortraitUrl())) {
            Glide.with(activity)
                    .load(conversation.getPortraitUrl())
                    .apply(myOptions)
                    .into(imageView);
        } else if (RobotInfoCache.getInstance().isRobotMsgObjName(conversation.getObjectName())
                || RobotInfoCache.getInstance().isRobotId(conversation.getTargetId())) {
            BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(conversation.getTargetId());
            if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getLogo()))
                Glide.with(activity)
                        .load(robotInfo.getLogo())
                        .apply(myOptions)
                        .into(imageView);
            else
                Glide.with(activity)
                        .load(com.qualatec.im.conversation.R.mipmap.ic_robot_photo)
                        .apply(myOptions)
                        .into(imageView);
        } else {
            int placeHolder = R.drawable.ic_detault_header_place_holder;
            // For a private conversation the method sets the generated bitmap and returns early,
            // so the placeholder load at the end is skipped.
            if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                Bitmap bitmap = CommonUserInfoUtils.userCommonPortraitBitmap(conversation.getTargetId(), conversation.getConversationTitle());
                imageView.setImageBitmap(bitmap);
                return;
            } else if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                // A cached group portrait URL is loaded and returns early. A missing group or an
                // empty URL falls through with the group placeholder.
                Group userInfo = UserInfoProvider2.getInstance().getGroup(conversation.getTargetId(), null);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getPortraitUrl())) {
                    Glide.with(activity)
                            .load(userInfo.getPortraitUrl())
                            .apply(myOptions)
                            .into(imageView);
                    return;
                } else {
                    placeHolder = com.qualatec.baselib.R.mipmap.ic_detault_group_header_place_holder;
                }
            } else if (conversation.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                placeHolder = R.drawable.rc_default_chatroom_portrait;
            } else if (conversation.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                placeHolder = R.drawable.rc_default_chatroom_portrait;
            }
            // Reached for groups without a portrait and for every type other than private. It
            // loads whichever placeholder the type branches chose.
            Glide.with(activity)
                    .load(placeHolder)
                    .apply(myOptions)
                    .into(imageView);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of these lifecycle overrides calls super first and then reports the same event to
        // the analytics fragment tracker.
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

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * onCancel is called from the Cancel button before dismissal. onSend is called from Send
     * whenever the activity is not finishing, even if nothing is forwarded afterwards.
     */
    public interface ForwardListener {
        void onCancel();

        void onSend();
    }
}
