/*
 * Binds the last-seen layout under a LinearLayout root: three RelativeLayout views, three
 * ImageView views and a CommonTextStyleTitleBar. inflate turns the layout resource into a root and
 * passes it to bind, which finds all seven views by id or throws for the first one absent. Nothing
 * changes after construction.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

/**
 * getRoot hands out the root typed as LinearLayout, and the seven child views are public final
 * fields.
 */
public final class ActivityLastseenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivEveryone;

  @NonNull
  public final ImageView ivNobody;

  @NonNull
  public final RelativeLayout llContacts;

  @NonNull
  public final RelativeLayout llEveryone;

  @NonNull
  public final RelativeLayout llNobody;

  @NonNull
  public final CommonTextStyleTitleBar titleBar;

  /**
   * Parameters come in same-typed groups, three ImageView then three RelativeLayout, so the order
   * in bind's call must match this list exactly; a swap would compile and bind the wrong view.
   */
  private ActivityLastseenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContacts,
      @NonNull ImageView ivEveryone, @NonNull ImageView ivNobody,
      @NonNull RelativeLayout llContacts, @NonNull RelativeLayout llEveryone,
      @NonNull RelativeLayout llNobody, @NonNull CommonTextStyleTitleBar titleBar) {
    this.rootView = rootView;
    this.ivContacts = ivContacts;
    this.ivEveryone = ivEveryone;
    this.ivNobody = ivNobody;
    this.llContacts = llContacts;
    this.llEveryone = llEveryone;
    this.llNobody = llNobody;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not added to
   * any view group.
   */
  @NonNull
  public static ActivityLastseenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLastseenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout, the view that bind searches and
    // casts.
    View root = inflater.inflate(R.layout.activity_lastseen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLastseenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the error path with id still set to that lookup's id. Ids
    // are checked alphabetically, so if ll_nobody and title_bar are both absent, ll_nobody is
    // named.
    missingId: {
      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_everyone;
      ImageView ivEveryone = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryone == null) {
        break missingId;
      }

      id = R.id.iv_nobody;
      ImageView ivNobody = ViewBindings.findChildViewById(rootView, id);
      if (ivNobody == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      RelativeLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_everyone;
      RelativeLayout llEveryone = ViewBindings.findChildViewById(rootView, id);
      if (llEveryone == null) {
        break missingId;
      }

      id = R.id.ll_nobody;
      RelativeLayout llNobody = ViewBindings.findChildViewById(rootView, id);
      if (llNobody == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTextStyleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
      return new ActivityLastseenBinding((LinearLayout) rootView, ivContacts, ivEveryone, ivNobody,
          llContacts, llEveryone, llNobody, titleBar);
    }
    // Resolves the id to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
