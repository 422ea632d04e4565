/*
 * Binds the storage message list layout, a LinearLayout holding a TabLayout, a custom title bar
 * and an RtlViewPager, to typed fields. inflate inflates R.layout.activity_storage_message_list
 * and hands the root to bind. bind finds the three views in the order tabLayout, titleBar,
 * viewPager and builds the binding only when all exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.qualatec.widget.title.custom.CustomTitleMenuTitleBar;

public final class ActivityStorageMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTitleMenuTitleBar titleBar;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityStorageMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull CustomTitleMenuTitleBar titleBar,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_storage_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleMenuTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails on this cast after all three
      // lookups have succeeded.
      return new ActivityStorageMessageListBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    // If titleBar is the first absent view, id still holds R.id.titleBar from the step that broke,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
