/*
 * Renders a quoted contact card inside a reference-message bubble: it shows the card's name and
 * avatar at once, then asks a user-info loader for newer data and updates the row when the answer
 * arrives. bindClusterContent binds the card only when the item view holds a different UiMessage
 * tag than before. State lives in view tags on the item view: the card object under the
 * origin-message view's id, and the shown name under the contact-name id. The asynchronous
 * callback reads both tags back and drops any answer whose user id differs from the stored card,
 * so a recycled holder is not given another contact's name or avatar.
 */
package com.qualatec.im.feature.reference;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import clientholder.ServiceRegistry;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReferenceMessage;

import app.manager.ManagerHolder;

import java.util.List;

/**
 * Referenced contact card message provider.
 */
public class ReferenceContactProvider extends ReferenceMessageItemProvider {

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.createViewHolder2(parent, viewType);
        LinearLayout linearLayout = viewHolder.getRootView().findViewById(R.id.fl_reference_content);
        // Passing true attaches the contact layout straight into the reference content container,
        // so its views are found through this holder later.
        LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.kit_item_reference_contacter, linearLayout, true);
        return viewHolder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) {
            return false;
        }
        // The cast depends on the superclass check passing first; this provider accepts only
        // references whose quoted content is a contact card.
        return ((ReferenceMessage) content).getReferenceContent() instanceof NewContactMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parent, ReferenceMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindClusterContent(holder, parent, data, uiMessage, position, adapter);
        //引用消息内容
        if (holder.itemView.getTag(R.id.rc_msg_tv_reference_name) == null ||
                holder.itemView.getTag(R.id.rc_msg_tv_reference_name) != uiMessage) {
            // The tag is set before binding and compared by reference, so a later bind with the
            // same UiMessage instance skips the whole contact bind and its user-info request.
            holder.itemView.setTag(R.id.rc_msg_tv_reference_name, uiMessage);
            bindContactMessage(holder, data, uiMessage, adapter);
        }
    }

    private void bindContactMessage(final ViewHolder holder, final ReferenceMessage data, final UiMessage uiModel, BaseAdapter<UiMessage> adapter) {

        NewContactMessage source = (NewContactMessage) data.getReferenceContent();
        // The card is stored first so that updateContactInfo, which runs later in the loader
        // callback, can read this same card back through getContactMessage.
        storeContactMessage(holder, source);

        final ImageView headImageView = holder.getView(R.id.rc_contact_img);
        boolean isSend = uiModel.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // A URL that is the literal text "null" is cleared on the message object itself, so it
        // takes the no-URL branch below now and on later binds.
        if (TextUtils.equals(source.getImgUrl(), "null")) {
            source.setImgUrl("");
        }

        //本地存在该用户信息时, 使用其显示名
        String showName = source.getName();
        // A locally known user's display name wins over the name written into the card.
        User User = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(source.getId(), null);
        if (User != null) {
            showName = CommonUserInfoUtils.userDisplayName(User);
        }

        // The shown name is kept in a tag so updateContact can tell whether the loader's name
        // differs from what is already displayed.
        setContactName(holder, showName);
        bindReferenceTextWithMedia(holder,
                R.id.rc_contact_name,
                isSend,
                ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD,
                showName,
                uiModel,
                adapter);

        // Three cases: no URL and no id gives the rectangular default drawable; no URL but an id
        // gives a bitmap generated from id and name; otherwise the card URL loads with the header
        // placeholder.
        if (TextUtils.isEmpty(source.getImgUrl())) {
            String id = source.getId();
            if (TextUtils.isEmpty(id)) {
                loadImage(headImageView, "", false, R.drawable.new_contact_default_image_rect);
            } else {
                loadImage(headImageView, AvatarUtils.createDefaultAvatar(id, showName), false, -1);
            }
        } else {
            loadImage(headImageView, source.getImgUrl(), false, R.drawable.ic_detault_header_place_holder);
        }

        // Runs after the first bind, so the row shows card or local data until the loader answers.
        requestUserInfo(source, holder, headImageView);
    }

    private void setContactName(ViewHolder holder, String name) {
        holder.itemView.setTag(R.id.rc_contact_name, name);
    }

    public final void requestUserInfo(NewContactMessage source, final ViewHolder holder, final ImageView headImageView) {
        UserInfoLoader manager = ManagerHolder.getInstance().getManager();
        // With no loader available, the row keeps the card data.
        if (manager != null) {
            manager.queryUserInfo(source.getId(), source.getName(), source.getImgUrl(), (list) ->
            {
                updateContactInfo(holder, headImageView, list);
            });
        }
    }

    public final void storeContactMessage(ViewHolder holder, NewContactMessage source) {
        // The tag key is the id of the origin-message view; getContactMessage must use the same
        // key to read the card back.
        holder.itemView.setTag(holder.getView(R.id.layout_origin_message).getId(), source);
    }

    private NewContactMessage getContactMessage(ViewHolder holder) {
        Object object = holder.itemView.getTag(holder.getView(R.id.layout_origin_message).getId());
        return (NewContactMessage) object;
    }

    private String getContactName(ViewHolder holder) {
        return (String) holder.itemView.getTag(R.id.rc_contact_name);
    }

    private void updateContactInfo(ViewHolder holder, ImageView headImageView, List<? extends UserInfo> list) {
        // Each guard ends the update quietly: an empty or null list, a null first entry, no stored
        // card, or a card whose id no longer matches the answer (for example, the holder now shows
        // card "b" while the answer is for "a").
        if (list == null || list.isEmpty())
            return;
        UserInfo Info = list.get(0);
        if (Info == null) {
            return;
        }
        NewContactMessage source = getContactMessage(holder);
        if (source == null) {
            return;
        }
        if (!TextUtils.equals(source.getId(), Info.getUserId())) {
            return;
        }
        updateContact(holder, headImageView, source, Info);
    }

    public final void updateContact(ViewHolder holder, ImageView headImageView, NewContactMessage source, UserInfo Info) {
        // The name is replaced only when both names are non-empty and the loader's name differs
        // from the card name and from the tagged shown name. For example, card "Ann", shown "Ann
        // K", loader "Anna" sets "Anna".
        if (!TextUtils.isEmpty(Info.getName())
                && !TextUtils.isEmpty(source.getName())
                && !source.getName().equals(Info.getName())
                && !TextUtils.equals(Info.getName(), getContactName(holder)))   //不是同一个个性名字
        {
            holder.setText3(R.id.rc_contact_name, Info.getName());
        }
        boolean isValidLast = true;
        if (Info.getPortraitUri() == null
                || TextUtils.isEmpty(Info.getPortraitUri().toString())
                || !Info.getPortraitUri().toString().startsWith("http"))
        {
            isValidLast = false;
        }

        if (!isValidLast) {
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(Info.getUserId(), Info.getName());
            if (headImageView != null) {
                headImageView.setImageBitmap(bitmap);
            }
        } else {
            // Both branches together reload the avatar unless the card already holds exactly this
            // portrait URL, so an unchanged URL triggers no second load.
            if (Info.getPortraitUri() != null && !TextUtils.isEmpty(source.getImgUrl())
                    && !source.getImgUrl().equals(Info.getPortraitUri().toString()))
            {
                loadAvatar(headImageView, source, Info);
            } else {
                if (Info.getPortraitUri() != null && TextUtils.isEmpty(source.getImgUrl())) {
                    loadAvatar(headImageView, source, Info);
                }
            }
        }
    }

    public static void loadAvatar(ImageView headImageView, NewContactMessage source, UserInfo contactInfo) {
        // The new portrait URL is written back into the card, so the next bind of this message
        // starts from it.
        source.setImgUrl(contactInfo.getPortraitUri().toString());
        if (headImageView != null) {
            // Exceptions from Glide, such as a context whose activity is destroyed, are printed
            // and swallowed so the loader callback does not crash the list.
            try {
                if (headImageView.getContext() != null) {
                    Glide.with(headImageView.getContext())
                            .load(contactInfo.getPortraitUri())
                            .placeholder(R.drawable.ic_detault_header_place_holder)
                            .into(headImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
