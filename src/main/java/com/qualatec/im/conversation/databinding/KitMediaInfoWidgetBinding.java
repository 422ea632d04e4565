/*
 * Binds kit_media_info_widget: a ConstraintLayout root with a logo image, two text views and a
 * nested media state view, which is itself wrapped in a KitMediaStateViewBinding. Inflation flows
 * into bind, which resolves each id in a fixed order. The id variable always holds the id being
 * checked, so a break out of the labeled block reports the first one that is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitMediaInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaLogo;

  /**
   * Holds the nested binding rather than the raw view; its getRoot is the view found under
   * media_state_view.
   */
  @NonNull
  public final KitMediaStateViewBinding mediaStateView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  private KitMediaInfoWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMediaLogo, @NonNull KitMediaStateViewBinding mediaStateView,
      @NonNull TextView tvDuration, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivMediaLogo = ivMediaLogo;
    this.mediaStateView = mediaStateView;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitMediaInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitMediaInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_media_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitMediaInfoWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_media_logo;
      ImageView ivMediaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaLogo == null) {
        break missingId;
      }

      id = R.id.media_state_view;
      View mediaStateView = ViewBindings.findChildViewById(rootView, id);
      if (mediaStateView == null) {
        break missingId;
      }
      // The nested bind casts the found view to ConstraintLayout and looks up its own three
      // children. If one of those is missing, it throws its own exception naming that child, so
      // this method never reaches its own message in that case.
      KitMediaStateViewBinding binding_mediaStateView = KitMediaStateViewBinding.bind(mediaStateView);

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new KitMediaInfoWidgetBinding((ConstraintLayout) rootView, ivMediaLogo,
          binding_mediaStateView, tvDuration, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
