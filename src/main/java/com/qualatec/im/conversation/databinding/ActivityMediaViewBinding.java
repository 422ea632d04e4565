/*
 * Binds the activity_media_view layout into an object with one final field for each of its three
 * views: a title bar, a tab layout and a pager, all under a RelativeLayout root. inflate builds
 * the tree and passes it to bind, which looks up the three ids in order. bind constructs the
 * binding only if all three are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.qualatec.widget.title.custom.CustomTitleMenuTitleBar;

public final class ActivityMediaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTitleMenuTitleBar titleBar;

  @NonNull
  public final TabLayout tlHeader;

  @NonNull
  public final RtlViewPager vpMediaPager;

  private ActivityMediaViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleMenuTitleBar titleBar, @NonNull TabLayout tlHeader,
      @NonNull RtlViewPager vpMediaPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tlHeader = tlHeader;
    this.vpMediaPager = vpMediaPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the view that was not found, for use in the error
    // message after the block.
    missingId: {
      id = R.id.title_bar;
      CustomTitleMenuTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tl_header;
      TabLayout tlHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlHeader == null) {
        break missingId;
      }

      id = R.id.vp_media_pager;
      RtlViewPager vpMediaPager = ViewBindings.findChildViewById(rootView, id);
      if (vpMediaPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityMediaViewBinding((RelativeLayout) rootView, titleBar, tlHeader,
          vpMediaPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
