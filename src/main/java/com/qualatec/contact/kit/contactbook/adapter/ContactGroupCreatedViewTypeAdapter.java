/*
 * Shows the groups the user created as rows with avatar, name, member count, an org-type tag and
 * an optional short team name. setGroups swaps in a new list only when isSameContent finds a
 * difference, matching entries by group id, so repeated identical updates skip the redraw. Each
 * bind sets a fresh click listener that forwards the row layout and its current layout position to
 * the registered GroupItemClickListener. Avatars come from a web address, a drawable resource id
 * written as digits, or any other string handed to Glide, with a placeholder for empty values.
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ContactGroupCreatedViewTypeAdapter extends RecyclerView.Adapter<ContactGroupCreatedViewTypeAdapter.GroupViewHolder> {

  public Context context;
  public GroupItemClickListener itemClickListener;
  /**
   * Must be non-null by the time rows are counted, since getItemCount calls size() directly.
   */
  public ArrayList<GroupWithOrgEntity> groups;

  public ContactGroupCreatedViewTypeAdapter(Context context, ArrayList<GroupWithOrgEntity> groups) {
    this.context = context;
    this.groups = groups;
  }

  @Override public void onBindViewHolder(GroupViewHolder holder, int position) {
    GroupWithOrgEntity groupInfo = groups.get(position);
    if (groupInfo != null) {
      holder.nameView.setText(groupInfo.getName());
      // Locale.ENGLISH keeps the count in ASCII digits, e.g. 42 becomes (42).
      holder.memberCountView.setText(String.format(Locale.ENGLISH, "(%d)", groupInfo.getMemberCount()));
      if (!TextUtils.isEmpty(groupInfo.getPortraitUri())) {
        // Addresses starting with http, which also covers https, load from the network with the
        // placeholder shown meanwhile.
        if (groupInfo.getPortraitUri().startsWith("http")) {
          Glide.with(context)
              .load(groupInfo.getPortraitUri())
              .placeholder(R.mipmap.ic_detault_group_header_place_holder)
              .into(holder.avatarView);
        } else {
          try {
            // A purely numeric string is treated as a drawable resource id; anything else throws
            // NumberFormatException, and the catch hands the raw string to Glide instead.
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
        // An empty or null portrait shows the placeholder itself as the avatar.
        Glide.with(context)
            .load(R.mipmap.ic_detault_group_header_place_holder)
            .into(holder.avatarView);
      }
      holder.tagView.setText(getOrgTypeLabel(groupInfo));
      // Only team and department groups show the tag; for every other type getOrgTypeLabel returns
      // an empty string anyway.
      boolean showTag = (groupInfo.getOrgType() == OrgGroupType.TYPE_ORG)
          || (groupInfo.getOrgType() == OrgGroupType.TYPE_DEPARTMENT);
      holder.tagView.setVisibility(showTag ? View.VISIBLE : View.GONE);
      // The short name appears as @name, e.g. Ops becomes @Ops, only for non-normal groups that
      // have one.
      if (groupInfo.getOrgType() == OrgGroupType.TYPE_NORMAL
          || TextUtils.isEmpty(groupInfo.getShortName())) {
        holder.teamNameView.setVisibility(View.GONE);
      } else {
        holder.teamNameView.setVisibility(View.VISIBLE);
        holder.teamNameView.setText(String.format("@%s", groupInfo.getShortName()));
      }
    } else {
      // A null entry hides the tag but keeps its space in the layout.
      holder.tagView.setVisibility(View.INVISIBLE);
    }
    // getLayoutPosition is read at click time, so the reported index follows the row even after
    // items shift without a rebind.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        if (itemClickListener != null) {
          // holder.itemView here is the rl_item layout field declared in GroupViewHolder, which
          // hides RecyclerView.ViewHolder.itemView.
          itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  @Override public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.beem_contact_kit_item_main_contact_org_group, parent, false);
    return new GroupViewHolder(view);
  }

  /**
   * Example: the same two groups given in either order count as the same content and cause no
   * redraw, while a null current or new list always redraws.
   */
  public void setGroups(ArrayList<GroupWithOrgEntity> groups) {
    if (isSameContent(this.groups, groups)) {
      return;
    }
    this.groups = groups;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return groups.size();
  }

  /**
   * Returns true only when both lists are non-null, equal in size, and each non-null new entry
   * equals the old entry with the same id. Null entries are skipped on both sides, and when ids
   * repeat in the old list the later entry wins in the map.
   */
  public final boolean isSameContent(ArrayList<GroupWithOrgEntity> currentGroups,
      ArrayList<GroupWithOrgEntity> nextGroups) {
    if (currentGroups == null || nextGroups == null) {
      return false;
    }
    int currentSize = currentGroups.size();
    int nextSize = nextGroups.size();
    if (currentSize != nextSize) {
      return false;
    }
    Map<String, GroupWithOrgEntity> mapByGroupId = new HashMap<>();
    for (int i = 0; i < currentSize; i++) {
      GroupWithOrgEntity persisted = currentGroups.get(i);
      if (persisted != null) {
        mapByGroupId.put(persisted.getId(), persisted);
      }
    }
    for (int i = 0; i < nextSize; i++) {
      GroupWithOrgEntity latest = nextGroups.get(i);
      if (latest != null) {
        GroupWithOrgEntity snapshot = mapByGroupId.get(latest.getId());
        if (snapshot == null || !latest.equals(snapshot)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Maps team and department types to their localised tag texts; every other type gets an empty
   * string.
   */
  public final String getOrgTypeLabel(GroupWithOrgEntity groupInfo) {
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

  public static class GroupViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView avatarView;
    public TextView nameView;
    public TextView teamNameView;
    public TextView memberCountView;
    public TextView tagView;
    /**
     * Hides the base class itemView field and holds the rl_item layout that receives clicks.
     */
    public RelativeLayout itemView;

    public GroupViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_group_name);
      teamNameView = itemView.findViewById(R.id.tv_team_name);
      memberCountView = itemView.findViewById(R.id.tv_org_dept_member_count);
      tagView = itemView.findViewById(R.id.tv_group_tag);
      avatarView = itemView.findViewById(R.id.ic_org_group_img);
      this.itemView = itemView.findViewById(R.id.rl_item);
    }
  }

  public void setOnItemClickListener(GroupItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public interface GroupItemClickListener {
    void onItemClick(View view, int position);
  }
}
