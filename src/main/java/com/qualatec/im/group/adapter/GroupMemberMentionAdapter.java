/*
 * Lists group members for picking mention targets, with an optional multi-select mode whose picks
 * live in a map keyed by user id. Members arrive through setMembers or updateData (which also sets
 * a keyword that gets highlighted in names), picks change through toggleSelection, and
 * setSelectionMode clears all picks whenever the mode is set. Each bind loads a remote or
 * generated avatar through Glide, shows local name or group nickname, and tags owners, admins and
 * external contacts with their own text and colour. Taps report the row position stored in the
 * view tag.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

public class GroupMemberMentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public List<ContactGroupMemberInfo> members;
    public Context context;
    public HashMap<String, ContactGroupMemberInfo> selectedMembers;
    public boolean selectionMode;
    public MentionItemClickListener itemClickListener;

    public String filterKeyword;

    /**
     * Returns the live list reference, so a position from the click listener can be mapped back to
     * its member.
     */
    public List<ContactGroupMemberInfo> getMembers() {
        return members;
    }

    public GroupMemberMentionAdapter(Context context, List<ContactGroupMemberInfo> members,
                              HashMap<String, ContactGroupMemberInfo> selectedMembers, boolean selectionMode) {
        this.context = context;
        this.members = members;
        // A null map is replaced with an empty one so selection checks in bind never meet null.
        if (selectedMembers == null) {
            this.selectedMembers = new HashMap<>();
        } else {
            this.selectedMembers = selectedMembers;
        }
        this.selectionMode = selectionMode;
    }

    /**
     * Setting the mode either way empties the map; when the map came from the caller, the caller's
     * map is emptied too.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (selectedMembers != null){
            selectedMembers.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike GroupMemberAdapter, bind gives every member a checkbox here, so any id can be
     * toggled.
     */
    public void toggleSelection(String userId, ContactGroupMemberInfo member) {
        if (selectedMembers.containsKey(userId)) {
            selectedMembers.remove(userId);
        } else {
            selectedMembers.put(userId, member);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the current filterKeyword, so highlighting still applies to the new list; updateData
     * replaces both.
     */
    public void setMembers(List<ContactGroupMemberInfo> members){
        this.members = members;
        notifyDataSetChanged();
    }

    public void updateData(List<ContactGroupMemberInfo> members, String filterKeyword) {
        this.members = members;
        this.filterKeyword = filterKeyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MentionViewHolder) {
            MentionViewHolder memberViewHolder = (MentionViewHolder) holder;
            memberViewHolder.itemView.setTag(position);
            ContactGroupMemberInfo memberInfo = members.get(position);
            if (selectionMode) {
                MentionViewHolder.getOptionView(memberViewHolder).setVisibility(View.VISIBLE);
                // No owner or self exception and no mask: the checkmark depends only on the map.
                if (selectedMembers.containsKey(memberInfo.getUserId())) {
                    MentionViewHolder.getOptionView(memberViewHolder).setImageResource(R.mipmap.ic_select);
                } else {
                    MentionViewHolder.getOptionView(memberViewHolder).setImageResource(R.mipmap.ic_unselect);
                }
            } else {
                MentionViewHolder.getOptionView(memberViewHolder).setVisibility(View.GONE);
            }
            // Local name wins over group nickname with no further fallback; this name is used only
            // to build the generated avatar.
            String currentName = memberInfo.getGroupNickName();
            if (!TextUtils.isEmpty(memberInfo.getLocalName())){
                currentName = memberInfo.getLocalName();
            }
            // 先判断下是否url为http开头的 是的话直接加载url，不是的话取AvatarUtils 完成头像的展示
            String heardUrl = memberInfo.getPortraitUri();
            // Only values starting with "http" load directly; both branches center-crop the image.
            if (!TextUtils.isEmpty(heardUrl) && heardUrl.startsWith("http")) {
                RequestOptions placeholder = new RequestOptions().centerCrop();
                Glide.with(context)
                        .load(memberInfo.getPortraitUri())
                        .apply(placeholder)
                        .into(MentionViewHolder.getAvatarView(memberViewHolder));
            }else {
                // The generated avatar comes back as a URI string and goes through the same Glide
                // path, so a new request replaces whatever this recycled view was loading.
                String bitmap = AvatarUtils.getOrCreateAvatarUri(context, memberInfo.getUserId(), currentName);
                RequestOptions placeholder = new RequestOptions().centerCrop();
                Glide.with(context)
                        .load(bitmap)
                        .apply(placeholder)
                        .into(MentionViewHolder.getAvatarView(memberViewHolder));
            }
            // With no keyword the row shows local name if set, otherwise the group nickname.
            if (TextUtils.isEmpty(filterKeyword)) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(memberInfo.getLocalName())){
                    sb.append(memberInfo.getLocalName());
                }else {
                    sb.append(memberInfo.getGroupNickName());
                }
                MentionViewHolder.getNameView(memberViewHolder).setText(sb.toString());
            } else {
                String sb = memberInfo.getGroupNickName();
                if (!TextUtils.isEmpty(memberInfo.getLocalName())){
                    sb = memberInfo.getLocalName();
                }
                // Guards toUpperCase below; an empty name never matches, because the keyword is
                // non-empty in this branch.
                if (sb == null) {
                    sb = "";
                }
                // Case-insensitive first match. Example: name "Bob Lin", keyword "lin" gives index
                // 4 and a span over characters 4 to 7.
                int startIndex = sb.toUpperCase().indexOf(filterKeyword.toUpperCase());
                if (startIndex != -1) {
                    SpannableString spannableString = new SpannableString(sb);
                    spannableString.setSpan(new ForegroundColorSpan(holder.itemView.getContext()
                                    .getResources().getColor(R.color.color_ff7565D0)), startIndex, startIndex + filterKeyword.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    MentionViewHolder.getNameView(memberViewHolder).setText(spannableString);

                } else {
                    MentionViewHolder.getNameView(memberViewHolder).setText(sb);
                }
            }

            if (memberInfo.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || memberInfo.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
                MentionViewHolder.getOwnerTagView(memberViewHolder).setVisibility(View.VISIBLE);
                MentionViewHolder.getOwnerTagView(memberViewHolder).setText(R.string.app_group_admin_tag);
                // Text colour is set in each visible branch because a recycled TextView keeps the
                // last colour given to it.
                MentionViewHolder.getOwnerTagView(memberViewHolder).setTextColor(MentionViewHolder.getOwnerTagView(memberViewHolder).getResources().getColor(R.color.app_group_owner_tag_text_color));
            } else if (memberInfo.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                MentionViewHolder.getOwnerTagView(memberViewHolder).setVisibility(View.VISIBLE);
                MentionViewHolder.getOwnerTagView(memberViewHolder).setText(R.string.app_group_external_tag);
                MentionViewHolder.getOwnerTagView(memberViewHolder).setTextColor(MentionViewHolder.getOwnerTagView(memberViewHolder).getResources().getColor(R.color.app_group_member_owner_text_color));
            } else {
                MentionViewHolder.getOwnerTagView(memberViewHolder).setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as GroupMemberAdapter, but this holder never looks up the mask
        // view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_members, parent, false);
        itemView.setOnClickListener(this);
        return new MentionViewHolder(itemView);
    }

    public static class MentionViewHolder extends RecyclerView.ViewHolder {
        public ImageView optionView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView ownerTagView;

        public MentionViewHolder(@NonNull View itemView) {
            super(itemView);
            optionView = itemView.findViewById(R.id.iv_option);
            avatarView = itemView.findViewById(R.id.iv_member_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            ownerTagView = itemView.findViewById(R.id.tv_group_owner);
        }

        public static ImageView getOptionView(MentionViewHolder memberViewHolder) {
            return memberViewHolder.optionView;
        }

        public static ImageView getAvatarView(MentionViewHolder memberViewHolder) {
            return memberViewHolder.avatarView;
        }

        public static TextView getNameView(MentionViewHolder memberViewHolder) {
            return memberViewHolder.nameView;
        }

        public static TextView getOwnerTagView(MentionViewHolder memberViewHolder) {
            return memberViewHolder.ownerTagView;
        }
    }

    /**
     * GroupOperationMenuAdapter also takes this listener type.
     */
    public void setmItemClickListener(MentionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface MentionItemClickListener {
        void onItemClick(View view, int position);
    }
}
