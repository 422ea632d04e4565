package com.qualatec.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualatec.baselib.org.net.response.TeamAdminInfo;
import com.qualatec.im.team.databinding.LayoutTeamAdminMemberItemBinding;
import com.qualatec.protocol.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of admin avatars on the team info screen. Each item is a round logo: the admin's http
 * logo when there is one, otherwise the letter avatar built from uid and name.
 */
public class TeamAdminMemberListAdapter extends RecyclerView.Adapter<TeamAdminMemberListAdapter.AdminViewHolder> {

    private final Context context;
    private final List<TeamAdminInfo> list = new ArrayList<>();

    public TeamAdminMemberListAdapter(Context context, List<TeamAdminInfo> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Replaces the shown admins and redraws the row.
     */
    public void setList(List<TeamAdminInfo> newList) {
        list.clear();
        if (newList != null) {
            list.addAll(newList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutTeamAdminMemberItemBinding binding =
                LayoutTeamAdminMemberItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AdminViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position) {
        TeamAdminInfo admin = list.get(position);
        String logo = admin.getLogo();
        if (!TextUtils.isEmpty(logo) && logo.startsWith("http")) {
            Glide.with(context).load(logo).into(holder.binding.teamAdminLogo);
        } else {
            Glide.with(context).clear(holder.binding.teamAdminLogo);
            holder.binding.teamAdminLogo.setImageBitmap(AvatarUtils.createDefaultAvatar(admin.getUid(), admin.getName()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class AdminViewHolder extends RecyclerView.ViewHolder {
        final LayoutTeamAdminMemberItemBinding binding;

        public AdminViewHolder(LayoutTeamAdminMemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
