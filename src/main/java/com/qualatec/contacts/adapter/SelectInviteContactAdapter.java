/*
 * Shows contacts that can be invited, each row with a name, a phone number, a placeholder avatar
 * and a checked or unchecked mark. Whether a row is checked comes from selectedEntities, keyed by
 * each entity's hashCode, and this adapter only reads that map. A tap passes the row's position to
 * the listener registered through setItemClickListener.
 */
package com.qualatec.contacts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contacts.R;
import com.qualatec.im.db.model.InviteContactEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 邀请联系人列表
 */
public class SelectInviteContactAdapter extends RecyclerView.Adapter<SelectInviteContactAdapter.InviteContactViewHolder> {

  public Context context;

  public List<InviteContactEntity> entities;

  /**
   * Must be non-null whenever rows are bound. A row counts as selected when the map holds a
   * non-null value under its entity's hashCode.
   */
  public ArrayMap<Integer, InviteContactEntity> selectedEntities;

  public InviteItemClickListener listener;

  /**
   * Every row gets the same placeholder avatar, and both selection branches set an image, so a
   * recycled view never keeps the previous entity's avatar or mark.
   */
  @SuppressLint("CheckResult")
  @Override
  public void onBindViewHolder(@NonNull InviteContactViewHolder holder, int position) {

    // 获取联系人信息
    InviteContactEntity entity = entities.get(position);
    // 名称
    String localName = entity.getLocalName();

    // 设置名称
    holder.getNameView().setText(localName);
    // 设置手机号
    holder.getPhoneView().setText(entity.getLocalPhoneNumber());

    // 设置头像
    holder.getAvatarView().setImageResource(R.mipmap.ic_detault_header_place_holder);
    // 设置是否选中
    if (selectedEntities.get(entity.hashCode()) != null) {

      holder.getSelectStatusView().setImageResource(R.mipmap.ic_invite_contact_select);
    } else {

      holder.getSelectStatusView().setImageResource(R.mipmap.ic_unselect);

    }

    // A new listener is attached on each bind. It reads getLayoutPosition when tapped instead of
    // capturing position, so the index reported is where the row sits at click time. With no
    // listener registered, the tap is only tracked.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        if (getItemClickListener() != null) {

          getItemClickListener().onItemClick(v,holder.getLayoutPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

  }

  @NonNull
  @Override
  public InviteContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_invite_more_contact, viewGroup, false);

    return new InviteContactViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return entities == null ? 0 : entities.size();
  }

  /**
   * Static, so holders keep no reference to the adapter and only cache the four child views found
   * by id.
   */
  public static class InviteContactViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nameView;
    public TextView phoneView;
    public ImageView selectStatusView;

    public InviteContactViewHolder(@NonNull View itemView) {
      super(itemView);

      avatarView = itemView.findViewById(R.id.iv_user_logo);
      nameView = itemView.findViewById(R.id.tv_user_name);
      phoneView = itemView.findViewById(R.id.tv_user_phone_number);
      selectStatusView = itemView.findViewById(R.id.iv_contact_item_select_status);

    }

    public ImageView getAvatarView() {
      return avatarView;
    }

    public TextView getNameView() {
      return nameView;
    }

    public TextView getPhoneView() {
      return phoneView;
    }

    public ImageView getSelectStatusView() {
      return selectStatusView;
    }

  }

  public interface InviteItemClickListener {

    void onItemClick(View view, int position);
  }

  public void setItemClickListener(InviteItemClickListener listener) {

    this.listener = listener;
  }

  private InviteItemClickListener getItemClickListener() {

    return listener;
  }
}
