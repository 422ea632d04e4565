/*
 * Holds typed references to the views of the activity_new_group layout: a BaseTitleBar, three
 * TextViews, a RecyclerView and a SettingItemView. Both inflate methods end in bind, and a caller
 * that already has an inflated tree can call bind directly. bind looks up six views by id in a
 * fixed order and builds an instance only after every one is found, so each public field is set
 * once and never null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityNewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar newGroupTitle;

  @NonNull
  public final TextView privateTitle;

  @NonNull
  public final RecyclerView rvOrgList;

  @NonNull
  public final SettingItemView settingPrivateContacts;

  @NonNull
  public final TextView tvAdminTips;

  @NonNull
  public final TextView workingTitle;

  /**
   * Private, so bind is the only way to get an instance and no field can be left unset.
   */
  private ActivityNewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar newGroupTitle, @NonNull TextView privateTitle,
      @NonNull RecyclerView rvOrgList, @NonNull SettingItemView settingPrivateContacts,
      @NonNull TextView tvAdminTips, @NonNull TextView workingTitle) {
    this.rootView = rootView;
    this.newGroupTitle = newGroupTitle;
    this.privateTitle = privateTitle;
    this.rvOrgList = rvOrgList;
    this.settingPrivateContacts = settingPrivateContacts;
    this.tvAdminTips = tvAdminTips;
    this.workingTitle = workingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the inflated root that bind needs; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_new_group, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if private_title is absent, rv_org_list and the later ids are never looked up, and
    // only private_title is reported.
    missingId: {
      id = R.id.new_group_title;
      BaseTitleBar newGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (newGroupTitle == null) {
        break missingId;
      }

      id = R.id.private_title;
      TextView privateTitle = ViewBindings.findChildViewById(rootView, id);
      if (privateTitle == null) {
        break missingId;
      }

      id = R.id.rv_org_list;
      RecyclerView rvOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgList == null) {
        break missingId;
      }

      id = R.id.setting_private_contacts;
      SettingItemView settingPrivateContacts = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivateContacts == null) {
        break missingId;
      }

      id = R.id.tv_admin_tips;
      TextView tvAdminTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTips == null) {
        break missingId;
      }

      id = R.id.working_title;
      TextView workingTitle = ViewBindings.findChildViewById(rootView, id);
      if (workingTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new ActivityNewGroupBinding((LinearLayout) rootView, newGroupTitle, privateTitle,
          rvOrgList, settingPrivateContacts, tvAdminTips, workingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which ends in id/ and the
    // entry, for example id/working_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
