package com.qualatec.im.feature.forward.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.KitItemForwardBinding;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.robot.RobotInfoCache;
import io.rong.imlib.model.Conversation;

/**
 * The recent conversations of the forward screen (kit_item_forward rows: avatar, name, check
 * mark). The selection lives in the map the screen hands in (target id -> conversation): the
 * screen reads its size after {@link #toggleSelected}, so the adapter adds and removes in that very
 * map. In single-select mode the check marks are hidden and a tap only reports the position.
 */
public class RecentChatAdapter extends RecyclerView.Adapter<RecentChatAdapter.ViewHolder> {

    /** A tap on the row at position of the list last handed in. */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, Conversation> selected;
    private boolean multiSelect;
    private String searchText;
    private ItemClickListener itemClickListener;

    public RecentChatAdapter(Context context, List<Conversation> conversations,
                             Map<String, Conversation> selected, boolean multiSelect) {
        this.context = context;
        if (conversations != null) {
            this.conversations.addAll(conversations);
        }
        this.selected = selected;
        this.multiSelect = multiSelect;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows the list; names containing searchText (case-insensitive) have that part highlighted. */
    public void updateData(List<Conversation> list, String searchText) {
        conversations.clear();
        if (list != null) {
            conversations.addAll(list);
        }
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    /** Selects the conversation when it is not selected, else deselects it. */
    public void toggleSelected(String targetId, Conversation conversation) {
        if (selected == null || targetId == null) {
            return;
        }
        if (selected.containsKey(targetId)) {
            selected.remove(targetId);
        } else {
            selected.put(targetId, conversation);
        }
        notifyDataSetChanged();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(KitItemForwardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Conversation conversation = conversations.get(position);
        KitItemForwardBinding binding = holder.binding;
        binding.tvName.setText(highlight(displayName(conversation)));
        binding.tvIdentification.setVisibility(View.GONE);
        loadAvatar(conversation, binding);
        if (multiSelect) {
            binding.ivOption.setVisibility(View.VISIBLE);
            boolean isSelected = selected != null && selected.containsKey(conversation.getTargetId());
            binding.ivOption.setImageResource(isSelected
                    ? R.drawable.circle_check_mark_selected : R.drawable.circle_check_mark_unselected);
        } else {
            binding.ivOption.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    private static boolean isRobot(Conversation conversation) {
        RobotInfoCache cache = RobotInfoCache.getInstance();
        return cache.isRobotMsgObjName(conversation.getObjectName()) || cache.isRobotId(conversation.getTargetId());
    }

    private static String displayName(Conversation conversation) {
        if (isRobot(conversation)) {
            String name = RobotInfoCache.getInstance().getTargetRobotName(conversation.getTargetId());
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        String title = conversation.getConversationTitle();
        return title != null ? title : "";
    }

    private CharSequence highlight(String name) {
        if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(name)) {
            return name;
        }
        int start = name.toLowerCase(Locale.ROOT).indexOf(searchText.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return name;
        }
        SpannableString spannable = new SpannableString(name);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rc_main_theme)),
                start, start + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Portrait URL, then robot logo, then a generated bitmap (private) or a per-type placeholder. */
    private void loadAvatar(Conversation conversation, KitItemForwardBinding binding) {
        if (!TextUtils.isEmpty(conversation.getPortraitUrl())) {
            Glide.with(context).load(conversation.getPortraitUrl()).circleCrop().into(binding.ivMemberAvatar);
            return;
        }
        if (isRobot(conversation)) {
            BeemRobotInfo robotInfo = RobotInfoCache.getInstance().findRobotInfo(conversation.getTargetId());
            if (robotInfo != null && !TextUtils.isEmpty(robotInfo.getLogo())) {
                Glide.with(context).load(robotInfo.getLogo()).circleCrop().into(binding.ivMemberAvatar);
            } else {
                Glide.with(context).load(R.mipmap.ic_robot_photo).circleCrop().into(binding.ivMemberAvatar);
            }
            return;
        }
        Conversation.ConversationType type = conversation.getConversationType();
        if (type == Conversation.ConversationType.PRIVATE) {
            Glide.with(context).clear(binding.ivMemberAvatar);
            binding.ivMemberAvatar.setImageBitmap(
                    AvatarUtils.createDefaultAvatar(conversation.getTargetId(), conversation.getConversationTitle()));
            return;
        }
        int placeholder = R.drawable.ic_detault_header_place_holder;
        if (type == Conversation.ConversationType.GROUP) {
            placeholder = R.mipmap.ic_detault_group_header_place_holder;
        } else if (type == Conversation.ConversationType.CHATROOM) {
            placeholder = R.drawable.rc_default_chatroom_portrait;
        }
        Glide.with(context).load(placeholder).circleCrop().into(binding.ivMemberAvatar);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final KitItemForwardBinding binding;

        ViewHolder(KitItemForwardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
