/*
 * Renders official-account card messages in the chat list and opens the account profile on tap.
 * bindContent draws the card at once from the message, tags the item view with the content, then
 * asks the holder's OfficialAccountViewHolder to fetch the account by id. Its callback,
 * bindOfficialInfo, copies the fetched name and avatar into the message and redraws only while the
 * tag still carries the same id. onContentClick checks that the card's organisation is one the
 * user belongs to before routing, and onViewDetached releases the holder's helper.
 */
package app.docmessage;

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

import app.broadcast2.Broadcast;

import com.qualatec.baselib.common.Consts;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewholder.OfficialAccountViewHolder;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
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

import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

import router.RouteNavigator;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.util5.DateUtils2;
import util.ToastUtils;

public class OfficialCardMessageProvider extends StarBaseMessageItemProvider<OfficialCardMessage> {

    /**
     * styleConfig comes from the base provider. These flags turn on read state, the full bubble,
     * the portrait and summary content for every card this instance binds.
     */
    public OfficialCardMessageProvider() {
        ProviderConfig providerConfig = styleConfig;
        providerConfig.showReadState = true;
        providerConfig.simpleBubble = false;
        providerConfig.showPortrait = true;
        providerConfig.showSummaryContent = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        // Cards flagged destruct are not handled by this provider.
        return content instanceof OfficialCardMessage && !content.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_contact_card, parent, false);
        return new OfficialAccountViewHolder(parent.getContext(), inflate);
    }

    @Override
    public void bindContent(final ViewHolder holder, View view, final OfficialCardMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {

        ImageView img = holder.getView(R.id.rc_img);
        TextView timeView = holder.getView(R.id.tv_contact_card_time);
        TextView contactCard = holder.getView(R.id.contact_card);
        contactCard.setText(R.string.beem_official_account_card_title);
        // The tag colour follows the message direction. The separator line below uses the same
        // split but checks RECEIVE instead.
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            contactCard.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_send_text_color));
        } else {
            contactCard.setTextColor(holder.getContext().getResources().getColor(R.color.kit_contact_card_tag_text_color));
        }
        timeView.setText(DateUtils2.formatTimeOfDay(uiMessage.getMessage().getSentTime(), holder.getContext()));
        bindStarIcon(holder, uiMessage, timeView);

        String imgUrl = content.getImgUrl();
        // The literal text null is turned into an empty URL and written back to the content, so
        // later binds and the avatar load see an empty value.
        if (TextUtils.equals(imgUrl, "null")) {
            imgUrl = "";
            content.setImgUrl(imgUrl);
        }
        // The tag is set before the asynchronous lookup, so bindOfficialInfo can check that the
        // holder still shows this card.
        holder.itemView.setTag(content);
        bindCardContent(holder, content, img);

        String oid = content.getId();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        // This falls back to a fixed org code when the extra has no profile oid; onContentClick
        // uses Consts.DefaultOrgCode for the same case.
        String orgCode = extraModel.getProfileOid() == null ? "RAUC9MVR" : extraModel.getProfileOid();
        OfficialAccountViewHolder official = OfficialAccountViewHolder.Companion.from(holder);
        // With no id, or no official-account helper on the holder, there is no lookup, and the
        // card keeps what the message itself carries.
        if (!TextUtils.isEmpty(oid) && official != null) {
            official.bind(oid, orgCode, broadcast -> bindOfficialInfo(content, holder, img, broadcast));
        }

        View line = holder.getView(R.id.card_message_line);
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            line.setBackgroundResource(R.color.kit_contact_card_message_line_accept_color);
        } else {
            line.setBackgroundResource(R.color.kit_contact_card_message_line_sender_color);
        }
    }

    /**
     * This returns Unit so it can serve as the Kotlin callback passed to bind, and it returns
     * null. Non-empty fetched values overwrite the message's name and avatar even when the holder
     * has moved on.
     */
    public static Unit bindOfficialInfo(OfficialCardMessage content, ViewHolder holder, ImageView img, Broadcast broadcast) {
        if (!TextUtils.isEmpty(broadcast.getName())) {
            content.setName(broadcast.getName());
        }

        if (!TextUtils.isEmpty(broadcast.getAvatar())) {
            content.setImgUrl(broadcast.getAvatar());
        }

        // only refresh when the holder still shows this card
        OfficialCardMessage tag = (OfficialCardMessage) holder.itemView.getTag();
        // For a recycled holder only the redraw is skipped, since the content was already updated
        // above. The authentication badge depends on count == 1 and the deactivated tag on type ==
        // 2.
        if (tag != null && TextUtils.equals(tag.getId(), broadcast.getId())) {
            bindCardContent(holder, content, img);
            holder.setVisibleOrGone(R.id.img_authentication, broadcast.getCount() == 1);
            holder.setVisibleOrGone(R.id.deactivated_tag, broadcast.getType() == 2);
        }
        return null;
    }

    public static void bindCardContent(ViewHolder holder, OfficialCardMessage content, ImageView img) {
        String nameStr = content.getName();
        // An empty name clears rc_name, so a recycled holder does not keep the previous
        // card's name.
        if (!TextUtils.isEmpty(nameStr)) {
            SpannableStringBuilder name = new SpannableStringBuilder(nameStr);
            holder.setCharSequence(R.id.rc_name, name);
        } else {
            holder.setCharSequence(R.id.rc_name, "");
        }
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // The avatar is circle-cropped, and a placeholder shows while it loads.
        Glide.with(img)
                .load(content.getImgUrl())
                .placeholder(R.drawable.ic_detault_header_place_holder)
                .apply(options)
                .into(img);
    }

    @Override
    public Spannable buildSummary(final Context context, OfficialCardMessage data, Conversation.ConversationType conversationType, String senderUserId, String senderNickname) {
        // The sender id and nickname are ignored; the summary depends only on the card and the
        // conversation type.
        return ConversationSummaryUtils.buildOfficialCardSummary(context, data, conversationType, false);
    }

    @Override
    public boolean onContentClick(ViewHolder holder, OfficialCardMessage content, UiMessage data, int position, BaseAdapter<UiMessage> adapter) {
        String id = content.getId();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        String oid = extraModel.getProfileOid();
        ArrayList<OrgInfoEntity> myOrgList = OrgInfoProvider.getInstance().getMyOrgList();
        // An empty profile oid is treated as the default org, which skips the membership check.
        if (TextUtils.isEmpty(oid)) {
            oid = Consts.DefaultOrgCode;
        }
        // For any other org the user must be a member; otherwise a toast is shown and nothing
        // opens.
        if (!Consts.DefaultOrgCode.equals(oid)) {
            boolean found = false;
            for (OrgInfoEntity orgInfoEntity : myOrgList) {
                if (oid.equals(orgInfoEntity.getOrgCode())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                ToastUtils.show(R.string.beem_official_account_not_in_team);
                return false;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putString("id", id);
        // Both oid and id travel in the bundle to the profile route.
        RouteNavigator.getInstance().build("/official_account/profile").with(bundle).navigation(holder.getContext());
        // false is returned whether or not navigation happened.
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage data, int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(holder, data, position, adapter);
        // The card shows its own time in tv_contact_card_time, so the shared time view is hidden
        // after the base bind.
        holder.setVisibleOrGone(R.id.rc_content_time, false);
    }

    @Override
    public void onViewDetached(ViewHolder holder) {
        super.onViewDetached(holder);
        OfficialAccountViewHolder official = OfficialAccountViewHolder.Companion.from(holder);
        if (official != null) {
            // The helper is released whenever the view detaches, and bindContent binds it again on
            // the next bind.
            official.release();
        }
    }

}
