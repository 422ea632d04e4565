/*
 * Renders a quoted contact card in a reply bubble as the contact's name with a card emoji, plus an
 * avatar. bindContact first shows what it can from the card itself and from the local user store.
 * It then asks UserInfoLoader for fresh user info and applies it in a callback. That callback may
 * arrive after the holder was rebound to another message, so the bound ContactMessage is kept as a
 * tag on the item view. The callback acts only while the tag's id still matches the returned
 * user's id.
 */
package com.qualatec.im.veldator.provider.reference;

import android.content.Context;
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

import clientholder.ServiceRegistry;
import app.manager.ManagerHolder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReferenceMessage;

public class ContactReferenceProvider extends ReferenceMessageItemProvider {

    /**
     * Reads the contact stored by setContactMessage, keyed by the id of the origin-message view.
     * It yields null if nothing was stored under that key.
     */
    private ContactMessage getContactMessage(ViewHolder holder) {
        return (ContactMessage) holder.itemView.getTag(holder.getView(R.id.layout_origin_message).getId());
    }

    private void setContactMessage(ViewHolder holder, ContactMessage message) {
        holder.itemView.setTag(holder.getView(R.id.layout_origin_message).getId(), message);
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        return super.isSupportedContent(content) && ((ReferenceMessage) content).getReferenceContent() instanceof ContactMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder holder = super.createContentViewHolder(viewGroup, i);
        LinearLayout referenceContent = holder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(referenceContent.getContext()).inflate(R.layout.kit_item_reference_contacter, referenceContent, true);
        return holder;
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, ReferenceMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindContent(holder, itemView, data, uiMessage, position, adapter);
        bindContact(holder, data, uiMessage);
    }

    public final void bindContact(ViewHolder holder, ReferenceMessage message, UiMessage uiMessage) {
        ContactMessage referenceContent = (ContactMessage) message.getReferenceContent();
        ImageView imageView = (ImageView) holder.getView(R.id.rc_contact_img);

        // The tag is written before the async query starts, so a callback from an earlier binding
        // of this holder sees this contact and is dropped.
        setContactMessage(holder, referenceContent);

        boolean isSendType = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // A literal "null" string is treated as no URL, so it falls through to the generated
        // avatar below instead of being loaded.
        if (TextUtils.equals(referenceContent.getImgUrl(), "null")) {
            referenceContent.setImgUrl("");
        }

        String nameStr = referenceContent.getName();
        // A locally known user's display name takes precedence over the name carried in the card;
        // a null user leaves the card's name.
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(referenceContent.getId(), null);
        if (user != null) {
            nameStr = CommonUserInfoUtils.userDisplayName(user);
        }

        bindReferenceNameWithImage(holder, R.id.rc_contact_name, isSendType, ConversationSummaryUtils.EmojiType.EMOJI_CONTACT_CARD, nameStr);
        if (TextUtils.isEmpty(referenceContent.getImgUrl())) {
            // With no URL, a cached avatar built from the contact id and the chosen name is shown.
            Bitmap bitmap = AvatarUtils.getCachedAvatar(referenceContent.getId(), nameStr);
            loadImage(imageView, bitmap, false, -1);
        } else {
            loadImage(imageView, referenceContent.getImgUrl(), false,  R.drawable.ic_detault_header_place_holder);
        }

        UserInfoLoader manager = ManagerHolder.getInstance().getManager();
        if (manager != null) {
            // The query is skipped when no manager is registered, which leaves the first pass as
            // the final result. Only the first user in the returned list is used.
            manager.queryUserInfo(referenceContent.getId(), referenceContent.getName(), referenceContent.getImgUrl(), list -> {
                if (list != null && !list.isEmpty()) {
                    UserInfo userInfoo = (UserInfo) list.get(0);
                    if (userInfoo != null) {
                        ContactMessage contactMessage = getContactMessage(holder);
                        // Drops the result when the holder now shows a different contact, or none.
                        if (contactMessage != null && TextUtils.equals(contactMessage.getId(), userInfoo.getUserId())) {
                            // The name is replaced only when both names are non-empty and differ,
                            // so a card with an empty name is never renamed here. The new text is
                            // set without the emoji used in the first pass.
                            if (!TextUtils.isEmpty(userInfoo.getName()) && !TextUtils.isEmpty(contactMessage.getName()) && !contactMessage.getName().equals(userInfoo.getName())) {
                                holder.setText3(R.id.rc_contact_name, userInfoo.getName());
                            }

                            if (userInfoo.getPortraitUri() != null && !TextUtils.isEmpty(userInfoo.getPortraitUri().toString()) && userInfoo.getPortraitUri().toString().startsWith("http")) {
                                // Reloads only when the card already holds a non-empty URL that
                                // differs from the new http one. The card's URL is updated first,
                                // so a repeated callback with the same portrait does nothing. An
                                // empty stored URL skips this block and keeps the image from the
                                // first pass.
                                if (userInfoo.getPortraitUri() != null && !TextUtils.isEmpty(contactMessage.getImgUrl()) && !contactMessage.getImgUrl().equals(userInfoo.getPortraitUri().toString())) {
                                    contactMessage.setImgUrl(userInfoo.getPortraitUri().toString());
                                    if (imageView != null) {
                                        try {
                                            // Any exception from starting the Glide load is
                                            // caught, printed and ignored, leaving the current
                                            // image.
                                            Context context = imageView.getContext();
                                            if (context != null) {
                                                Glide.with(context)
                                                        .load(userInfoo.getPortraitUri())
                                                        .placeholder(R.drawable.ic_detault_header_place_holder)
                                                        .into(imageView);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // A portrait that is missing, empty or not starting with http
                                // falls back to the cached avatar for the returned id and name.
                                Bitmap bitmap = AvatarUtils.getCachedAvatar(userInfoo.getUserId(), userInfoo.getName());
                                if (imageView != null) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
