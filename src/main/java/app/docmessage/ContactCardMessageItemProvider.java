package app.docmessage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.contact2.ContactActionListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.manager.ManagerHolder;
import app.util5.DateUtils2;
import util.ResourceUtils;
import clientholder.ServiceRegistry;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import app.glide.GlideOptions;

import java.util.List;

/**
 * Renders new-style contact-card messages (NewContactMessage), preferring locally known user details
 * and then refreshing them asynchronously through UserInfoLoader.
 */
public class ContactCardMessageItemProvider extends StarBaseMessageItemProvider<NewContactMessage> {

    public ContactCardMessageItemProvider(ContactActionListener listener) {
        super();
        this.listener = listener;
        // The card sits in the plain bubble; the starred list draws no read state or summary.
        styleConfig.simpleBubble = true;
    }

    /**
     * Destruct-flagged contact messages are rejected, so this provider only renders ordinary
     * contact cards.
     */
    @Override
    public boolean isSupportedContent(MessageContent content) {
        if (content instanceof NewContactMessage) {
            if (content.isDestruct())
                return false;
            else
                return true;
        } else {
            return false;
        }
    }

    public ContactActionListener listener;

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_contact_card, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, NewContactMessage c, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        ImageView imageView = (ImageView) holder.getView(R.id.rc_img);

        // Tags the item view with the bound message before the async user query. Holders are
        // recycled, so the callback reads this tag to check the row still shows the same contact.
        setContactTag(holder, c);

