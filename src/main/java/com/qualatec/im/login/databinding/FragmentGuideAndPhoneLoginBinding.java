/*
 * Binds the fragment_guide_and_phone_login layout, a FrameLayout root holding a Banner, its
 * containers, an indicator RecyclerView, a plain View and an included interactive-login section.
 * inflate produces the tree and bind resolves each child by id in a fixed order. The included
 * section is found by id like the others and is then wrapped by passing it to
 * ViewLoginInteractiveLayoutBinding.bind, so callers reach its widgets through a nested binding
 * rather than a raw view. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;
import com.youth.banner.Banner;

public final class FragmentGuideAndPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final RelativeLayout clGuide;

  /**
   * Typed as a bare View because nothing beyond View is required of it.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView llIndicatorLayout;

  /**
   * A nested binding rather than a View: it is built in bind from the view found under
   * view_login_interactive_layout.
   */
  @NonNull
  public final ViewLoginInteractiveLayoutBinding viewLoginInteractiveLayout;

  private FragmentGuideAndPhoneLoginBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bannerLayout, @NonNull RelativeLayout clGuide, @NonNull View empty,
      @NonNull RecyclerView llIndicatorLayout,
      @NonNull ViewLoginInteractiveLayoutBinding viewLoginInteractiveLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.clGuide = clGuide;
    this.empty = empty;
    this.llIndicatorLayout = llIndicatorLayout;
    this.viewLoginInteractiveLayout = viewLoginInteractiveLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideAndPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideAndPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root itself; the manual addView afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_and_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideAndPhoneLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cl_guide;
      RelativeLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_indicator_layout;
      RecyclerView llIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.view_login_interactive_layout;
      // Looked up as a plain View because this binding only needs it to hand to the nested bind
      // call below; if it is absent, id holds R.id.view_login_interactive_layout for the message.
      View viewLoginInteractiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginInteractiveLayout == null) {
        break missingId;
      }
      // The nested binding is built from the included view rather than from this fragment's root.
      ViewLoginInteractiveLayoutBinding binding_viewLoginInteractiveLayout = ViewLoginInteractiveLayoutBinding.bind(viewLoginInteractiveLayout);

      // Cast to FrameLayout; any other root type throws ClassCastException despite all six
      // children being found.
      return new FragmentGuideAndPhoneLoginBinding((FrameLayout) rootView, banner, bannerLayout,
          clGuide, empty, llIndicatorLayout, binding_viewLoginInteractiveLayout);
    }
    // Turns the id of the first missing child into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
