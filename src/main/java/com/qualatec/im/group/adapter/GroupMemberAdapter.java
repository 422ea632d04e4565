/*
 * Renders group members as RecyclerView rows, optionally as a multi-select list whose checkmarks
 * reflect a map keyed by user id. Callers flip entries through toggleSelection, and updateData
 * swaps in a new list plus a search keyword that gets highlighted inside names; both rebind every
 * row. Each bind picks a display name (local name, then group nickname, then name), loads a remote
 * avatar or draws a generated one, and shows an admin or external tag from the member's role
 * value. A tap comes back to the listener with the adapter position that bind stored in the row
 * view's tag.
 */
package com.qualatec.im.group.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public List<ContactGroupMemberInfo> members;
    public Context context;
    /**
     * Keyed by user id; the map passed to the constructor is kept by reference, so selections made
     * here and by the caller land in the same map.
     */
    public HashMap<String, ContactGroupMemberInfo> selectedMembers;
    public boolean selectionMode;
    public MemberItemClickListener itemClickListener;

    /**
     * Read once at construction; rows are compared against this id for as long as the adapter
     * lives.
     */
    public final String currentUserId;

    /**
     * Null or empty means names are shown as plain text; it is only set through updateData.
     */
    public String filterKeyword;


    public GroupMemberAdapter(Context context, List<ContactGroupMemberInfo> members,
                              HashMap<String, ContactGroupMemberInfo> selectedMembers, boolean selectionMode) {
        this.context = context;
        this.members = members;
        // A null argument is replaced with an empty map so toggleSelection and bind can call
        // containsKey without null checks.
        if (selectedMembers == null) {
            this.selectedMembers = new HashMap<>();
        } else {
            this.selectedMembers = selectedMembers;
        }
        this.selectionMode = selectionMode;
        currentUserId = ImManager.getInstance().getCurrentUserId2();
    }


    /**
     * Adds the member when its id is absent and removes it when present. It does not look at role
     * or id, so the owner and current-user rows are blocked only visually in bind.
     */
    public void toggleSelection(String userId, ContactGroupMemberInfo member) {
        if (selectedMembers.containsKey(userId)) {
            selectedMembers.remove(userId);
        } else {
            selectedMembers.put(userId, member);
        }
        // Rebinds every row, because the position of the toggled member is not known here.
        notifyDataSetChanged();
    }


    /**
     * Replaces the list reference and the keyword together, so highlighting is always computed
     * against the list it was filtered for.
     */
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
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            // Stored as the tag so onClick can report which row was tapped; every data change here
            // calls notifyDataSetChanged, so tags are rewritten on rebind.
            memberViewHolder.itemView.setTag(position);
            ContactGroupMemberInfo memberInfo = members.get(position);
            if (selectionMode) {
                MemberViewHolder.getOptionView(memberViewHolder).setVisibility(View.VISIBLE);
                // The group owner and the signed-in user always get an empty checkbox plus the
                // mask overlay, whatever selectedMembers holds, so they read as unselectable.
                if (memberInfo.getMemberRole() == GroupMemberRoleType.TYPE_OWNER
                        || TextUtils.equals(currentUserId, memberInfo.getUserId())) {
                    MemberViewHolder.getOptionView(memberViewHolder).setImageResource(R.mipmap.ic_unselect);
                    MemberViewHolder.getMaskView(memberViewHolder).setVisibility(View.VISIBLE);
                } else {
                    // Hidden explicitly because a recycled holder may still show the mask from an
                    // owner row.
                    MemberViewHolder.getMaskView(memberViewHolder).setVisibility(View.GONE);
                    if (selectedMembers.containsKey(memberInfo.getUserId())) {
                        MemberViewHolder.getOptionView(memberViewHolder).setImageResource(R.mipmap.ic_select);
                    } else {
                        MemberViewHolder.getOptionView(memberViewHolder).setImageResource(R.mipmap.ic_unselect);
                    }
                }

            } else {
                MemberViewHolder.getOptionView(memberViewHolder).setVisibility(View.GONE);
            }

            // Local name wins over group nickname, and name is used only when both are empty.
            // Example: local "", nickname "Ann", name "A. Lee" gives "Ann". This value feeds the
            // generated avatar.
            String currentName = memberInfo.getGroupNickName();
            if (!TextUtils.isEmpty(memberInfo.getLocalName())){
                currentName = memberInfo.getLocalName();
            }
            if (TextUtils.isEmpty(currentName)){
                currentName = memberInfo.getName();
            }
            // 先判断下是否url为http开头的 是的话直接加载url，不是的话取AvatarUtils 完成头像的展示
            String imgUrl = memberInfo.getPortraitUri();
            // Only values starting with "http" (which includes https) go to Glide; empty or any
            // other value falls back to a generated bitmap.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")){
                Glide.with(context)
                        .load(memberInfo.getPortraitUri())
                        .placeholder(R.mipmap.ic_detault_header_place_holder)
                        .into(MemberViewHolder.getAvatarView(memberViewHolder));
            }else {
                // Clearing first cancels any Glide load still pending on this recycled view, so it
                // cannot overwrite the generated bitmap later.
                Glide.with(context).clear(MemberViewHolder.getAvatarView(memberViewHolder));
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(memberInfo.getUserId(), currentName);
                MemberViewHolder.getAvatarView(memberViewHolder).setImageBitmap(bitmap);
            }
            // Same name priority as currentName, shown as plain text; if all three names are empty
            // the row shows an empty string.
            if (TextUtils.isEmpty(filterKeyword)) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(memberInfo.getLocalName())){
                    sb.append(memberInfo.getLocalName());
                }else {
                    if (!TextUtils.isEmpty(memberInfo.getGroupNickName())){
                        sb.append(memberInfo.getGroupNickName());
                    }
                }
                if (TextUtils.isEmpty(sb)) {
                    if (!TextUtils.isEmpty(memberInfo.getName())){
                        sb.append(memberInfo.getName());
                    }
                }
                MemberViewHolder.getNameView(memberViewHolder).setText(sb.toString());
            } else {
                String sb = memberInfo.getGroupNickName();
                if (!TextUtils.isEmpty(memberInfo.getLocalName())){
                    sb = memberInfo.getLocalName();
                }
                if (TextUtils.isEmpty(sb)) {
                    sb = TextUtils.isEmpty(memberInfo.getName()) ? "" : memberInfo.getName();
                }
                // Upper-casing both sides makes the match case-insensitive, and only the first
                // occurrence is coloured. Example: name "Alice", keyword "li" gives index 1 and a
                // span over characters 1 to 3.
                int startIndex = sb.toUpperCase().indexOf(filterKeyword.toUpperCase());
                if (startIndex != -1) {
                    SpannableString spannableString = new SpannableString(sb);
                    spannableString.setSpan(new ForegroundColorSpan(holder.itemView.getContext()
                                    .getResources().getColor(R.color.color_ff7565D0)), startIndex, startIndex + filterKeyword.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    MemberViewHolder.getNameView(memberViewHolder).setText(spannableString);

                } else {
                    MemberViewHolder.getNameView(memberViewHolder).setText(sb);
                }
            }

            // Owner and admin share the same tag text, external contacts get their own, and every
            // other role hides the tag so a recycled row does not keep one.
            if (memberInfo.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || memberInfo.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
                MemberViewHolder.getOwnerTagView(memberViewHolder).setVisibility(View.VISIBLE);
                MemberViewHolder.getOwnerTagView(memberViewHolder).setText(R.string.app_group_admin_tag);
            } else if (memberInfo.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                MemberViewHolder.getOwnerTagView(memberViewHolder).setVisibility(View.VISIBLE);
                MemberViewHolder.getOwnerTagView(memberViewHolder).setText(R.string.app_group_external_tag);
            } else {
                MemberViewHolder.getOwnerTagView(memberViewHolder).setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag set in bind is an Integer, unboxed here into the position.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
        // Reports the click to the analytics tracker after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_members, parent, false);
        // The adapter itself listens for every row; onClick tells rows apart only by their tag.
        itemView.setOnClickListener(this);
        return new MemberViewHolder(itemView);
    }

    /**
     * Looks up the five child views once per inflated row; the static getters just return these
     * fields.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView optionView;
        public ImageView avatarView;
        public TextView nameView;
        public TextView ownerTagView;

        public View maskView;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            optionView = itemView.findViewById(R.id.iv_option);
            avatarView = itemView.findViewById(R.id.iv_member_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            ownerTagView = itemView.findViewById(R.id.tv_group_owner);
            maskView = itemView.findViewById(R.id.view_unselect_mask);
        }

        public static ImageView getOptionView(MemberViewHolder memberViewHolder) {
            return memberViewHolder.optionView;
        }

        public static ImageView getAvatarView(MemberViewHolder memberViewHolder) {
            return memberViewHolder.avatarView;
        }

        public static TextView getNameView(MemberViewHolder memberViewHolder) {
            return memberViewHolder.nameView;
        }

        public static TextView getOwnerTagView(MemberViewHolder memberViewHolder) {
            return memberViewHolder.ownerTagView;
        }

        public static View getMaskView(MemberViewHolder memberViewHolder) {
            return memberViewHolder.maskView;
        }
    }

    /**
     * A null listener is allowed; taps are then only tracked.
     */
    public void setmItemClickListener(MemberItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface MemberItemClickListener {
        void onItemClick(View view, int position);
    }
}
