/*
 * Inflates the storage-insufficient layout and stores its seven required children in final fields:
 * an exit button, an image and five text views. The ConstraintLayout root stays private behind
 * getRoot. Both inflate overloads end in bind. bind looks up the ids in a fixed order, stops at
 * the first one that is absent, and throws with that id's resource name, so a returned binding
 * never holds a null view.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class ViewStorageInsufficientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitBeem;

  @NonNull
  public final AppCompatImageView ivStorageInsufficient;

  @NonNull
  public final TextView tvStorageInsufficientContent;

  @NonNull
  public final TextView tvStorageInsufficientDescription1;

  @NonNull
  public final TextView tvStorageInsufficientDescription2;

  @NonNull
  public final TextView tvStorageInsufficientDescription3;

  @NonNull
  public final TextView tvStorageInsufficientTitle;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup succeeded.
   */
  private ViewStorageInsufficientBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExitBeem, @NonNull AppCompatImageView ivStorageInsufficient,
      @NonNull TextView tvStorageInsufficientContent,
      @NonNull TextView tvStorageInsufficientDescription1,
      @NonNull TextView tvStorageInsufficientDescription2,
      @NonNull TextView tvStorageInsufficientDescription3,
      @NonNull TextView tvStorageInsufficientTitle) {
    this.rootView = rootView;
    this.btnExitBeem = btnExitBeem;
    this.ivStorageInsufficient = ivStorageInsufficient;
    this.tvStorageInsufficientContent = tvStorageInsufficientContent;
    this.tvStorageInsufficientDescription1 = tvStorageInsufficientDescription1;
    this.tvStorageInsufficientDescription2 = tvStorageInsufficientDescription2;
    this.tvStorageInsufficientDescription3 = tvStorageInsufficientDescription3;
    this.tvStorageInsufficientTitle = tvStorageInsufficientTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorageInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent LayoutParams to resolve
    // against. The caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorageInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams from it
    // without adding the view; adding is done separately below. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_storage_insufficient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorageInsufficientBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error path knows which view was
    // missing.
    int id;
    // Each break skips the return and lands on the error path. Reaching the return means all seven
    // views were found.
    missingId: {
      id = R.id.btn_exit_beem;
      // findChildViewById searches the descendants of rootView. A view with the wrong type at this
      // id would fail at the assignment with a ClassCastException, not at the null check.
      Button btnExitBeem = ViewBindings.findChildViewById(rootView, id);
      if (btnExitBeem == null) {
        break missingId;
      }

      id = R.id.iv_storage_insufficient;
      AppCompatImageView ivStorageInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageInsufficient == null) {
        break missingId;
      }

      id = R.id.tv_storage_insufficient_content;
      TextView tvStorageInsufficientContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInsufficientContent == null) {
        break missingId;
      }

      id = R.id.tv_storage_insufficient_description1;
      TextView tvStorageInsufficientDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInsufficientDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_storage_insufficient_description2;
      TextView tvStorageInsufficientDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInsufficientDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_storage_insufficient_description3;
      TextView tvStorageInsufficientDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInsufficientDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_storage_insufficient_title;
      TextView tvStorageInsufficientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInsufficientTitle == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top-level view must be a ConstraintLayout or this
      // throws a ClassCastException.
      return new ViewStorageInsufficientBinding((ConstraintLayout) rootView, btnExitBeem,
          ivStorageInsufficient, tvStorageInsufficientContent, tvStorageInsufficientDescription1,
          tvStorageInsufficientDescription2, tvStorageInsufficientDescription3,
          tvStorageInsufficientTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // name the exact view. It throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
