/*
 * Lists the users who voted, one row each with a name and a circular avatar. The list is given at
 * construction and can be replaced by setVoters, which redraws every row. Voters without a logo
 * get a generated avatar URI from their vid and name.
 */
package com.qualatec.im.feature.poll.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.model.Voter;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class VoteUserListAdapter extends RecyclerView.Adapter<VoteUserListAdapter.VoteUserViewHolder> {

    public Context context;
    public ArrayList<Voter> voters;

    public class VoteUserViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;

        public VoteUserViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.user_logo);
            nameView = itemView.findViewById(R.id.user_name);
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, and accepts null, which shows as zero rows.
     */
    public VoteUserListAdapter(Context context, ArrayList<Voter> voters) {
        this.context = context;
        this.voters = voters;
    }


    @NonNull
    @Override
    public VoteUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.vote_user_list_item, parent, false);
        return new VoteUserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VoteUserViewHolder holder, int position) {
        holder.nameView.setText(voters.get(position).getName());

        String logo = voters.get(position).getLogo();

        // A null or empty logo is swapped for a generated avatar URI, so Glide always gets a
        // non-empty source. Glide then loads it with a circular crop.
        if (TextUtils.isEmpty(logo)) {
            logo = AvatarUtils.getOrCreateAvatarUri(context, voters.get(position).getVid(), voters.get(position).getName());
        }

        Glide.with(context).load(logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.logoView);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set, so a null list never reaches onBindViewHolder.
        return voters == null ? 0 : voters.size();
    }

    public void setVoters(ArrayList<Voter> voters) {
        this.voters = voters;
        // Redraws every row, since nothing is known about which voters changed.
        notifyDataSetChanged();
    }
}
