/*
 * Binds the beem_dialog_sample_layout dialog card, exposing its title, content text, item list and
 * operation bar. inflate creates the tree and passes the root to bind. bind finds the four
 * children by id and throws NullPointerException naming the first one absent. On success it
 * returns a holder whose fields are all non-null and fixed.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.RadiusCardView;
import com.qualatec.widget.R;

/**
 * The root is a baselib RadiusCardView, and getRoot() returns that type directly so no cast is
 * needed.
 */
public final class BeemDialogSampleLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final TextView content;

  /**
   * items is the RecyclerView that holds the dialog's entries; the binding only exposes it, and
   * setting an adapter is left to callers.
   */
  @NonNull
  public final RecyclerView items;

  /**
   * operationBar is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View operationBar;

  @NonNull
  public final TextView title;

  private BeemDialogSampleLayoutBinding(@NonNull RadiusCardView rootView,
      @NonNull TextView content, @NonNull RecyclerView items, @NonNull View operationBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.items = items;
    this.operationBar = operationBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemDialogSampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemDialogSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, reaches bind. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.beem_dialog_sample_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemDialogSampleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, items, operation_bar, title, and id keeps the one being
    // tried. For example, with items absent, the exception names id/items and the later ids are
    // skipped.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.operation_bar;
      View operationBar = ViewBindings.findChildViewById(rootView, id);
      if (operationBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // root is not a RadiusCardView.
      return new BeemDialogSampleLayoutBinding((RadiusCardView) rootView, content, items,
          operationBar, title);
    }
    // getResourceName converts the int id into a "<package>:id/name" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
