/*
 * Wraps rc_ext_plugin_pager, exposing its RelativeLayout root, a LinearLayout and a ViewPager2
 * found inside it. bind looks up the LinearLayout, then the pager, and throws naming the first one
 * absent; both inflate overloads pass their fresh root through bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.conversation.R;

public final class RcExtPluginPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rcIndicator;

  @NonNull
  public final ViewPager2 rcViewPager;

  private RcExtPluginPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rcIndicator, @NonNull ViewPager2 rcViewPager) {
    this.rootView = rootView;
    this.rcIndicator = rcIndicator;
    this.rcViewPager = rcViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtPluginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached during inflation so the inflater returns the RelativeLayout
    // itself; addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_plugin_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtPluginPagerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rc_indicator;
      LinearLayout rcIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rcIndicator == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      // Skipped when rc_indicator is missing, so such a layout is reported for rc_indicator even
      // if rc_view_pager is also gone.
      ViewPager2 rcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPager == null) {
        break missingId;
      }

      // Both the root cast and the typed lookups raise ClassCastException on a view of another
      // type, before any instance is built.
      return new RcExtPluginPagerBinding((RelativeLayout) rootView, rcIndicator, rcViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
