/*
 * Binds one group member row to typed fields; the row is a LinearLayout with a circular avatar, a
 * username label, an identification label and a read time label. inflate creates the row and
 * passes the root to bind. bind finds the four children by id in a fixed order and builds the
 * binding only if all exist. A missing child stops the lookup and raises a NullPointerException
 * carrying that child's resource name.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class ProfileItemRlGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profileIvGridMemberAvatar;

  @NonNull
  public final TextView profileIvGridTvUsername;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvReadTime;

  /**
   * Reached only from bind, so all four views and the root are non-null.
   */
  private ProfileItemRlGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileIvGridMemberAvatar,
      @NonNull TextView profileIvGridTvUsername, @NonNull TextView tvIdentification,
      @NonNull TextView tvReadTime) {
    this.rootView = rootView;
    this.profileIvGridMemberAvatar = profileIvGridMemberAvatar;
    this.profileIvGridTvUsername = profileIvGridTvUsername;
    this.tvIdentification = tvIdentification;
    this.tvReadTime = tvReadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemRlGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is left unattached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemRlGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself; attaching is done by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_item_rl_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemRlGroupMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.profile_iv_grid_member_avatar;
      // The avatar must be a CircleImageView; a different view class under this id fails the
      // assignment with a ClassCastException.
      CircleImageView profileIvGridMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileIvGridMemberAvatar == null) {
        break missingId;
      }

      id = R.id.profile_iv_grid_tv_username;
      TextView profileIvGridTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileIvGridTvUsername == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a LinearLayout.
      return new ProfileItemRlGroupMemberBinding((LinearLayout) rootView, profileIvGridMemberAvatar,
          profileIvGridTvUsername, tvIdentification, tvReadTime);
    }
    // With tv_read_time missing, the first three lookups succeed and the message names
    // tv_read_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
