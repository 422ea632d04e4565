/*
 * Renders contact-card chat messages. Each bind fills the name, timestamp, direction colors and
 * avatar from the card and from local user data, then asks a user info loader for fresher data,
 * whose asynchronous result reaches the views through applyUserInfo and updateContactInfo. The row
 * can be recycled before that result arrives, so bindMessageTags stores the bound card and its
 * UiMessage as tags on the item view, and the callback compares the tagged card's id with the
 * returned user id before changing anything. A newer portrait URL is written back into the message
 * content and its extra data, in memory and through the IM client, so later binds start from it.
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
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongIMClient;

import java.util.List;

import app.contact2.ContactActionListener;
import app.manager.ManagerHolder;
import clientholder.ServiceRegistry;

public class ContactCardProvider extends BaseMessageItemProvider<NewContactMessage> {

  /**
   * Receives card taps in canShowMenu; while it is null, canShowMenu does nothing and returns
   * false.
   */
  public ContactActionListener listener;

  public ContactCardProvider(ContactActionListener listener) {
    super();
    this.listener = listener;
    // Bubble settings go on the inherited config: portrait, content bubble and read state shown,
    // no progress indicator.
    ItemProviderConfig config = this.bubbleConfig;
    config.showPortrait = true;
    config.showProgress = false;
    config.showContentBubble = true;
    config.showReadState = true;
  }

  @Override
  public void bindViewHolder(ViewHolder holder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
    super.bindViewHolder(holder,message,position, adapter);
    // The card shows its time in its own tv_contact_card_time view, filled in bindClusterContent,
    // so the shared time view is hidden.
    holder.setVisibleOrGone( R.id.rc_content_time, false);
  }

  @Override
  public ViewHolder createViewHolder2(ViewGroup group, int viewType) {
    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_message_contact_card, group, false);
    return new ViewHolder(group.getContext(), view);
  }


  /**
   * Callback for the user info query. Only the first list entry is used, and a null or empty list,
   * a null entry, or a holder whose tagged card id differs from that entry's user id leaves the
   * views as they are.
   */
  private void applyUserInfo(ViewHolder holder, ImageView rc_img, List<? extends UserInfo> userInfo) {
    if (userInfo == null || userInfo.isEmpty()) {
      return;
    }

    UserInfo ud = userInfo.get(0);
    if (ud == null) {
      return;
    }

    // The holder may have been rebound to another card while the user info was loading.
    NewContactMessage msg = getNewContactMessage(holder);
    UiMessage uiMessage = getUiMessage(holder);
    if (msg == null || !TextUtils.equals(msg.getId(), ud.getUserId())) {
      return;
    }

    updateContactInfo(holder, rc_img, msg, uiMessage, ud);

  }

  @Override
  public boolean checkContentSupport(MessageContent messageContent) {
    // Cards flagged as self-destructing are not handled by this provider.
    return (messageContent instanceof NewContactMessage && !messageContent.isDestruct()) ;
  }

  @Override
  public void bindClusterContent(ViewHolder holder, View v, NewContactMessage contactMessage, UiMessage data, int position, BaseAdapter<UiMessage> adapter) {
    ImageView rc_img = holder.getView(R.id.rc_img);
    // Tags must be set before the loader query below, because applyUserInfo reads them to check
    // that the row still shows this card.
    this.bindMessageTags(holder,contactMessage,data);
    TextView rc_content_time = (TextView) holder.getView(R.id.tv_contact_card_time);
    String name = contactMessage.getName();

    TextView contact_card = holder.getView(R.id.contact_card);
    if (data.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
      contact_card.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_send_text_color));
      rc_content_time.setTextColor(holder.getContext().getResources().getColor(R.color.kit_rc_msg_send_time));
    } else {
      contact_card.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
      rc_content_time.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
    }
    rc_content_time.setText(data.getTime());
    bindTimeIcons(holder, data, rc_content_time);
    // A literal "null" string as image URL is treated as no image, so the avatar fallback below is
    // taken unless the extra data supplies a URL.
    if (TextUtils.equals(contactMessage.getImgUrl(), "null")) {
      contactMessage.setImgUrl("");
    }
    // The extra data may hold a portrait URL saved by updateContactInfo on an earlier bind; when
    // non-empty and different, it replaces the card's URL. Example: card URL empty, saved URL set,
    // so the saved URL is loaded below.
    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(data.getMessage().getExtra());

    if (!TextUtils.isEmpty(extraModel.getContactCardPortraitUri()) && !TextUtils.equals(contactMessage.getImgUrl(), extraModel.getContactCardPortraitUri())) {
      contactMessage.setImgUrl(extraModel.getContactCardPortraitUri());
    }

    // A locally known user's display name replaces the name carried in the card. With no local
    // user or an empty display name, the card's name is kept.
    User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(contactMessage.getId(), null);
    if (user != null) {
      String displayName = user.getDisplayName();
      if (!TextUtils.isEmpty(displayName)) {
        name = displayName;
      }
    }

    if (!TextUtils.isEmpty(name)) {
      SpannableStringBuilder ssb = new SpannableStringBuilder(name);
      holder.setCharSequence(R.id.rc_name, ssb);
    } else {
      holder.setCharSequence(R.id.rc_name, "");
    }
    // Avatar choice: a URL is loaded with the header placeholder; no URL and no contact id gives
    // the generic contact image; an id without URL first clears any pending Glide request on the
    // view, so a load started for the row's previous card cannot overwrite the avatar generated
    // from the id and the name chosen above.
    if (!TextUtils.isEmpty(contactMessage.getImgUrl())) {
      Glide.with(rc_img).load(contactMessage.getImgUrl()).placeholder(R.drawable.ic_detault_header_place_holder).into(rc_img);
    } else {
      String id = contactMessage.getId();
      if (TextUtils.isEmpty(id)) {
        Glide.with(rc_img).load("").placeholder(R.drawable.new_contact_default_image).into(rc_img);
      } else {
        Glide.with(rc_img).clear(rc_img);
        Bitmap bitmap = AvatarUtils.createDefaultAvatar(id, name);
        rc_img.setImageBitmap(bitmap);
      }
    }


    // The query runs on every bind while a loader exists, passing the card's own name and its
    // possibly replaced URL; the result is applied later through applyUserInfo.
    UserInfoLoader userInfoLoader = ManagerHolder.getInstance().getManager();
    if (userInfoLoader != null) {
      userInfoLoader.queryUserInfo(contactMessage.getId(), contactMessage.getName(), contactMessage.getImgUrl(), userInfo -> {
        applyUserInfo(holder, rc_img, userInfo);
      });
    }

    View cardMessageLine = holder.getView(R.id.card_message_line);

    if (data.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
      cardMessageLine.setBackgroundResource(R.color.kit_contact_card_message_line_accept_color);
    } else {
      cardMessageLine.setBackgroundResource(R.color.kit_contact_card_message_line_sender_color);
    }

  }

  /**
   * Returns the UiMessage stored by bindMessageTags, using the card_message_line view id as tag
   * key; null if none was stored.
   */
  private UiMessage getUiMessage(ViewHolder holder) {
    return (UiMessage) holder.itemView.getTag(holder.getView(R.id.card_message_line).getId());
  }

  /**
   * Returns the card stored by bindMessageTags under the rc_contact_layout view id as tag key;
   * null if none was stored.
   */
  public final NewContactMessage getNewContactMessage(ViewHolder holder) {
    return (NewContactMessage) holder.itemView.getTag(holder.getView(R.id.rc_contact_layout).getId());
  }

  @Override
  public Spannable buildSummary(Context context, NewContactMessage data, Conversation.ConversationType conversationType, String selfUid, String selfName) {
    return ConversationSummaryUtils.buildNewContactCardSummary(context, data, conversationType, false, true);
  }

  public Spannable buildSummaryWithDirection(Context context, NewContactMessage data, Conversation.ConversationType conversationType, String selfUid, String selfName, Message.MessageDirection direction) {
    return ConversationSummaryUtils.buildNewContactCardSummaryForDirection(context, data, conversationType, false, true, direction);
  }


  @Override
  public boolean canShowMenu(ViewHolder holder, NewContactMessage contactMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
    // Instead of a menu, the tap goes to the listener with the message's channel id, target id and
    // conversation type; true is returned only when a listener exists.
    if (listener != null) {
      listener.onNewContactClick(holder.getRootView(), contactMessage,
          uiMessage.getMessage().getChannelId(),
          uiMessage.getMessage().getTargetId(),
          uiMessage.getMessage().getConversationType());
      return true;
    }
    return false;
  }

  /**
   * Keys the two tags by the ids of two child views, so both can live on the same item view and be
   * read back by the async callback.
   */
  public final void bindMessageTags(ViewHolder holder, NewContactMessage newContactMessage, UiMessage uiMessage){
    holder.itemView.setTag(holder.getView(R.id.rc_contact_layout).getId(), newContactMessage);
    holder.itemView.setTag(holder.getView(R.id.card_message_line).getId(),uiMessage);
  }

  /**
   * Applies loaded user info. The name is replaced only when the loaded and card names are both
   * non-empty and differ. A portrait URL starting with "http" that differs from the card's URL is
   * stored in the content and extra data, then loaded into the image; any other portrait gives the
   * generic image when the card has no id, else an avatar generated from the loaded user id and
   * name.
   */
  public final void updateContactInfo(ViewHolder holder, ImageView rc_img, NewContactMessage msg, UiMessage uiMessage, UserInfo ud) {
    if (!TextUtils.isEmpty(ud.getName())
        && !TextUtils.isEmpty(msg.getName())
        && !msg.getName().equals(ud.getName())) {
      holder.setCharSequence(R.id.rc_name, ud.getName());
    }
    if ((ud.getPortraitUri() != null && !TextUtils.isEmpty(ud.getPortraitUri().toString())
        && ud.getPortraitUri().toString().startsWith("http"))) {
      if (ud.getPortraitUri() != null && !TextUtils.isEmpty(ud.getPortraitUri().toString())
          && !TextUtils.equals(msg.getImgUrl(), ud.getPortraitUri().toString())) {
        Message message = uiMessage.getMessage();
        NewContactMessage mContactMessage = (NewContactMessage) message.getContent();
        mContactMessage.setImgUrl(ud.getPortraitUri().toString());
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        extraModel.setContactCardPortraitUri(ud.getPortraitUri().toString());
        String extra = MessageExtraUtils.serializeExtraModel(extraModel);
        message.setExtra(extra);
        // Persisting the extra through the IM client is what lets bindClusterContent read the
        // portrait back from the message's extra on later binds.
        RongIMClient.getInstance().setMessageExtra(uiMessage.getId(), extra, null);
        if (rc_img != null) {
          try {
            if (rc_img.getContext() != null) {
              Glide.with(rc_img.getContext()).load(ud.getPortraitUri()).placeholder(R.drawable.ic_detault_header_place_holder).into(rc_img);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }
    } else {
      if (TextUtils.isEmpty(msg.getId())) {
        rc_img.setImageResource(R.drawable.new_contact_default_image);
      } else {
        Bitmap nameBitmap = AvatarUtils.createDefaultAvatar(ud.getUserId(), ud.getName());
        if (rc_img != null) {
          rc_img.setImageBitmap(nameBitmap);
        }
      }
    }
  }
}
