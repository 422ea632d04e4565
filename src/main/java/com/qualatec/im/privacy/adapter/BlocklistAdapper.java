package com.qualatec.im.privacy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.main.R;
import com.qualatec.im.main.databinding.BlockUsrItemLayoutBinding;
import com.qualatec.im.privacy.activity.BlocklistActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the block list: avatar, name and an unblock button that hands the user id and the
 * row's position to the screen's listener.
 */
public class BlocklistAdapper extends RecyclerView.Adapter<BlocklistAdapper.ViewHolder> {

    private final Context context;
    private final List<ProfileInfo> list = new ArrayList<>();
    private final BlocklistActivity.UnBlockListener listener;

    public BlocklistAdapper(Context context, List<ProfileInfo> list, BlocklistActivity.UnBlockListener listener) {
        this.context = context;
        this.listener = listener;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setList(List<ProfileInfo> profiles) {
        list.clear();
        if (profiles != null) {
            list.addAll(profiles);
        }
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        if (pos < 0 || pos >= list.size()) {
            return;
        }
        list.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, list.size() - pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BlockUsrItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProfileInfo profile = list.get(position);
        holder.binding.nameBlockItem.setText(profile.getDisplayName());
        Glide.with(context).load(profile.getUserLogo())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_detault_header_place_holder))
                .into(holder.binding.photoBlockItem);
        holder.binding.unBlockItem.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.unBlockClick(list.get(pos).getUserId(), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BlockUsrItemLayoutBinding binding;

        ViewHolder(BlockUsrItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
