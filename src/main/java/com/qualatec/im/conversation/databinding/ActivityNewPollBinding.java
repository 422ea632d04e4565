/*
 * Binds the activity_new_poll layout to typed fields: a question EditText inside a RelativeLayout,
 * a countdown TextView, an options container, a SettingItemView, two more TextViews, two
 * SwitchButtons and a CustomLayoutTitleBar. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and then call bind. bind resolves ten views by id in declaration
 * order and fails on the first one it cannot find, so a returned instance always has every field
 * filled. The layout's outermost view must be a NewPollRootLayout, because bind casts the tree's
 * root to that class.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.widget.PollOptionsContainerLayout;
import com.qualatec.im.widget.NewPollRootLayout;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.im.widget.switchbutton.SwitchButton;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public final class ActivityNewPollBinding implements ViewBinding {
  @NonNull
  private final NewPollRootLayout rootView;

  @NonNull
  public final PollOptionsContainerLayout beemNewPollOptionsContainer;

  @NonNull
  public final RelativeLayout beemNewPollQuestionContainer;

  @NonNull
  public final EditText beemNewPollQuestionEt;

  @NonNull
  public final TextView beemNewPollQuestionNumberCountDown;

  @NonNull
  public final SettingItemView beemPollMultipleChoicesSiv;

  @NonNull
  public final TextView beemPollOptionsAddTx;

  @NonNull
  public final TextView beemPollOptionsLimitTipTx;

  /**
   * sbAnonymous and sbSwitch share the SwitchButton type but come from different ids (sb_anonymous
   * and sb_switch), so they are separate views.
   */
  @NonNull
  public final SwitchButton sbAnonymous;

  @NonNull
  public final SwitchButton sbSwitch;

  @NonNull
  public final CustomLayoutTitleBar titleBar;

  private ActivityNewPollBinding(@NonNull NewPollRootLayout rootView,
      @NonNull PollOptionsContainerLayout beemNewPollOptionsContainer,
      @NonNull RelativeLayout beemNewPollQuestionContainer, @NonNull EditText beemNewPollQuestionEt,
      @NonNull TextView beemNewPollQuestionNumberCountDown,
      @NonNull SettingItemView beemPollMultipleChoicesSiv,
      @NonNull TextView beemPollOptionsAddTx, @NonNull TextView beemPollOptionsLimitTipTx,
      @NonNull SwitchButton sbAnonymous, @NonNull SwitchButton sbSwitch,
      @NonNull CustomLayoutTitleBar titleBar) {
    this.rootView = rootView;
    this.beemNewPollOptionsContainer = beemNewPollOptionsContainer;
    this.beemNewPollQuestionContainer = beemNewPollQuestionContainer;
    this.beemNewPollQuestionEt = beemNewPollQuestionEt;
    this.beemNewPollQuestionNumberCountDown = beemNewPollQuestionNumberCountDown;
    this.beemPollMultipleChoicesSiv = beemPollMultipleChoicesSiv;
    this.beemPollOptionsAddTx = beemPollOptionsAddTx;
    this.beemPollOptionsLimitTipTx = beemPollOptionsLimitTipTx;
    this.sbAnonymous = sbAnonymous;
    this.sbSwitch = sbSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public NewPollRootLayout getRoot() {
    // Returns the same instance that was passed to bind, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActivityNewPollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_new_poll, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on
      // parent without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPollBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Control leaves this block in one of two ways: by returning a finished binding, or by a break
    // that falls through to the throw with id naming the first lookup that came back null.
    missingId: {
      id = R.id.beem_new_poll_options_container;
      // The generic lookup result is assigned to the declared type, so a view under this id of
      // another class raises ClassCastException here rather than a null.
      PollOptionsContainerLayout beemNewPollOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (beemNewPollOptionsContainer == null) {
        break missingId;
      }

      id = R.id.beem_new_poll_question_container;
      RelativeLayout beemNewPollQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (beemNewPollQuestionContainer == null) {
        break missingId;
      }

      id = R.id.beem_new_poll_question_et;
      EditText beemNewPollQuestionEt = ViewBindings.findChildViewById(rootView, id);
      if (beemNewPollQuestionEt == null) {
        break missingId;
      }

      id = R.id.beem_new_poll_question_number_count_down;
      TextView beemNewPollQuestionNumberCountDown = ViewBindings.findChildViewById(rootView, id);
      if (beemNewPollQuestionNumberCountDown == null) {
        break missingId;
      }

      id = R.id.beem_poll_multiple_choices_siv;
      SettingItemView beemPollMultipleChoicesSiv = ViewBindings.findChildViewById(rootView, id);
      if (beemPollMultipleChoicesSiv == null) {
        break missingId;
      }

      id = R.id.beem_poll_options_add_tx;
      TextView beemPollOptionsAddTx = ViewBindings.findChildViewById(rootView, id);
      if (beemPollOptionsAddTx == null) {
        break missingId;
      }

      id = R.id.beem_poll_options_limit_tip_tx;
      TextView beemPollOptionsLimitTipTx = ViewBindings.findChildViewById(rootView, id);
      if (beemPollOptionsLimitTipTx == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If both sb_anonymous and title_bar are missing,
      // the break at sb_anonymous skips the last two lookups, and only sb_anonymous appears in the
      // message.
      id = R.id.sb_anonymous;
      SwitchButton sbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (sbAnonymous == null) {
        break missingId;
      }

      id = R.id.sb_switch;
      SwitchButton sbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomLayoutTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Root cast to NewPollRootLayout; a root of any other class makes this throw
      // ClassCastException after all lookups have already passed.
      return new ActivityNewPollBinding((NewPollRootLayout) rootView, beemNewPollOptionsContainer,
          beemNewPollQuestionContainer, beemNewPollQuestionEt, beemNewPollQuestionNumberCountDown,
          beemPollMultipleChoicesSiv, beemPollOptionsAddTx, beemPollOptionsLimitTipTx, sbAnonymous,
          sbSwitch, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the full resource name of the missing id appended, for
    // example a name ending in id/beem_poll_options_add_tx.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
