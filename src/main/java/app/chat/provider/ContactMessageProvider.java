/*
 * Renders a contact-card message and keeps its avatar and name current. bindClusterContent fills
 * the card from the message, the local user cache and the message extra. It tags the row with the
 * bound ContactMessage and UiMessage through setHolderTags, then asks the UserInfoLoader for fresh
 * user info. The loader's callback, onPortraitLoaded, reads those tags back to confirm the row
 * still shows the same contact before updatePortrait applies the result. That step may persist a
 * new portrait URL into the message content and extra. Taps are forwarded to the
 * ContactActionListener given to the constructor.
 */
package app.chat.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.db.model.User;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import app.contact2.ContactActionListener;
import app.manager.ManagerHolder;
import clientholder.ServiceRegistry;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class ContactMessageProvider extends BaseMessageItemProvider<ContactMessage> {

    /**
     * Receives card taps in canShowMenu; it may be null, in which case canShowMenu returns false.
     */
    public ContactActionListener listener;

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_contact_card, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        // Contact cards marked as destruct are not claimed by this provider.
        return messageContent instanceof ContactMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindClusterContent(ViewHolder v, View content, ContactMessage data, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        ImageView imageView = (ImageView) v.getView(R.id.rc_img);

        // Tags must be set before the asynchronous user query below, because its callback uses
        // them to detect that the row was rebound.
        setHolderTags(v, data, message);

        TextView textView = (TextView) v.getView(R.id.tv_contact_card_time);
        TextView contactCard = (TextView) v.getView(R.id.contact_card);

        // Sent and received cards use different colors for the tag label and the time; received
        // cards use one color for both.
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            contactCard.setTextColor(v.getContext().getResources().getColor(R.color.kit_contact_card_tag_send_text_color));
            textView.setTextColor(v.getContext().getResources().getColor(R.color.kit_rc_msg_send_time));
        } else {
            contactCard.setTextColor(v.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
            textView.setTextColor(v.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
        }

        textView.setText(message.getTime());

        bindTimeIcons(v, message, textView);

        String name = data.getName();
        // A literal "null" image URL string is treated as no image, so the default avatar is drawn
        // instead of loading that text.
        if (TextUtils.equals(data.getImgUrl(), "null")) {
            data.setImgUrl("");
        }

        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getMessage().getExtra());
        // A portrait URI saved in the message extra by updatePortrait wins over the card's own URL
        // and is copied into the content.
        if (!TextUtils.isEmpty(extraModel.getContactCardPortraitUri()) && !TextUtils.equals(data.getImgUrl(), extraModel.getContactCardPortraitUri())) {
            data.setImgUrl(extraModel.getContactCardPortraitUri());
        }

        // A locally known user's display name overrides the name carried in the card, unless it is
        // empty.
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(data.getId(), null);
        if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
            name = user.getDisplayName();
        }

        // An empty name still sets the text, clearing whatever a recycled row showed before.
        if (!TextUtils.isEmpty(name)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            v.setCharSequence(R.id.rc_name, builder);
        } else {
            v.setCharSequence(R.id.rc_name, "");
        }
        if (TextUtils.isEmpty(data.getImgUrl())) {
            // Clearing Glide first cancels any load still pending for a recycled view, so it
            // cannot overwrite the default avatar drawn next.
            Glide.with(imageView).clear(imageView);
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(data.getId(), name);
            imageView.setImageBitmap(bitmap);
        } else {
            Glide.with(imageView).load(data.getImgUrl()).placeholder(R.drawable.ic_detault_header_place_holder).into(imageView);
        }

        UserInfoLoader userInfoLoader = ManagerHolder.getInstance().getManager();
        if (userInfoLoader != null) {
            // Passes the card's own name and image URL, not the display-name override; the result
            // arrives later in onPortraitLoaded with this holder and image view.
            userInfoLoader.queryUserInfo(data.getId(), data.getName(), data.getImgUrl(),
                    list -> onPortraitLoaded(v, imageView, list));
        }

        View replyMessageLine = v.getView(R.id.card_message_line);
        // The divider line color follows direction: received cards use the accept color, every
        // other direction the sender color.
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            replyMessageLine.setBackgroundResource(R.color.kit_contact_card_message_line_accept_color);
        } else {
            replyMessageLine.setBackgroundResource(R.color.kit_contact_card_message_line_sender_color);
        }
    }

    /**
     * Returns the ContactMessage that setHolderTags stored under the contact layout's view id, or
     * null if the row was never tagged.
     */
    public final ContactMessage getContactMessage(ViewHolder holder) {
        View layout = holder.getView(R.id.rc_contact_layout);
        ContactMessage message = (ContactMessage) holder.itemView.getTag(layout.getId());
        return message;
    }

    @Override
    public Spannable buildSummary(Context context, ContactMessage data, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        return ConversationSummaryUtils.buildContactCardSummary(context, data, conversationType, false, true);
    }

    /**
     * Same as buildSummary except that the final flag passed to the summary utility is false
     * instead of true.
     */
    public Spannable buildContactSummary(Context context, ContactMessage data, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        return ConversationSummaryUtils.buildContactCardSummary(context, data, conversationType, false, false);
    }

    public ContactMessageProvider(ContactActionListener listener) {
        this.listener = listener;
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showProgress = false;
        bubbleConfig.showReadState = true;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage item, int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(holder, item, position, adapter);
        // The base bind may show rc_content_time; it is hidden because the card shows its own time
        // in tv_contact_card_time.
        holder.setVisibleOrGone(R.id.rc_content_time, false);
    }

    /**
     * Reads back the UiMessage that setHolderTags stored under the divider line's view id.
     */
    public final UiMessage getMessageItem(ViewHolder holder) {
        View layout = holder.getView(R.id.card_message_line);
        return (UiMessage) holder.itemView.getTag(layout.getId());
    }

    public final void onPortraitLoaded(final ViewHolder holder, final ImageView imageView, final List userList) {
        // Only the first list entry is used; a null or empty list, or a null first entry, leaves
        // the row as bound.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        UserInfo info = (UserInfo) userList.get(0);
        if (info == null) return;

        // The holder may have been rebound to another card while loading
        ContactMessage originData = getContactMessage(holder);
        if (originData == null) {
            return;
        }
        // Comparing ids drops results that arrive after the holder has been rebound to a different
        // contact.
        if (TextUtils.equals(originData.getId(), info.getUserId())) {
            updatePortrait(holder, imageView, originData, getMessageItem(holder), info);
        }
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, ContactMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        if (listener != null) {
            listener.onContactClick(
                    holder.getRootView(),
                    content,
                    message.getMessage().getChannelId(),
                    message.getMessage().getTargetId(),
                    message.getMessage().getConversationType());

            // True marks the tap as handled by the listener.
            return true;
        }
        return false;
    }

    public final void setHolderTags(ViewHolder holder, ContactMessage data, UiMessage message) {
        View layout = holder.getView(R.id.rc_contact_layout);
        View replyMessageLine = holder.getView(R.id.card_message_line);
        // The tag keys are view ids, so the tags live on itemView and are overwritten on each bind
        // of a recycled row.
        holder.itemView.setTag(layout.getId(), data);
        holder.itemView.setTag(replyMessageLine.getId(), message);
    }

    /**
     * 更新contact头像
     */
    public final void updatePortrait(
            final ViewHolder holder,
            final ImageView imageView,
            ContactMessage data,
            UiMessage message,
            UserInfo user) {
        // The name text is replaced only when both names are non-empty and differ; an empty card
        // name keeps whatever bind showed.
        if (!TextUtils.isEmpty(user.getName())
                && !TextUtils.isEmpty(data.getName())
                && !data.getName().equals(user.getName())) {
            holder.setText3(R.id.rc_name, user.getName());
        }
        // Only URLs starting with "http" are loaded; a null, empty or other portrait falls through
        // to the generated default avatar.
        if (user.getPortraitUri() != null && !TextUtils.isEmpty(user.getPortraitUri().toString()) && user.getPortraitUri().toString().startsWith("http")) {
            // An unchanged URL skips the whole update, since bind already loaded that image.
            if (user.getPortraitUri() != null && !TextUtils.isEmpty(user.getPortraitUri().toString()) && !TextUtils.equals(data.getImgUrl(), user.getPortraitUri().toString())) {
                // Content and extra are updated together, since bindClusterContent prefers the extra's
                // portrait URI over the card's image URL.
                Message item = message.getMessage();

                ContactMessage info = (ContactMessage) item.getContent();
                String contactCardPortraitUri = user.getPortraitUri().toString();
                info.setImgUrl(contactCardPortraitUri);

                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(item.getExtra());
                extraModel.setContactCardPortraitUri(contactCardPortraitUri);

                String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                item.setExtra(extra);

                // Persists the rewritten extra to the message store; the null callback means the
                // outcome is not observed.
                RongIMClient.getInstance().setMessageExtra(message.getId(), extra, null);
                if (imageView != null) {
                    // Glide.with throws when the context belongs to a destroyed Activity; the
                    // exception is printed and the image is left as it was.
                    try {
                        if (imageView.getContext() != null) {
                            Glide.with(imageView.getContext())
                                    .load(user.getPortraitUri())
                                    .placeholder(R.drawable.ic_detault_header_place_holder)
                                    .into(imageView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(user.getUserId(), user.getName());
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