        TextView tvTime = (TextView) holder.getView(R.id.tv_contact_card_time);
        TextView tvContact = (TextView) holder.getView(R.id.contact_card);
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            tvContact.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_send_text_color));
        } else {
            tvContact.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
        }
        tvTime.setText(DateUtils2.formatTimeOfDay(uiMessage.getMessage().getSentTime(), holder.getContext()));

        // Runs after the plain time-of-day text is set, so it has the last word on tvTime.
        bindStarIcon(holder, uiMessage, tvTime);

        String name = c.getName();
        // A literal "null" string counts as no image. The default avatar is then generated instead
        // of loading "null" as a URL.
        if (TextUtils.equals(c.getImgUrl(), "null")) {
            c.setImgUrl("");
        }

        // A locally stored user's display name takes precedence over the name carried in the
        // message.
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(c.getId(), null);
        if (user != null) {
            name = CommonUserInfoUtils.userDisplayName(user);
        }
        if (!TextUtils.isEmpty(name)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            holder.setCharSequence(R.id.rc_name, builder);
        }
        if (TextUtils.isEmpty(c.getImgUrl())) {
            Bitmap avatar = AvatarUtils.createDefaultAvatar(c.getId(), name);
            imageView.setImageBitmap(avatar);
        } else {
            ((RequestBuilder) Glide.with(imageView)
                    .load(c.getImgUrl()).placeholder(R.drawable.ic_detault_header_place_holder))
                    .apply(GlideOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }

        UserInfoLoader userInfoLoader = ManagerHolder.getInstance().getManager();
        if (userInfoLoader != null) {
            // The callback may arrive after the holder is rebound. onUserInfoLoaded discards
            // results that no longer match the tagged message.
            userInfoLoader.queryUserInfo(c.getId(), c.getName(), c.getImgUrl(), userInfos -> onUserInfoLoaded(holder, imageView, userInfos));
        }

        View view = holder.getView(R.id.card_message_line);
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            view.setBackgroundResource(R.color.kit_contact_card_message_line_accept_color);
        } else {
            view.setBackgroundResource(R.color.kit_contact_card_message_line_sender_color);
        }
    }

    /**
     * Only the first result is used. It is applied only if its user id equals the id of the
     * message currently tagged on the holder.
     */
    private void onUserInfoLoaded(ViewHolder holder, ImageView header, List<? extends UserInfo> userInfos) {
        if (userInfos == null || userInfos.isEmpty()) {
            return;
        }
        UserInfo userInfo = userInfos.get(0);
        if (userInfo == null) {
            return;
        }
        NewContactMessage cc = getNewContactMessage(holder);
        if (cc == null) {
            return;
        }
        if (TextUtils.equals(cc.getId(), userInfo.getUserId())) {
            bindContactInfo(holder, header, cc, userInfo);
        }
    }

    private NewContactMessage getNewContactMessage(ViewHolder holder) {
        // The tag key is the id of the rc_contact_layout view, shared with setContactTag.
        return (NewContactMessage) holder.itemView.getTag(holder.getView(R.id.rc_contact_layout).getId());
    }

    private void setContactTag(ViewHolder holder, NewContactMessage c) {
        holder.itemView.setTag(holder.getView(R.id.rc_contact_layout).getId(), c);
    }

    private void bindContactInfo(ViewHolder holder, ImageView imageView, NewContactMessage c, UserInfo userInfo) {
        // The name is replaced only when both names are non-empty and they differ.
        if (!TextUtils.isEmpty(userInfo.getName()) && !TextUtils.isEmpty(c.getName()) &&
                !c.getName().equals(userInfo.getName())) {
            holder.setText3(R.id.rc_name, userInfo.getName());
        }
        Bitmap avatar;
        // The avatar is reloaded only for an http(s) portrait URL that differs from a non-empty
        // stored URL. Any other portrait value gets a generated default avatar.
        if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(userInfo.getPortraitUri().toString()) &&
                userInfo.getPortraitUri().toString().startsWith("http")) {
            if (userInfo.getPortraitUri() != null) {
                if (!TextUtils.isEmpty(c.getImgUrl()) && !c.getImgUrl().equals(userInfo.getPortraitUri().toString())) {
                    // Updates the message's URL so the same portrait is not reloaded on the next
                    // result.
                    c.setImgUrl(userInfo.getPortraitUri().toString());
                    if (imageView != null) {
                        try {
                            if (imageView.getContext() != null) {
                                Glide.with(imageView.getContext())
                                        .load(userInfo.getPortraitUri())
                                        .into(imageView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            avatar = AvatarUtils.createDefaultAvatar(userInfo.getUserId(), userInfo.getName());
            if (imageView != null) {
                imageView.setImageBitmap(avatar);
            }
        }
    }

    @Override
    public Spannable buildSummary(Context context, NewContactMessage data, Conversation.ConversationType conversationType, String hint, String name) {
        NewContactMessage contactMessage = data;
        if (contactMessage != null) {
            User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(contactMessage.getId(), null);
            if (user != null) {
                String personIcon = "\uD83D\uDC64";
                if (conversationType == Conversation.ConversationType.GROUP) {
                    return new SpannableString(ResourceUtils.getFormattedString(R.string.kit_contact_summary, contactMessage.getSendUserName(), personIcon, CommonUserInfoUtils.userDisplayName(user)));
                } else {
                    return new SpannableString(ResourceUtils.getFormattedString(R.string.kit_contact_summary_private, personIcon, CommonUserInfoUtils.userDisplayName(user)));
                }
            } else {
                String personIcon = "\uD83D\uDC64";
                if (conversationType == Conversation.ConversationType.GROUP) {
                    return new SpannableString(ResourceUtils.getFormattedString(R.string.kit_contact_summary, contactMessage.getSendUserName(), personIcon, contactMessage.getName()));
                } else {
                    return new SpannableString(ResourceUtils.getFormattedString(R.string.kit_contact_summary_private, personIcon, contactMessage.getName()));
                }
            }
        } else {
            String s = "\uD83D\uDC64" + context.getResources().getString(R.string.rc_plugins_contact);
            return new SpannableString(s);
        }
    }

    @Override
    public boolean onContentClick(ViewHolder holder, NewContactMessage cc, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // The click is consumed only when a listener is set. Otherwise false is returned.
        if (listener != null) {
            listener.onNewContactClick(holder.getRootView(), cc, message.getMessage().getChannelId(), message.getMessage().getTargetId(),
                    message.getMessage().getConversationType());
            return true;
        }
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(holder, uiMessage, position, adapter);
        // Called after super so the shared content time stays hidden. The card shows its own time
        // in tv_contact_card_time.
        holder.setVisibleOrGone(R.id.rc_content_time, false);
    }
}
