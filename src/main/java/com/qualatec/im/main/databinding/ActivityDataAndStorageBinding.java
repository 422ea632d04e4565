/*
 * Binds the data-and-storage settings layout to typed fields: a title bar, four setting rows,
 * three texts and a plain view. Inflating goes through one path: the short inflate calls the long
 * one, which inflates the layout and calls bind. Bind resolves nine children by id in a fixed
 * order and stops at the first one it cannot find. Only a fully resolved layout produces an
 * instance, so callers can use every field without null checks.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

/**
 * The instance owns no state beyond these view references. It does not copy view data, so reads
 * and writes go straight to the live views.
 */
public final class ActivityDataAndStorageBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mediaAutoDownload;

  @NonNull
  public final SettingItemView settingChatMediaDocumentsDownload;

  @NonNull
  public final SettingItemView settingChatMediaPhotoDownload;

  @NonNull
  public final SettingItemView settingChatMediaVideoDownload;

  @NonNull
  public final CommonDefaultStyleTitleBar settingToolbar;

  @NonNull
  public final SettingItemView settingsStorage;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStorage;

  /**
   * This field is typed only as View, so any widget with the id view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * The constructor is private so that every instance passes through bind's nine null checks
   * first.
   */
  private ActivityDataAndStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mediaAutoDownload,
      @NonNull SettingItemView settingChatMediaDocumentsDownload,
      @NonNull SettingItemView settingChatMediaPhotoDownload,
      @NonNull SettingItemView settingChatMediaVideoDownload,
      @NonNull CommonDefaultStyleTitleBar settingToolbar, @NonNull SettingItemView settingsStorage,
      @NonNull TextView tvRemind, @NonNull TextView tvStorage, @NonNull View view1) {
    this.rootView = rootView;
    this.mediaAutoDownload = mediaAutoDownload;
    this.settingChatMediaDocumentsDownload = settingChatMediaDocumentsDownload;
    this.settingChatMediaPhotoDownload = settingChatMediaPhotoDownload;
    this.settingChatMediaVideoDownload = settingChatMediaVideoDownload;
    this.settingToolbar = settingToolbar;
    this.settingsStorage = settingsStorage;
    this.tvRemind = tvRemind;
    this.tvStorage = tvStorage;
    this.view1 = view1;
  }

  /**
   * Each lookup assigns id before searching, and the first null result breaks out with that id
   * still set. For example, if tv_remind and view1 are both missing, the search stops at tv_remind
   * and view1 is never checked. The root itself is not searched for an id, and casting it to
   * ConstraintLayout throws if the layout root differs.
   */
  @NonNull
  public static ActivityDataAndStorageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.media_auto_download;
      TextView mediaAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (mediaAutoDownload == null) {
        break missingId;
      }

      id = R.id.setting_chat_media_documents_download;
      SettingItemView settingChatMediaDocumentsDownload = ViewBindings.findChildViewById(rootView, id);
      if (settingChatMediaDocumentsDownload == null) {
        break missingId;
      }

      id = R.id.setting_chat_media_photo_download;
      SettingItemView settingChatMediaPhotoDownload = ViewBindings.findChildViewById(rootView, id);
      if (settingChatMediaPhotoDownload == null) {
        break missingId;
      }

      id = R.id.setting_chat_media_video_download;
      SettingItemView settingChatMediaVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (settingChatMediaVideoDownload == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      CommonDefaultStyleTitleBar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.settings_storage;
      SettingItemView settingsStorage = ViewBindings.findChildViewById(rootView, id);
      if (settingsStorage == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityDataAndStorageBinding((ConstraintLayout) rootView, mediaAutoDownload,
          settingChatMediaDocumentsDownload, settingChatMediaPhotoDownload,
          settingChatMediaVideoDownload, settingToolbar, settingsStorage, tvRemind, tvStorage,
          view1);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if id has no
    // entry in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDataAndStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout_ attributes from the XML are dropped, and no
    // container is involved.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataAndStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets it build layout params for the
    // root without adding it. Adding happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_data_and_storage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
