/*
 * Binds the title bar, create button, tabs and pager of the broadcast list layout to typed fields
 * under a LinearLayout root. The inflate overloads inflate the layout detached, attach it to the
 * given parent only when asked, and hand the root to bind. bind requires all four child views,
 * stops at the first one missing, and throws with that view's resource name. The TabLayout and
 * ViewPager2 are only exposed here; any linking of tabs to pages is left to the caller.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.broadcast.widget.BroadcastStateTitleBar;
import com.qualatec.im.broadcast.widget.CreateBroadcastView;
import com.qualatec.im.conversation.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyOrgBroadcastListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BroadcastStateTitleBar myBroadcastTitle;

  @NonNull
  public final CreateBroadcastView sivNewBroadcastList;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyOrgBroadcastListBinding(@NonNull LinearLayout rootView,
      @NonNull BroadcastStateTitleBar myBroadcastTitle,
      @NonNull CreateBroadcastView sivNewBroadcastList, @NonNull TabLayout tableLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.myBroadcastTitle = myBroadcastTitle;
    this.sivNewBroadcastList = sivNewBroadcastList;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrgBroadcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrgBroadcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attachment
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_org_broadcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrgBroadcastListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still naming that view; success returns from
    // inside the block.
    missingId: {
      id = R.id.my_broadcast_title;
      BroadcastStateTitleBar myBroadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBroadcastTitle == null) {
        break missingId;
      }

      id = R.id.siv_new_broadcast_list;
      CreateBroadcastView sivNewBroadcastList = ViewBindings.findChildViewById(rootView, id);
      if (sivNewBroadcastList == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructed only once all four views are found, so none of the public fields is ever null.
      // The cast fails if the root is not a LinearLayout.
      return new ActivityMyOrgBroadcastListBinding((LinearLayout) rootView, myBroadcastTitle,
          sivNewBroadcastList, tableLayout, viewPager);
    }
    // getResourceName converts the numeric ID into its readable package:type/name form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
