/*
 * Renders official-account card messages. bindClusterContent draws the name, avatar, time and
 * direction colors from the card, tags the item view with the card and asks the
 * OfficialAccountViewHolder to load the account; the callback, applyOfficialInfo, copies a
 * non-empty name and avatar into the card and, when the row's tag still has the same id, redraws
 * the header and the verification and deactivated markers. onViewDetached calls release on that
 * holder. Tapping the card checks organization membership and opens the account profile screen
 * instead of a menu.
 */
package app.chat.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.messgelist.viewholder.OfficialAccountViewHolder;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.contact.OfficialCardMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

import app.broadcast2.Broadcast;
import router.RouteNavigator;
import util.ToastUtils;

public class OfficialCardProvider extends BaseMessageItemProvider<OfficialCardMessage> {

  public OfficialCardProvider() {
    super();
    ItemProviderConfig config = this.bubbleConfig;
    config.showPortrait = true;
    config.showProgress = false;
    config.showContentBubble = true;
    config.showReadState = true;
  }

  @Override
  public void bindViewHolder(ViewHolder holder, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
    super.bindViewHolder(holder,message,position, adapter);
    holder.setVisibleOrGone( R.id.rc_content_time, false);
  }

  @Override
  public ViewHolder createViewHolder2(ViewGroup group, int viewType) {
    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_message_official_card, group, false);
    // The holder is created as OfficialAccountViewHolder so that
    // OfficialAccountViewHolder.Companion.from can recover it later; callers still check the
    // result for null.
    return new OfficialAccountViewHolder(group.getContext(), view);
  }

  @Override
  public void onViewDetached(final ViewHolder holder) {
    super.onViewDetached(holder);
    OfficialAccountViewHolder holder1 = OfficialAccountViewHolder.Companion.from(holder);
    if(holder1!=null)
    holder1.release();
  }

  @Override
  public boolean checkContentSupport(MessageContent messageContent) {
    return (messageContent instanceof OfficialCardMessage && !messageContent.isDestruct()) ;
  }

  @Override
  public void bindClusterContent(ViewHolder holder, View v, OfficialCardMessage contactMessage, UiMessage data, int position, BaseAdapter<UiMessage> adapter) {
    final String targetId =  contactMessage.getId();
    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(contactMessage.getExtra());
    // When the card's extra has no profile oid, a fixed code is used for the account lookup; an
    // empty oid is passed on unchanged.
    final String oid = extraModel.getProfileOid() == null ? "RAUC9MVR" : extraModel.getProfileOid();


    ImageView rc_img = holder.getView(R.id.rc_img);
    TextView rc_content_time = (TextView) holder.getView(R.id.tv_contact_card_time);

    TextView contact_card = holder.getView(R.id.contact_card);
    contact_card.setText(R.string.beem_official_account_card_title);
    if (data.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
      contact_card.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_send_text_color));
      rc_content_time.setTextColor(holder.getContext().getResources().getColor(R.color.kit_rc_msg_send_time));
    } else {
      contact_card.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
      rc_content_time.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
    }
    rc_content_time.setText(data.getTime());
    bindTimeIcons(holder, data, rc_content_time);
    // A literal "null" URL is cleared, so the header load below receives an empty string.
    if (TextUtils.equals(contactMessage.getImgUrl(), "null")) {
      contactMessage.setImgUrl("");
    }

    // Lets the async account callback check that the holder still shows this card.
    holder.itemView.setTag(contactMessage);
    OfficialAccountViewHolder holder1 = OfficialAccountViewHolder.Companion.from(holder);

    if(!TextUtils.isEmpty(targetId) && holder1 !=null){
      // The lookup runs only with a non-empty account id and a recovered account holder; the
      // lambda returns null because the callback type expects a return value.
      holder1.bind(targetId, oid, it -> {
        applyOfficialInfo(holder, rc_img, contactMessage, it);
        return null;
      });
    }

    // The header is drawn from the card's own data on every bind; applyOfficialInfo redraws it
    // when account data arrives.
    bindCardHeader(holder, rc_img, contactMessage.getName(), contactMessage.getImgUrl());

    View cardMessageLine = holder.getView(R.id.card_message_line);

    if (data.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
      cardMessageLine.setBackgroundResource(R.color.kit_contact_card_message_line_accept_color);
    } else {
      cardMessageLine.setBackgroundResource(R.color.kit_contact_card_message_line_sender_color);
    }

  }



  @Override
  public Spannable buildSummary(Context context, OfficialCardMessage officialCardMessage, Conversation.ConversationType conversationType, String selfUid, String selfName) {
    return ConversationSummaryUtils.buildOfficialCardSummary(context, officialCardMessage, conversationType, false);
  }


  @Override
  public boolean canShowMenu(ViewHolder holder, OfficialCardMessage contactMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
    // An empty oid means Consts.DefaultOrgCode. For any other code the user must belong to an
    // organization with that code in getMyOrgList, else a toast is shown and nothing opens.
    // Otherwise the profile route is opened with oid, id and "from"="conversation". Both paths
    // return false.
    String targetId =  contactMessage.getId();
    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(contactMessage.getExtra());
    String oid = extraModel.getProfileOid();
    ArrayList<OrgInfoEntity> myOrgInfoEntityList = OrgInfoProvider.getInstance().getMyOrgList();
    if(TextUtils.isEmpty(oid)){
      oid = Consts.DefaultOrgCode;
    }
    if(!Consts.DefaultOrgCode.equals(oid)){
      boolean isInTeam = false;
      for (OrgInfoEntity orgInfoEntity : myOrgInfoEntityList) {
        if(oid.equals(orgInfoEntity.getOrgCode())){
          isInTeam = true;
          break;
        }
      }
      if(!isInTeam){
        ToastUtils.show(R.string.beem_official_account_not_in_team);
        return false;
      }
    }
    Bundle bundle = new Bundle();
    bundle.putString("oid", oid);
    bundle.putString("id", targetId);
    bundle.putString(  "from","conversation");
    RouteNavigator.getInstance().build("/official_account/profile").with(bundle).navigation(holder.getContext());
    return false;
  }



  /**
   * The card object is updated before the tag check, so even a stale callback changes the card it
   * was given; only the view updates are guarded. The verification marker shows only when count
   * equals 1, the deactivated tag only when type equals 2.
   */
  public final void applyOfficialInfo(ViewHolder holder, ImageView rc_img, OfficialCardMessage msg, Broadcast broadcast) {
    if (!TextUtils.isEmpty(broadcast.getName())) {
      msg.setName(broadcast.getName());
    }
    if (!TextUtils.isEmpty(broadcast.getAvatar())) {
      msg.setImgUrl(broadcast.getAvatar());
    }

    OfficialCardMessage tagMessage = (OfficialCardMessage) holder.itemView.getTag();
    if (tagMessage == null ||!TextUtils.equals(tagMessage.getId(),broadcast.getId())) {
      return;
    }
    bindCardHeader(holder, rc_img, msg.getName(), msg.getImgUrl());
    holder.setVisibleOrGone(R.id.img_authentication, broadcast.getCount() == 1);
    holder.setVisibleOrGone(R.id.deactivated_tag, broadcast.getType() == 2);
  }
  /**
   * Shared by the initial bind and the account callback, so both draw the name and the
   * Glide-loaded avatar with the same placeholder.
   */
  public final void bindCardHeader(ViewHolder holder, ImageView rc_img, String name, String avatar) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(name);
    holder.setCharSequence(R.id.rc_name, ssb);
    Glide.with(rc_img).load(avatar).placeholder(R.drawable.ic_detault_header_place_holder).into(rc_img);
  }



}
