/*
 * Gives typed access to the seven child views of R.layout.activity_storage_chat_search: two
 * ImageViews at the top, a divider, an EditText, a RecyclerView, and an image and label shown for
 * an empty result. inflate inflates the layout and passes its top view to bind. bind resolves each
 * child by ID in the order the fields are declared and builds the object only when all seven are
 * present. A missing child ends binding with an exception naming its ID, and the top view must be
 * a ConstraintLayout.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class ActivityStorageChatSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final TextView tvNoResult;

  private ActivityStorageChatSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCancel, @NonNull View divider,
      @NonNull EditText etSearch, @NonNull ImageView imgNoResult,
      @NonNull RecyclerView rvConversations, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.etSearch = etSearch;
    this.imgNoResult = imgNoResult;
    this.rvConversations = rvConversations;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so that root is the layout's own top view; when attaching is
    // requested, the view is added below via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_storage_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageChatSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break skips the return, leaving id at the failed lookup. For example, if rvConversations
    // is absent, btnBack through imgNoResult are found and the message names rvConversations.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgNoResult;
      ImageView imgNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoResult == null) {
        break missingId;
      }

      id = R.id.rvConversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a ConstraintLayout, even
      // when all seven children were found.
      return new ActivityStorageChatSearchBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          divider, etSearch, imgNoResult, rvConversations, tvNoResult);
    }
    // Converts the int ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
