/*
 * Shows the user's organizations as a list of rows, each with a name and a round logo, and reports
 * taps to an OnTeamClickListener. setList copies entries into the adapter's own list. It does not
 * notify the adapter, so callers trigger the refresh themselves. onBindViewHolder picks each logo
 * in order: an http URL loaded through Glide, then a fixed launcher image for the default org
 * code, then an avatar generated from the code and name.
 */
package com.qualatec.im.setting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.main.R;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MyTeamsAdapter extends RecyclerView.Adapter<MyTeamsAdapter.TeamViewHolder> {
    public Context context;
    /**
     * Rows are bound from this list; setList copies entries into it, so a caller changing its own
     * list later does not change what the adapter holds.
     */
    public List<OrgInfoWithCurrentUserJoinTimeRole> teams = new ArrayList<>();
    public OnTeamClickListener listener;

    public MyTeamsAdapter(Context context, OnTeamClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CircleImageView logo;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            logo = itemView.findViewById(R.id.team_logo);
        }
    }

    public interface OnTeamClickListener {
        void onTeamSelected(OrgInfoWithCurrentUserJoinTimeRole team);
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_teams_item, parent, false);
        return (new TeamViewHolder(view));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        // An empty or null list binds nothing.
        if (teams != null && !teams.isEmpty()) {
            final OrgInfoWithCurrentUserJoinTimeRole team = teams.get(position);
            // A null entry is skipped without binding this row.
            if(team == null) return;
            String orgCode = team.getOrgCode();
            // The short name wins when present. For example, a short name of "" or null falls back
            // to the full org name.
            String name = TextUtils.isEmpty(team.getShortName()) ? team.getOrgName() : team.getShortName();
            String logoURl = team.getLogoUrl();

            holder.title.setText(name);
            // Only values starting with "http" are treated as remote logos; any other non-empty
            // value falls through to the same defaults as an empty one.
            if (!TextUtils.isEmpty(logoURl) && logoURl.startsWith("http")) {
                Glide.with(context).load(logoURl).into(holder.logo);
            } else {
                if (orgCode.equals(Consts.DefaultOrgCode)) {
                    Glide.with(context).load(R.mipmap.ic_beem_default_launcher).into(holder.logo);
                } else {
                    // The generated avatar depends on the org code and the displayed name; a null
                    // bitmap loads nothing into the logo view.
                    Bitmap bitmap = AvatarUtils.createDefaultAvatar(orgCode, name);
                    if (bitmap != null) {
                        Glide.with(context).load(bitmap).into(holder.logo);
                    }
                }
            }
            // The lambda captures the entry bound at this time, so a tap reports that entry even
            // if the list is replaced before the row is rebound.
            holder.itemView.setOnClickListener(view -> onTeamClicked(team, view));
        }
    }

    @SensorsDataInstrumented
    private void onTeamClicked(OrgInfoWithCurrentUserJoinTimeRole team, View view) {
        // The listener may be null; the tap is still tracked below.
        if (listener != null) {
            listener.onTeamSelected(team);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return this.teams != null ? this.teams.size() : 0;
    }

    /**
     * Clears first, so passing null leaves the adapter empty rather than keeping old rows.
     */
    public void setList(List<OrgInfoWithCurrentUserJoinTimeRole> teams) {
        this.teams.clear();
        if (teams != null) {
            this.teams.addAll(teams);
        }
    }
}
