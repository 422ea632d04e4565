/*
 * Binds the robot message content item layout to typed fields: a ConstraintLayout root, a
 * MaxLineFlowBoxLayout, an image, and two TextViews. inflate creates the layout and then calls
 * bind. bind treats the root as contentLayout and checks four child ids in turn, returning a
 * binding only when all four are found and otherwise throwing with the first missing id's name.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.MaxLineFlowBoxLayout;

public final class RcBeemRobotMsgContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, the same object getRoot returns; bind fills it by cast, not by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaxLineFlowBoxLayout flowBoxLayout;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLabel;

  private RcBeemRobotMsgContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaxLineFlowBoxLayout flowBoxLayout,
      @NonNull ImageView ivContent, @NonNull TextView tvContent, @NonNull TextView tvContentLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flowBoxLayout = flowBoxLayout;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvContentLabel = tvContentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBeemRobotMsgContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBeemRobotMsgContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching waits for the attachToParent check, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.rc_beem_robot_msg_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBeemRobotMsgContentItemBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside leads to the exception below with id holding the id that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked. id is still unassigned at this point, which
      // compiles because no break comes before the first assignment.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set just before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.flow_box_layout;
      MaxLineFlowBoxLayout flowBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as contentLayout.
      return new RcBeemRobotMsgContentItemBinding((ConstraintLayout) rootView, contentLayout,
          flowBoxLayout, ivContent, tvContent, tvContentLabel);
    }
    // Builds the message from the failing id's resource name, for example one ending in
    // id/iv_content when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
