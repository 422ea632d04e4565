/*
 * Builds the bar that previews the message being quoted in a reply: sender name, content, an
 * optional thumbnail and a cancel button. The constructor inflates the layout into rootView
 * without attaching it to this FrameLayout, then renderContent fills it from the given message. A
 * caller must place getReferenceView() into its own hierarchy and wire the cancel button.
 * bindReference starts a lookup through ReferNameCache whose callback may later overwrite the
 * sender name. Pending callbacks are cleared when rootView detaches, when this view detaches and
 * before each new lookup.
 */
package com.qualatec.im.feature.reference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.cache.UserInfoManagerImpl;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.im.db.model.User;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.im.util.AvatarColorUtils;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ReferNameCache;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.markdown.MarkdownRenderer;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class ReferenceView extends FrameLayout {
    /**
     * The message given to the constructor; bindReference does not change it, so
     * getCurrentReferenceMsg always returns this message.
     */
    public Message referenceMessage;
    public Context context;
    public ImageView cancelButton;
    public View rootView;
    public ImageView previewImage;
    public TextView senderNameText;
    public TextView contentText;
    /**
     * Written by initViews and read by renderContent, so the constructor must call them in that
     * order.
     */
    public boolean showPreview = false;
    /**
     * One resolver per view, so clearing its callbacks cancels only this view's pending name
     * lookups.
     */
    public ReferNameCache messageResolver = new ReferNameCache();

    /**
     * parent only supplies layout parameters for inflation; initViews runs first because
     * renderContent writes into the views it finds.
     */
    public ReferenceView(Context context, ViewGroup parent, Message referenceMessage) {
        super(context);
        this.context = context;
        this.referenceMessage = referenceMessage;

        initViews(context, parent, referenceMessage);
        renderContent(referenceMessage);
    }

    /**
     * Builds a fresh Message from the arguments, marks the current user as sender and asks the
     * resolver for a name. Clearing callbacks first keeps an earlier, slower lookup from
     * overwriting the result of this one.
     */
    public void bindReference(String conversationId, String referId, Conversation.ConversationType type, ReferenceMessage referenceMessage) {
        String targetId = conversationId;
        String cyclicalFirendId = referId;
        Conversation.ConversationType conversationType = type;

        Message messageReference = Message.obtain(targetId, conversationType, cyclicalFirendId, referenceMessage);
        messageReference.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        messageResolver.clearCallbacks();
        // The result arrives through setSenderName, which ignores empty names.
        messageResolver.requestReferName(messageReference, s -> setSenderName(s));
    }

    /**
     * Tries, in order, the cached user for the sender id, then the user info carried in the
     * content, and falls back to an empty string. It reads msg.getContent() without a null check,
     * so it expects a message whose content is non-null.
     */
    public final String getSenderDisplayName(Message msg) {
        if (msg.getSenderUserId() != null) {
            User fri = UserInfoManagerImpl.getInstance().getUserInfo(msg.getSenderUserId(), null);
            if (fri != null) {
                return CommonUserInfoUtils.userDisplayName(fri);
            }
        }
        if (msg.getContent().getUserInfo() != null) {
            return msg.getContent().getUserInfo().getName();
        } else {
            return "";
        }
    }

    /**
     * Returns a String or Uri that Glide can load, or null, depending on the content type. Text
     * gives its link logo or null, location gives a static map URL, GIF gives its media Uri, and
     * sticker gives its local path. File types give a local image, else a PDF bitmap path, else an
     * empty string. Other media give their local Uri, and anything else gives null.
     */
    public final @Nullable Object getPreviewImage(Message msg) {
        if (msg.getContent() instanceof TextMessage) {
            String link = null;
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(msg.getContent().getExtra());
            if (!TextUtils.isEmpty(extraModel.getLinkLogo())) {
                link = extraModel.getLinkLogo();
            }
            return link;
        } else if (msg.getContent() instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) msg.getContent();
            return GMapLocationActivity.buildStaticMapUrl(locationMessage.getLat(), locationMessage.getLng());
        } else if (msg.getContent() instanceof MediaMessageContent) {
            MediaMessageContent mediaMessageContent = (MediaMessageContent) msg.getContent();
            if (msg.getContent() instanceof GIFMessage) {
                return MessageItemUtils.getMediaUri(msg, (GIFMessage) msg.getContent());
            } else if (mediaMessageContent instanceof StickerMessage) {
                return mediaMessageContent.getLocalPath();
            } else if (mediaMessageContent instanceof FileMessage || mediaMessageContent instanceof BeemShareFileMessage) {
                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(msg.getContent().getExtra());
                String path = "";
                if (!TextUtils.isEmpty(extraModel.getLocalImageUrl())) {
                    path = extraModel.getLocalImageUrl();
                } else if (!TextUtils.isEmpty(extraModel.getPdfBitmapPath())) {
                    path = extraModel.getPdfBitmapPath();
                }
                // An empty path is still non-null, so loadPreviewImage makes the image view
                // visible for such files.
                return path;
            } else {
                return MediaDownloadHelper.getLocalUri(msg);
            }
        }
        return null;
    }

    /**
     * Caps the text at 800 characters before rendering: a 1000-character text keeps characters 0
     * to 799, and null becomes an empty string.
     */
    public final String truncateContent(String content) {
        if (content == null) return "";
        return content.length() > 800 ? content.substring(0, 800) : content;
    }

    public final void renderContent(Message msg) {
        if (msg == null) {
            return;
        }
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (msg.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) msg.getContent();
            String content = truncateContent(textMessage.getContent());
            ExtraModel model = MessageExtraUtils.fromJson(textMessage.getExtra());
            // The markdown version comes from the message extra and is 0 when the extra cannot be
            // parsed.
            String mContent = MarkdownRenderer.INSTANCE.renderToString(content, model != null ? model.getMdVer() : 0);
            contentBuilder.append(mContent);
            // Mentions are applied against the rendered string, the same text that was appended to
            // the builder.
            MentionHelper.getInstance().applyMentions(context, textMessage, mContent, contentBuilder);
        } else if (msg.getContent() instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage) msg.getContent();
            // For a message that itself quotes another, the shown text is its own reply text.
            String content = truncateContent(referenceMessage.getEditSendText());
            ExtraModel model = MessageExtraUtils.fromJson(referenceMessage.getExtra());
            String mContent = MarkdownRenderer.INSTANCE.renderToString(content, model != null ? model.getMdVer() : 0);
            contentBuilder.append(mContent);
            MentionHelper.getInstance().applyMentions(context, referenceMessage, mContent, contentBuilder);
        } else {
            // All other types are shown as a plain summary, without markdown or mentions.
            contentBuilder = new SpannableStringBuilder(ConversationSummaryUtils.getMessageSummary(context, msg));
        }
        contentText.setText(contentBuilder);
        String senderDisplayName = getSenderDisplayName(msg);
        senderNameText.setText(senderDisplayName);
        if (showPreview) {
            // The thumbnail is loaded only for the types flagged in initViews, that is text, media
            // and location.
            loadPreviewImage(msg);
        }
    }

    public final void initViews(Context context, ViewGroup parent, Message message) {
        rootView = LayoutInflater.from(context).inflate(R.layout.rc_reference_ext_attach_media, parent, false);
        // Clears pending name lookups when rootView leaves the window, because rootView is
        // attached separately from this FrameLayout.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                messageResolver.clearCallbacks();
            }
        });
        this.showPreview =
                message.getContent() instanceof TextMessage
                        || message.getContent() instanceof MediaMessageContent
                        || message.getContent() instanceof LocationMessage;

        this.previewImage = rootView.findViewById(R.id.iv_reference_img);
        this.cancelButton = rootView.findViewById(R.id.rc_reference_cancel);
        this.senderNameText = rootView.findViewById(R.id.rc_reference_sender_name);
        this.contentText = rootView.findViewById(R.id.rc_reference_content);
        View divider = rootView.findViewById(R.id.view_reference_divider);


        // Only group chats recolour the sender name and divider with a colour picked from the
        // sender id; otherwise the layout's colours stay.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            if (!TextUtils.isEmpty(message.getSenderUserId())) {
                String senderUserId = message.getSenderUserId();
                String color = AvatarColorUtils.pickAvatarColor(senderUserId);
                if (!TextUtils.isEmpty(color)) {
                    int dividerColor = Color.parseColor(color);
                    senderNameText.setTextColor(dividerColor);
                    divider.setBackgroundColor(dividerColor);
                }
            }
        }
    }

    /**
     * Empty or null names are ignored, so the name set by renderContent stays.
     */
    public final void setSenderName(String name) {
        if (!TextUtils.isEmpty(name)) {
            senderNameText.setText(name);
        }
    }

    public final void loadPreviewImage(Message msg) {
        if (msg.getContent() == null) return;
        Object imageUrl = getPreviewImage(msg);
        // A GIF keeps the view visible even when no URI was found, so its placeholder still shows.
        if (imageUrl == null && !(msg.getContent() instanceof GIFMessage)) {
            previewImage.setVisibility(View.GONE);
        } else {
            previewImage.setVisibility(View.VISIBLE);
            if (msg.getContent() instanceof LocationMessage) {
                // The default location icon serves as both placeholder and error image.
                Glide.with(previewImage)
                        .load(imageUrl)
                        .error(R.mipmap.rc_ic_location_item_default)
                        .placeholder(R.mipmap.rc_ic_location_item_default)
                        .into(previewImage);
            } else if (msg.getContent() instanceof GIFMessage) {
                Glide.with(previewImage)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gif = (GifDrawable) resource;
                                    // loop forever
                                    gif.setLoopCount(GifDrawable.LOOP_FOREVER);
                                    gif.start();
                                }
                                // Returning false lets Glide still put the drawable into
                                // previewImage.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide's normal handling.
                                return false;
                            }
                        }).placeholder(R.mipmap.kit_gif_default)
                        .into(previewImage);
            } else {
                // Other types load with no placeholder or error image.
                Glide.with(previewImage)
                        .load(imageUrl)
                        .into(previewImage);
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears callbacks when this FrameLayout leaves the window; rootView's own listener covers
        // the case where only rootView is attached.
        messageResolver.clearCallbacks();
        super.onDetachedFromWindow();
    }

    /**
     * The inflated bar, which the caller must add to a layout for anything to appear.
     */
    public View getReferenceView() {
        return rootView;
    }

    /**
     * No click listener is set in this class; the caller decides what cancelling does.
     */
    public ImageView getCancelButton() {
        return cancelButton;
    }

    public Message getCurrentReferenceMsg() {
        return referenceMessage;
    }
}
