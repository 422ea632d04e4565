/*
 * Binds the rc_activity_sight_list layout to typed fields for its navigation buttons, title texts,
 * action bar and the sightList ListView. Either inflate overload inflates the layout without
 * attaching, optionally adds it to the parent, and hands the root to bind. bind looks up the seven
 * child views in a fixed order and throws at the first missing ID, naming it by resource name. The
 * root LinearLayout is reachable only through getRoot.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcActivitySightListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, not itself one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgbtnNavBack;

  @NonNull
  public final ImageButton imgbtnNavOption;

  @NonNull
  public final LinearLayout llNavTitle;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final ListView sightList;

  @NonNull
  public final TextView tvNavSubTitle;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private RcActivitySightListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgbtnNavBack, @NonNull ImageButton imgbtnNavOption,
      @NonNull LinearLayout llNavTitle, @NonNull RelativeLayout rlActionbar,
      @NonNull ListView sightList, @NonNull TextView tvNavSubTitle, @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.imgbtnNavBack = imgbtnNavBack;
    this.imgbtnNavOption = imgbtnNavOption;
    this.llNavTitle = llNavTitle;
    this.rlActionbar = rlActionbar;
    this.sightList = sightList;
    this.tvNavSubTitle = tvNavSubTitle;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root; attaching, when asked for,
    // happens through addView below.
    View root = inflater.inflate(R.layout.rc_activity_sight_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, leaving id set to the ID that failed for the error
    // message below.
    missingId: {
      id = R.id.imgbtn_nav_back;
      ImageButton imgbtnNavBack = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnNavBack == null) {
        break missingId;
      }

      id = R.id.imgbtn_nav_option;
      ImageButton imgbtnNavOption = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnNavOption == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayout llNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.sightList;
      ListView sightList = ViewBindings.findChildViewById(rootView, id);
      if (sightList == null) {
        break missingId;
      }

      id = R.id.tv_nav_sub_title;
      TextView tvNavSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last here, so a root of another class fails with
      // ClassCastException only after all child IDs were found.
      return new RcActivitySightListBinding((LinearLayout) rootView, imgbtnNavBack, imgbtnNavOption,
          llNavTitle, rlActionbar, sightList, tvNavSubTitle, tvNavTitle);
    }
    // Resolves the failed numeric id to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
