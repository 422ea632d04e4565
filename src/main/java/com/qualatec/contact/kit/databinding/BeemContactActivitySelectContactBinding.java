/*
 * Binds the beem_contact_activity_select_contact layout: its ConstraintLayout root, a title bar
 * and a FrameLayout fragment container. Both inflate overloads inflate the layout and hand it to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class BeemContactActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonDefaultStyleTitleBar selectContactTitleBar;

  @NonNull
  public final FrameLayout viewFragmentContainer;

  private BeemContactActivitySelectContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull CommonDefaultStyleTitleBar selectContactTitleBar,
      @NonNull FrameLayout viewFragmentContainer) {
    this.rootView = rootView;
    this.root = root;
    this.selectContactTitleBar = selectContactTitleBar;
    this.viewFragmentContainer = viewFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.beem_contact_activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactActivitySelectContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves the block,
    // id still holds the one that failed. For example, a missing title bar yields a message naming
    // select_contact_title_bar, and the container is never looked up.
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.select_contact_title_bar;
      CommonDefaultStyleTitleBar selectContactTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (selectContactTitleBar == null) {
        break missingId;
      }

      id = R.id.view_fragment_container;
      FrameLayout viewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentContainer == null) {
        break missingId;
      }

      return new BeemContactActivitySelectContactBinding((ConstraintLayout) rootView, root,
          selectContactTitleBar, viewFragmentContainer);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
