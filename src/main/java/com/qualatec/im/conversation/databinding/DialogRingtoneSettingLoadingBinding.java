/*
 * Binds the dialog_ringtone_setting_loading layout, a ConstraintLayout root with a single
 * ProgressBar, to typed fields; both inflate overloads end in bind, so a returned binding always
 * holds a non-null pbSoundLoading.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogRingtoneSettingLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here starts, stops, shows or hides the bar; its state is whatever the layout and the
   * caller set.
   */
  @NonNull
  public final ProgressBar pbSoundLoading;

  private DialogRingtoneSettingLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbSoundLoading) {
    this.rootView = rootView;
    this.pbSoundLoading = pbSoundLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingtoneSettingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingtoneSettingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ringtone_setting_loading, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingtoneSettingLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.pb_sound_loading;
      ProgressBar pbSoundLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSoundLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogRingtoneSettingLoadingBinding((ConstraintLayout) rootView, pbSoundLoading);
    }
    // Reached only when pb_sound_loading is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
