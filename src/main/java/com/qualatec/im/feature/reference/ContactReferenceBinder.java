/*
 * Renders a quoted contact card inside a reference message bubble. It accepts only reference
 * messages whose quoted content is a ContactMessage, and it inflates a contact layout into the
 * shared reference container. Binding first shows a name and an avatar from local data, then asks
 * the user info loader asynchronously for fresher values. Tags on the item view hold the shared
 * state: the bound UiMessage, so the same instance is not rebound; the ContactMessage, so late
 * async results for a reused view are dropped; and the name last shown.
 */
package com.qualatec.im.feature.reference;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import app.manager.ManagerHolder;

import clientholder.ServiceRegistry;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReferenceMessage;

import java.util.List;

public class ContactReferenceBinder extends ReferenceMessageItemProvider{

    /**
     * Reads back the ContactMessage stored by setOriginMessage, using the same key, the id of the
     * layout_origin_message view; the result is null if this item view was never bound.
     */
    private ContactMessage getContactMessage(ViewHolder holder) {
        return (ContactMessage) holder.itemView.getTag(holder.getView(R.id.layout_origin_message).getId());
    }

    /**
     * Returns the title saved by setContactName during bindContactCard, or null before the first
     * bind.
     */
    public final String getContactName(ViewHolder holder) {
        return (String) holder.itemView.getTag(R.id.rc_contact_name);
    }

