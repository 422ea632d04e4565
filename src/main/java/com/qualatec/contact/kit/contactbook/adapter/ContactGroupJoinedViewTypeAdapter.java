/*
 * Shows the groups the user has joined with the same row layout and binding rules as the
 * created-groups adapter: avatar, name, member count, org-type tag and an optional @short name.
 * Unlike that adapter, setGroups always replaces the list and redraws the whole adapter. Each bind
 * installs a click listener that reports the row layout and its current layout position to the
 * registered JoinedGroupItemClickListener, if any.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Locale;

public class ContactGroupJoinedViewTypeAdapter extends RecyclerView.Adapter<ContactGroupJoinedViewTypeAdapter.JoinedGroupViewHolder> {

  public Context context;
  public JoinedGroupItemClickListener itemClickListener;
  /**
   * Must be non-null when rows are counted, since getItemCount reads its size directly.
   */
  public ArrayList<GroupWithOrgEntity> groups;

  public ContactGroupJoinedViewTypeAdapter(Context context, ArrayList<GroupWithOrgEntity> groups) {
    this.context = context;
    this.groups = groups;
  }

  @Override public void onBindViewHolder(JoinedGroupViewHolder holder, int position) {
    GroupWithOrgEntity groupInfo = groups.get(position);
    if (groupInfo != null) {
      holder.nameView.setText(groupInfo.getName());
      // Locale.ENGLISH keeps the digits ASCII, e.g. 7 shows as (7).
      holder.memberCountView.setText(String.format(Locale.ENGLISH, "(%d)", groupInfo.getMemberCount()));
      if (!TextUtils.isEmpty(groupInfo.getPortraitUri())) {
        // Network addresses start with http; other non-empty strings are tried as a numeric
        // drawable id first.
        if (groupInfo.getPortraitUri().startsWith("http")) {
          Glide.with(context)
              .load(groupInfo.getPortraitUri())
              .placeholder(R.mipmap.ic_detault_group_header_place_holder)
              .into(holder.avatarView);
        } else {
          try {
            // A non-numeric string throws here, and the catch passes the raw string to Glide
            // instead.
            int resId = Integer.parseInt(groupInfo.getPortraitUri());
            Glide.with(context)
                .load(resId)
                .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                .into(holder.avatarView);
          } catch (Exception e) {
            Glide.with(context)
                .load(groupInfo.getPortraitUri())
                .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                .into(holder.avatarView);
          }
        }
      } else {
        // An empty or null portrait shows the placeholder as the avatar.
        Glide.with(context)
            .load(R.mipmap.ic_detault_group_header_place_holder)
            .into(holder.avatarView);
      }
      holder.tagView.setText(getOrgTypeLabel(groupInfo));
      // The tag is visible only for team and department groups, the only types with a non-empty
      // label.
      boolean showTag = (groupInfo.getOrgType() == OrgGroupType.TYPE_ORG)
          || (groupInfo.getOrgType() == OrgGroupType.TYPE_DEPARTMENT);
      holder.tagView.setVisibility(showTag ? View.VISIBLE : View.GONE);
      // For example, a department group with short name HR shows @HR, while normal groups never
      // show a team name.
      if (groupInfo.getOrgType() == OrgGroupType.TYPE_NORMAL
          || TextUtils.isEmpty(groupInfo.getShortName())) {
        holder.teamNameView.setVisibility(View.GONE);
      } else {
        holder.teamNameView.setVisibility(View.VISIBLE);
        holder.teamNameView.setText(String.format("@%s", groupInfo.getShortName()));
      }
    } else {
      // A null entry hides the tag but keeps its space in the row.
      holder.tagView.setVisibility(View.INVISIBLE);
    }
    // The position is read when tapped, so it stays correct after rows move without a rebind.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        if (itemClickListener != null) {
          // holder.itemView resolves to the rl_item layout field of JoinedGroupViewHolder, not the
          // inherited root view.
          itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  @Override public JoinedGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.beem_contact_kit_item_main_contact_org_group, parent, false);
    return new JoinedGroupViewHolder(view);
  }

  /**
   * Always redraws everything, even when the new list matches the current one; the list is kept by
   * reference.
   */
  public void setGroups(ArrayList<GroupWithOrgEntity> groups) {
    this.groups = groups;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return groups.size();
  }

  /**
   * Maps team and department types to their localised tag texts and every other type to an empty
   * string.
   */
  private String getOrgTypeLabel(GroupWithOrgEntity groupInfo) {
    if (groupInfo.getOrgType() == OrgGroupType.TYPE_ORG) {
      return context.getString(R.string.beem_contact_kit_group_tag_team);
    } else if (groupInfo.getOrgType() == OrgGroupType.TYPE_DEPARTMENT) {
      return context.getString(R.string.beem_contact_kit_group_tag_department);
    }
    return "";
  }

  public ArrayList<GroupWithOrgEntity> getGroups() {
    return groups;
  }

  public static class JoinedGroupViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView avatarView;
    public TextView nameView;
    public TextView memberCountView;
    public TextView tagView;
    public TextView teamNameView;
    /**
     * Hides the inherited itemView field; it holds the rl_item layout that takes the clicks.
     */
    public RelativeLayout itemView;

    public JoinedGroupViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_group_name);
      teamNameView = itemView.findViewById(R.id.tv_team_name);
      memberCountView = itemView.findViewById(R.id.tv_org_dept_member_count);
      tagView = itemView.findViewById(R.id.tv_group_tag);
      avatarView = itemView.findViewById(R.id.ic_org_group_img);
      this.itemView = itemView.findViewById(R.id.rl_item);
    }
  }

  public void setOnItemClickListener(JoinedGroupItemClickListener listener) {
    itemClickListener = listener;
  }

  public interface JoinedGroupItemClickListener {
    void onItemClick(View view, int position);
  }
}
