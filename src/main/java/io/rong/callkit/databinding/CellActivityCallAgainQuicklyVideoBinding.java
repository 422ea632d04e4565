/*
 * Binds the cell_activity_call_again_quickly_video layout: a ConstraintLayout root holding one
 * required CameraX PreviewView. inflate creates the view tree and hands it to bind. bind looks up
 * the preview child and either builds the binding or throws a NullPointerException naming the
 * missing ID.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;

public final class CellActivityCallAgainQuicklyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.camera.view.PreviewView preview;

  private CellActivityCallAgainQuicklyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.camera.view.PreviewView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityCallAgainQuicklyVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellActivityCallAgainQuicklyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the new root itself is returned and then
    // added by addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_activity_call_again_quickly_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityCallAgainQuicklyVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the error path, while id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.preview;
      androidx.camera.view.PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new CellActivityCallAgainQuicklyVideoBinding((ConstraintLayout) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
