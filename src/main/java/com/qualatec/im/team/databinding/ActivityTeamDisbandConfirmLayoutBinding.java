/*
 * Gives typed access to the activity_team_disband_confirm_layout view tree: a title bar, a scroll
 * view, a name input field, two description containers, a nested ConstraintLayout and seven
 * TextViews. inflate creates the layout and passes its root to bind. bind looks up the children by
 * id in a fixed sequence and stops at the first absent one. Success yields an instance in which
 * every field is non-null. The fields rootView and rootLayout always refer to the same object,
 * because rootLayout is taken from the root itself rather than looked up.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityTeamDisbandConfirmLayoutBinding implements ViewBinding {
  /**
   * This field holds the same object as rootLayout; both come from the single rootView passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is found by id under the root and is distinct from rootLayout, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clTeamActionView;

  /**
   * The lookup result is assigned straight to AppCompatEditText, so the layout element behind this
   * id must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatEditText editTextNameInput;

  @NonNull
  public final LinearLayout layoutDescContainer1;

  @NonNull
  public final LinearLayout layoutDescContainer2;

  /**
   * Unlike every other public field, this one has no id lookup; bind fills it by casting rootView,
   * so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView svTeamView;

  @NonNull
  public final BaseTitleBar teamDisbandConfirmToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvDisbandAgain;

  @NonNull
  public final TextView tvInputErrorText;

  @NonNull
  public final TextView tvTeamDisbandText1;

  @NonNull
  public final TextView tvTeamDisbandText2;

  @NonNull
  public final TextView tvTeamNameText;

  /**
   * The parameter order must match the call in bind. Ten parameters share a type with a neighbour,
   * either TextView, LinearLayout or ConstraintLayout, and a swapped pair would still compile.
   */
  private ActivityTeamDisbandConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTeamActionView, @NonNull AppCompatEditText editTextNameInput,
      @NonNull LinearLayout layoutDescContainer1, @NonNull LinearLayout layoutDescContainer2,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView svTeamView,
      @NonNull BaseTitleBar teamDisbandConfirmToolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvDescText, @NonNull TextView tvDisbandAgain,
      @NonNull TextView tvInputErrorText, @NonNull TextView tvTeamDisbandText1,
      @NonNull TextView tvTeamDisbandText2, @NonNull TextView tvTeamNameText) {
    this.rootView = rootView;
    this.clTeamActionView = clTeamActionView;
    this.editTextNameInput = editTextNameInput;
    this.layoutDescContainer1 = layoutDescContainer1;
    this.layoutDescContainer2 = layoutDescContainer2;
    this.rootLayout = rootLayout;
    this.svTeamView = svTeamView;
    this.teamDisbandConfirmToolbar = teamDisbandConfirmToolbar;
    this.tvCancel = tvCancel;
    this.tvDescText = tvDescText;
    this.tvDisbandAgain = tvDisbandAgain;
    this.tvInputErrorText = tvInputErrorText;
    this.tvTeamDisbandText1 = tvTeamDisbandText1;
    this.tvTeamDisbandText2 = tvTeamDisbandText2;
    this.tvTeamNameText = tvTeamNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDisbandConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the caller to attach the root, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDisbandConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the return value is the layout root, not the parent; attaching
    // is done below, only on request.
    View root = inflater.inflate(R.layout.activity_team_disband_confirm_layout, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDisbandConfirmLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Lookups run in the order listed, so the error names whichever missing id comes first in that
    // order.
    missingId: {
      id = R.id.cl_team_action_view;
      ConstraintLayout clTeamActionView = ViewBindings.findChildViewById(rootView, id);
      if (clTeamActionView == null) {
        break missingId;
      }

      id = R.id.edit_text_name_input;
      AppCompatEditText editTextNameInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameInput == null) {
        break missingId;
      }

      id = R.id.layout_desc_container1;
      LinearLayout layoutDescContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescContainer1 == null) {
        break missingId;
      }

      id = R.id.layout_desc_container2;
      LinearLayout layoutDescContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescContainer2 == null) {
        break missingId;
      }

      // The root is cast here, before the lookups that follow. A non-ConstraintLayout root
      // therefore throws ClassCastException at this line only if the four earlier views were
      // found. If one of them is missing, the NullPointerException for that view wins.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is reassigned only for views that are looked up, so after the cast above it still holds
      // layout_desc_container2 until this line.
      id = R.id.sv_team_view;
      ScrollView svTeamView = ViewBindings.findChildViewById(rootView, id);
      if (svTeamView == null) {
        break missingId;
      }

      id = R.id.team_disband_confirm_toolbar;
      BaseTitleBar teamDisbandConfirmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamDisbandConfirmToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView tvDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_disband_again;
      TextView tvDisbandAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbandAgain == null) {
        break missingId;
      }

      id = R.id.tv_input_error_text;
      TextView tvInputErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputErrorText == null) {
        break missingId;
      }

      id = R.id.tv_team_disband_text1;
      TextView tvTeamDisbandText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDisbandText1 == null) {
        break missingId;
      }

      id = R.id.tv_team_disband_text2;
      TextView tvTeamDisbandText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDisbandText2 == null) {
        break missingId;
      }

      id = R.id.tv_team_name_text;
      TextView tvTeamNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast has already succeeded at
      // the rootLayout line above.
      return new ActivityTeamDisbandConfirmLayoutBinding((ConstraintLayout) rootView,
          clTeamActionView, editTextNameInput, layoutDescContainer1, layoutDescContainer2, rootLayout,
          svTeamView, teamDisbandConfirmToolbar, tvCancel, tvDescText, tvDisbandAgain,
          tvInputErrorText, tvTeamDisbandText1, tvTeamDisbandText2, tvTeamNameText);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_team_name_text shows
    // its id entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
