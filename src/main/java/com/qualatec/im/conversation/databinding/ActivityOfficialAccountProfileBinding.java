/*
 * Collects typed references to 28 views of the activity_official_account_profile layout for the
 * official-account profile screen, including ConstraintLayout helpers (a Barrier and a Group), an
 * avatar, a media RecyclerView, four SettingItemViews, many TextViews and several untyped View
 * fields. Callers obtain an instance from an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a tree they already hold. bind resolves the ids one by
 * one in a fixed order and stops at the first absent one, reporting it by resource name. The
 * constructor therefore only ever receives non-null views, and all fields are final, so the set of
 * bound views cannot change after creation.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityOfficialAccountProfileBinding implements ViewBinding {
  /**
   * The layout's outermost view, which bind requires to be a LinearLayout; getRoot is its only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View with an id, which is why it can
   * be looked up and bound like the other views.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one view can show or hide several views at once.
   */
  @NonNull
  public final Group groupFollowed;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView listMedia;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingItemView settingClearChatHistory;

  @NonNull
  public final SettingItemView settingMute;

  @NonNull
  public final SettingItemView settingPinToTop;

  @NonNull
  public final SettingItemView settingStarredMessages;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Declared as plain View because only the base type is needed; the lookup accepts any view class
   * under this id.
   */
  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final TextView tvDeactivated;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMediaTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUnfollowDesc;

  /**
   * viewBackground1 to viewBackground4 are four distinct ids bound as plain Views, each with its
   * own lookup in bind.
   */
  @NonNull
  public final View viewBackground1;

  @NonNull
  public final View viewBackground2;

  @NonNull
  public final View viewBackground3;

  @NonNull
  public final View viewBackground4;

  @NonNull
  public final View viewMediaMore;

  /**
   * Takes the root plus 28 views in the same order that bind looks them up. Because bind calls it
   * only after every lookup succeeded, no argument is null.
   */
  private ActivityOfficialAccountProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull Group groupFollowed, @NonNull CircleImageView ivAvatar,
      @NonNull RecyclerView listMedia, @NonNull NestedScrollView scrollView,
      @NonNull SettingItemView settingClearChatHistory, @NonNull SettingItemView settingMute,
      @NonNull SettingItemView settingPinToTop, @NonNull SettingItemView settingStarredMessages,
      @NonNull BaseTitleBar titleBar, @NonNull View titleBarDivider,
      @NonNull TextView tvDeactivated, @NonNull TextView tvDesc, @NonNull TextView tvDescTitle,
      @NonNull TextView tvFollow, @NonNull TextView tvMediaTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvNameDesc, @NonNull TextView tvSearch,
      @NonNull TextView tvSeeMore, @NonNull TextView tvShare, @NonNull TextView tvUnfollowDesc,
      @NonNull View viewBackground1, @NonNull View viewBackground2, @NonNull View viewBackground3,
      @NonNull View viewBackground4, @NonNull View viewMediaMore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupFollowed = groupFollowed;
    this.ivAvatar = ivAvatar;
    this.listMedia = listMedia;
    this.scrollView = scrollView;
    this.settingClearChatHistory = settingClearChatHistory;
    this.settingMute = settingMute;
    this.settingPinToTop = settingPinToTop;
    this.settingStarredMessages = settingStarredMessages;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.tvDeactivated = tvDeactivated;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvFollow = tvFollow;
    this.tvMediaTitle = tvMediaTitle;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvSearch = tvSearch;
    this.tvSeeMore = tvSeeMore;
    this.tvShare = tvShare;
    this.tvUnfollowDesc = tvUnfollowDesc;
    this.viewBackground1 = viewBackground1;
    this.viewBackground2 = viewBackground2;
    this.viewBackground3 = viewBackground3;
    this.viewBackground4 = viewBackground4;
    this.viewMediaMore = viewMediaMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the instance bind received, which the caller then uses as the screen's content view
    // or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityOfficialAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. A non-null
    // parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_official_account_profile, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only when requested. A true attachToParent
      // with a null parent fails at this call.
      parent.addView(root);
    }
    // bind runs after any addView, so an absent view is reported only after the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialAccountProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each of the 28 lookups either succeeds and moves on, or breaks out with id set to that
    // lookup. Only the earliest missing view is reported. For example, if tvShare (22nd) and
    // viewMediaMore (28th) are both missing, the break at tvShare means viewMediaMore is never
    // looked up.
    missingId: {
      id = R.id.barrier;
      // The lookup result is assigned to the declared type, so an id that resolves to a view of
      // another class throws ClassCastException at the assignment instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.groupFollowed;
      Group groupFollowed = ViewBindings.findChildViewById(rootView, id);
      if (groupFollowed == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.listMedia;
      RecyclerView listMedia = ViewBindings.findChildViewById(rootView, id);
      if (listMedia == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingClearChatHistory;
      SettingItemView settingClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingClearChatHistory == null) {
        break missingId;
      }

      id = R.id.settingMute;
      SettingItemView settingMute = ViewBindings.findChildViewById(rootView, id);
      if (settingMute == null) {
        break missingId;
      }

      id = R.id.settingPinToTop;
      SettingItemView settingPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (settingPinToTop == null) {
        break missingId;
      }

      id = R.id.settingStarredMessages;
      SettingItemView settingStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (settingStarredMessages == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarDivider;
      // Only presence under this id is checked here, since any View subclass satisfies a plain
      // View variable.
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.tvDeactivated;
      TextView tvDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (tvDeactivated == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameDesc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUnfollowDesc;
      TextView tvUnfollowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollowDesc == null) {
        break missingId;
      }

      // The four background views are checked in numeric order, so a layout missing
      // viewBackground2 and viewBackground3 reports viewBackground2.
      id = R.id.viewBackground1;
      View viewBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground1 == null) {
        break missingId;
      }

      id = R.id.viewBackground2;
      View viewBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground2 == null) {
        break missingId;
      }

      id = R.id.viewBackground3;
      View viewBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground3 == null) {
        break missingId;
      }

      id = R.id.viewBackground4;
      View viewBackground4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground4 == null) {
        break missingId;
      }

      id = R.id.viewMediaMore;
      View viewMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaMore == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views. The cast to LinearLayout throws
      // ClassCastException if the root has a different class, even though every child was found.
      return new ActivityOfficialAccountProfileBinding((LinearLayout) rootView, barrier,
          groupFollowed, ivAvatar, listMedia, scrollView, settingClearChatHistory, settingMute,
          settingPinToTop, settingStarredMessages, titleBar, titleBarDivider, tvDeactivated, tvDesc,
          tvDescTitle, tvFollow, tvMediaTitle, tvMessage, tvName, tvNameDesc, tvSearch, tvSeeMore,
          tvShare, tvUnfollowDesc, viewBackground1, viewBackground2, viewBackground3,
          viewBackground4, viewMediaMore);
    }
    // id is definitely assigned here because the first statement in the block sets it before any
    // break can run.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message appends the full resource
    // name, such as one ending in id/tvUnfollowDesc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
