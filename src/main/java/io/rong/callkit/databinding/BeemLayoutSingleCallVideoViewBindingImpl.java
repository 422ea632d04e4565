/*
 * Concrete binding for the same layout. mapBindings walks the root view and fills a 19-slot array:
 * slot 0 holds the root, and slots 1 to 18 hold the views whose resource IDs are listed in
 * sViewsWithIds. The private constructor passes those slots to the superclass in the order its
 * parameters expect. The layout declares no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings apply nothing. Only the mDirtyFlags bit mask records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package io.rong.callkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.callkit.R;

public class BeemLayoutSingleCallVideoViewBindingImpl extends BeemLayoutSingleCallVideoViewBinding {

  /**
   * Null because the layout includes no other layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array, and the slots must match the indices
    // the private constructor reads. For example, R.id.cmf_small_video maps to 6, and bindings[6]
    // becomes cmfSmallVideo.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar_bg, 1);
    sViewsWithIds.put(R.id.fl_big_video, 2);
    sViewsWithIds.put(R.id.top_bar_view, 3);
    sViewsWithIds.put(R.id.tv_face_track_error, 4);
    sViewsWithIds.put(R.id.tv_gesture_learn_hint, 5);
    sViewsWithIds.put(R.id.cmf_small_video, 6);
    sViewsWithIds.put(R.id.iv_turn_camera, 7);
    sViewsWithIds.put(R.id.view_mask, 8);
    sViewsWithIds.put(R.id.iv_faceunity_beauty_switch, 9);
    sViewsWithIds.put(R.id.iv_faceunity_mask_switch, 10);
    sViewsWithIds.put(R.id.faceunity_mask_switch_container, 11);
    sViewsWithIds.put(R.id.iv_faceunity_gesture_switch, 12);
    sViewsWithIds.put(R.id.view_face_unity_gesture_middle_line, 13);
    sViewsWithIds.put(R.id.iv_faceunity_gesture_learn, 14);
    sViewsWithIds.put(R.id.face_unity_list_layout, 15);
    sViewsWithIds.put(R.id.iv_face_unity_item_list_close, 16);
    sViewsWithIds.put(R.id.rc_face_unity_item_list, 17);
    sViewsWithIds.put(R.id.tv_video_time, 18);
  }

  public BeemLayoutSingleCallVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array size: the root slot plus the 18 ID entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private BeemLayoutSingleCallVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields. bindings[0] is the root ConstraintLayout, passed as
    // singleCallVideoRoot.
    super(bindingComponent, root, 0
      , (io.rong.callkit.view.CallMoveFrameLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (android.widget.FrameLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
      , (io.rong.callkit.faceunity.view.FaceUnityButton) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
      , (io.rong.callkit.faceunity.view.FaceUnityButton) bindings[12]
      , (io.rong.callkit.faceunity.view.FaceUnityButton) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.view.View) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
      , (android.view.View) bindings[13]
      , (android.view.View) bindings[8]
      );
    // Clears any tag on the root view before setRootTag attaches this binding to it, so the
    // binding can later be found from the view.
    this.singleCallVideoRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag bit this binding sets. Any nonzero mask counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to apply, clearing the mask is all a rebind does, and hasPendingBindings then
    // stays false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all 64 bits set, and the constructor's invalidateAll then narrows it to 0x1L.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
