/*
 * View binding for the contact empty-state-with-retry layout: inflate creates the tree and passes
 * it to bind, which looks up the image and the two text views by id and wraps them with the
 * LinearLayout root. If any lookup fails, binding throws with the name of the missing id.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

public final class BeemContactEmptyViewAndRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same view as rootView; it is the cast root, not a child found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvReload;

  private BeemContactEmptyViewAndRetryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout root, @NonNull TextView tvNoResult,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.root = root;
    this.tvNoResult = tvNoResult;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactEmptyViewAndRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactEmptyViewAndRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.beem_contact_empty_view_and_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactEmptyViewAndRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_empty, tv_no_result, tv_reload, and the first one that returns
      // null is reported.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new BeemContactEmptyViewAndRetryBinding((LinearLayout) rootView, ivEmpty, root,
          tvNoResult, tvReload);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
