/*
 * Binds the quick action dialog layout. It inflates the layout resource, finds five child views by
 * id and holds them together with the root in one object. Callers use either inflate overload, and
 * both end in bind, or they call bind directly on a view that is already inflated. bind throws
 * before any binding object exists if a view is absent, so every public field is non-null once a
 * binding is returned. The root must be a ConstraintLayout, because bind casts it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.conversation.R;

/**
 * Only the static factories create instances, and each field is set once in the private
 * constructor.
 */
public final class QuickActionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clQuickActionDialogContainer;

  @NonNull
  public final RecyclerView rvHorizontalQuickActionEmoji;

  @NonNull
  public final TextView tvQuickActionTitle;

  @NonNull
  public final View vTopBtn;

  @NonNull
  public final ViewPager2 vpQuickActionReplyedList;

  private QuickActionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clQuickActionDialogContainer,
      @NonNull RecyclerView rvHorizontalQuickActionEmoji, @NonNull TextView tvQuickActionTitle,
      @NonNull View vTopBtn, @NonNull ViewPager2 vpQuickActionReplyedList) {
    this.rootView = rootView;
    this.clQuickActionDialogContainer = clQuickActionDialogContainer;
    this.rvHorizontalQuickActionEmoji = rvHorizontalQuickActionEmoji;
    this.tvQuickActionTitle = tvQuickActionTitle;
    this.vTopBtn = vTopBtn;
    this.vpQuickActionReplyedList = vpQuickActionReplyedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickActionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickActionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns this layout's own root, which bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.quick_action_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickActionDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks out of this block to the throw below, so only the
    // first missing view in this order is reported. Reaching the return means all five were found.
    missingId: {
      id = R.id.cl_quick_action_dialog_container;
      LinearLayout clQuickActionDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (clQuickActionDialogContainer == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_quick_action_emoji;
      RecyclerView rvHorizontalQuickActionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalQuickActionEmoji == null) {
        break missingId;
      }

      id = R.id.tv_quick_action_title;
      TextView tvQuickActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickActionTitle == null) {
        break missingId;
      }

      id = R.id.v_top_btn;
      View vTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (vTopBtn == null) {
        break missingId;
      }

      id = R.id.vp_quick_action_replyed_list;
      ViewPager2 vpQuickActionReplyedList = ViewBindings.findChildViewById(rootView, id);
      if (vpQuickActionReplyedList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new QuickActionDialogLayoutBinding((ConstraintLayout) rootView,
          clQuickActionDialogContainer, rvHorizontalQuickActionEmoji, tvQuickActionTitle, vTopBtn,
          vpQuickActionReplyedList);
    }
    // getResourceName turns the stored id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