    /**
     * The portrait URL is written onto the contact message before the view checks, so the card's
     * URL is updated even when imageView is null, and later comparisons in updateContactViews see
     * the new URL. Exceptions thrown while starting the Glide load are caught and printed, not
     * passed on.
     */
    public static void loadAvatar(ImageView imageView, ContactMessage contactMessage, UserInfo userInfo) {
        contactMessage.setImgUrl(userInfo.getPortraitUri().toString());
        if (imageView == null) {
            return;
        }
        try {
            if (imageView.getContext() == null) {
                return;
            }
            Glide.with(imageView.getContext())
                    .load(userInfo.getPortraitUri())
                    .placeholder(R.drawable.ic_detault_header_place_holder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The superclass builds the common reference bubble, and the contact layout is then attached
     * inside its fl_reference_content container, so all contact views are reachable through the
     * same holder.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder holder = super.createViewHolder2(parent, viewType);
        View view = holder.getRootView();
        LinearLayout container = view.findViewById(R.id.fl_reference_content);
        LayoutInflater.from(container.getContext()).inflate(R.layout.kit_item_reference_contacter, container, true);
        return holder;
    }

    public final void setContactName(ViewHolder holder, String name){
        holder.itemView.setTag(R.id.rc_contact_name, name);
    }

    public final void bindContactCard(final ViewHolder holder, ReferenceMessage model, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        final ContactMessage record = (ContactMessage) model.getReferenceContent();
        // Stored before the async query is sent so that onUserInfoLoaded can check the result
        // against the card this reused view currently shows.
        setOriginMessage(holder, record);
        ImageView pic = (ImageView) holder.getView(R.id.rc_contact_img);
        boolean send = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        String newPortraitUri = "";
        // A URL stored as the literal text "null" is cleared to empty, so it takes the generated
        // default avatar branch below and is sent to the query as empty.
        if(TextUtils.equals(record.getImgUrl(), "null")) {
            record.setImgUrl(newPortraitUri);
        }
        String newTitle = record.getName();
        // 有用户信息时使用其显示名称
        User beemUser = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(record.getId(), null);
        // Without a cached user the card's own name stays as the title.
        if (beemUser != null) {
            newTitle = CommonUserInfoUtils.userDisplayName(beemUser);
        }
        // Saved so updateContactViews can skip a name update that equals what is already shown.
        setContactName(holder, newTitle);
        bindReferenceTextWithMedia(holder, R.id.rc_contact_name,
                send, ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD,
                newTitle, uiMessage,
                adapter);
        // An empty URL gets an avatar drawn from the contact id and title; any other URL is loaded
        // with the placeholder shown until it arrives.
        if (TextUtils.isEmpty(record.getImgUrl())) {
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(record.getId(), newTitle);
            loadImage(pic, bitmap, false, -1);
        } else {
            loadImage(pic, record.getImgUrl(), false, R.drawable.ic_detault_header_place_holder);
        }
        // The query runs on every full bind, and its callback may arrive after this holder has
        // been rebound to another message.
        queryContactInfo(record, holder, pic);
    }


    /**
     * If ManagerHolder has no loader, no query is made and the name and avatar from the bind stay.
     * The card's id, name and image URL are passed in, and the callback forwards the result list
     * to onUserInfoLoaded.
     */
    public final void queryContactInfo(ContactMessage contactMessage, final ViewHolder holder, ImageView pic) {
        UserInfoLoader manager = ManagerHolder.getInstance().getManager();
        if (manager != null) {
            manager.queryUserInfo(contactMessage.getId(), contactMessage.getName(),contactMessage.getImgUrl(), (userList) -> {
                onUserInfoLoaded(holder, pic, userList);
            });
        }
    }

    /**
     * Only the first entry of the list is used; a null or empty list or a null first entry ends
     * without changes.
     */
    public final void onUserInfoLoaded(ViewHolder holder, ImageView pic, List<? extends UserInfo> userInfoList) {
        if (userInfoList == null || userInfoList.isEmpty()) {
            return;
        }
        UserInfo userInfo = userInfoList.get(0);
        if (userInfo == null) {
            return;
        }
        // ViewHolder 在列表滚动中可能被复用，更新前先校验当前绑定的数据是否与异步查询结果一致，避免错误刷新到新数据上造成显示错乱
        final ContactMessage contactMessage = getContactMessage(holder);
        if (contactMessage == null || !TextUtils.equals(contactMessage.getId(), userInfo.getUserId())) {
            return;
        }
        updateContactViews(holder, pic, contactMessage, userInfo);
    }


    /**
     * 刷新名字及头像
     */
    public final void updateContactViews (ViewHolder holder, ImageView pic, ContactMessage contactMessage, UserInfo userInfo) {
        // 联系人名字优化
        // userInfo 名字与contactMessage名字都有值且不一样,更新名字
        if (!TextUtils.isEmpty(userInfo.getName()) && !TextUtils.isEmpty(contactMessage.getName()) && !contactMessage.getName().equals(userInfo.getName())  && !TextUtils.equals(userInfo.getName(), getContactName(holder))) {
            // The name is replaced only when both names are non-empty, they differ, and the new
            // name is not already shown. Example: card name "Ann", server name "Ann Lee", saved
            // title "Ann" gives "Ann Lee"; if a cached user had already made the title "Ann Lee",
            // nothing changes. The saved title tag is not updated here.
            holder.setText3(R.id.rc_contact_name, userInfo.getName());
        }
        // 联系人头像优化
        // userInfo 头像为空或不以http开头时，设置默认头像
        if (userInfo.getPortraitUri() == null || TextUtils.isEmpty(userInfo.getPortraitUri().toString()) || !userInfo.getPortraitUri().toString().startsWith("http")) {
            // Any portrait that is null, empty or not starting with "http" (for example a content:
            // URI) gets an avatar generated from the user id and name, and the method returns
            // without touching the card's URL.
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(userInfo.getUserId(), userInfo.getName());
            if (pic != null) {
                pic.setImageBitmap(bitmap);
            }
            return;
        }
        // userInfo 头像不为空且与contactMessage头像不一样 更新头像
        if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(contactMessage.getImgUrl()) && !contactMessage.getImgUrl().equals(userInfo.getPortraitUri().toString())) {
            // The card had a different non-empty URL, so the server portrait replaces it both on
            // screen and on the card.
            loadAvatar(pic, contactMessage, userInfo);
            return;
        }
        // userInfo 头像不为空且contactMessage头像为空 load头像
        if (userInfo.getPortraitUri() != null && TextUtils.isEmpty(contactMessage.getImgUrl())) {
            // The card had no URL, so the server portrait is loaded; when both URLs match, no
            // branch runs and the image from the bind stays.
            loadAvatar(pic, contactMessage, userInfo);
        }
    }

    public final void setOriginMessage(ViewHolder holder, ContactMessage message) {
        holder.itemView.setTag(holder.getView(R.id.layout_origin_message).getId(), message);
    }

    /**
     * Accepts only content that the superclass accepts and that quotes a ContactMessage; the cast
     * assumes anything the superclass accepts is a ReferenceMessage.
     */
    @Override
    public boolean checkContentSupport(MessageContent data) {

        boolean summaryType = super.checkContentSupport(data);
        if (!summaryType) {
            return false;
        }
        ReferenceMessage model = (ReferenceMessage) data;
        boolean isContact = false;
        Object originObject = model.getReferenceContent();
        if (originObject instanceof ContactMessage) {
            isContact = true;
        }
        return summaryType && isContact;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View view, ReferenceMessage model, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindClusterContent(holder, view, model, uiMessage, position, adapter);
        // 同一条消息已绑定时不重复绑定
        if (holder.itemView.getTag(R.id.rc_msg_tv_reference_name) == null
                ||
                    holder.itemView.getTag(R.id.rc_msg_tv_reference_name) != uiMessage) {

            // The tag is compared by reference. A different UiMessage instance with equal content
            // still rebinds, and super.bindClusterContent runs on every call.
            holder.itemView.setTag(R.id.rc_msg_tv_reference_name, uiMessage);

            // The tag is set before binding, so a repeat call with the same UiMessage instance
            // skips the contact card, including its async query.
            bindContactCard(holder, model, uiMessage, adapter);
        }
    }
}
