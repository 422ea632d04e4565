/*
 * Binds the activity_message_read_info layout, whose root is a LinearLayout, into public final
 * fields, one for each view the layout must contain. bind finds the views by id in a fixed order
 * and calls the constructor only after all of them are found. The first missing id aborts binding
 * with a NullPointerException carrying its resource name. inflate builds the tree, attaches it to
 * a parent if asked, and then delegates to bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ActivityMessageReadInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivDeliverStatus;

  @NonNull
  public final ConstraintLayout layoutItemDeliver;

  @NonNull
  public final ConstraintLayout layoutReadItem;

  /**
   * Declared with its fully qualified type instead of an import; the lookup in bind uses the same
   * type, so the layout must place a BaseTitleBar or a subclass under manage_group_toolbar.
   */
  @NonNull
  public final com.qualatec.widget.title.custom.BaseTitleBar manageGroupToolbar;

  @NonNull
  public final View messageLayoutDivider;

  @NonNull
  public final TextView messageReadTime;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvDeliverTime;

  private ActivityMessageReadInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivDeliverStatus, @NonNull ConstraintLayout layoutItemDeliver,
      @NonNull ConstraintLayout layoutReadItem,
      @NonNull com.qualatec.widget.title.custom.BaseTitleBar manageGroupToolbar,
      @NonNull View messageLayoutDivider, @NonNull TextView messageReadTime,
      @NonNull TextView text1, @NonNull TextView tvDeliver, @NonNull TextView tvDeliverTime) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivDeliverStatus = ivDeliverStatus;
    this.layoutItemDeliver = layoutItemDeliver;
    this.layoutReadItem = layoutReadItem;
    this.manageGroupToolbar = manageGroupToolbar;
    this.messageLayoutDivider = messageLayoutDivider;
    this.messageReadTime = messageReadTime;
    this.text1 = text1;
    this.tvDeliver = tvDeliver;
    this.tvDeliverTime = tvDeliverTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageReadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageReadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_read_info, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, because
    // only the inflater call accepts a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageReadInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView; if none has this id, the result is null
      // and the break below reports iv1 as missing.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_deliver_status;
      ImageView ivDeliverStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverStatus == null) {
        break missingId;
      }

      id = R.id.layout_item_deliver;
      ConstraintLayout layoutItemDeliver = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDeliver == null) {
        break missingId;
      }

      id = R.id.layout_read_item;
      ConstraintLayout layoutReadItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadItem == null) {
        break missingId;
      }

      id = R.id.manage_group_toolbar;
      com.qualatec.widget.title.custom.BaseTitleBar manageGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupToolbar == null) {
        break missingId;
      }

      id = R.id.message_layout_divider;
      // Typed as plain View, so any view class under message_layout_divider is accepted without a
      // cast failure.
      View messageLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutDivider == null) {
        break missingId;
      }

      id = R.id.message_read_time;
      TextView messageReadTime = ViewBindings.findChildViewById(rootView, id);
      if (messageReadTime == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_deliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tv_deliver_time;
      TextView tvDeliverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout; otherwise ClassCastException is thrown instead of the missing-id error.
      return new ActivityMessageReadInfoBinding((LinearLayout) rootView, iv1, ivDeliverStatus,
          layoutItemDeliver, layoutReadItem, manageGroupToolbar, messageLayoutDivider,
          messageReadTime, text1, tvDeliver, tvDeliverTime);
    }
    // getResourceName returns a name of the form package:type/entry, so a missing tv_deliver_time,
    // for example, produces a message ending in id/tv_deliver_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
