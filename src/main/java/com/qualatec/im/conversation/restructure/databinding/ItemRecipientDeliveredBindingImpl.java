/*
 * Implements the delivered-row binding. It maps the inflated row into a six-slot array and copies
 * the slots into typed fields. It pushes DeliveredInfo values into two text views and the root
 * background whenever the dirty flags say a rebind is due. setInfo and invalidateAll raise bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * atomically, reads the info once and writes all three targets together. No observable fields are
 * tracked, so changes inside an existing DeliveredInfo show only after setInfo or invalidateAll is
 * called again.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.restructure.BR;
import com.qualatec.im.conversation.restructure.R;

public class ItemRecipientDeliveredBindingImpl extends ItemRecipientDeliveredBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // Ids for views with no binding expressions get slots 3 to 5. Slots 0 to 2 (root, name,
      // delivered time) are filled by mapBindings from the layout's binding tags.
      sViewsWithIds.put(R.id.icon_layout, 3);
      sViewsWithIds.put(R.id.icon, 4);
      sViewsWithIds.put(R.id.divider, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRecipientDeliveredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots: indices 0 through 5, matching the casts in the private constructor below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemRecipientDeliveredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, leaving
        // the tags free for other use.
        this.deliveredTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
      setRootTag(root);
      // Marks everything dirty and schedules the first bind, so a row shows consistent content
      // even before setInfo is called.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Uses bit 0x2, which executeBindings treats like an info change because it tests
              // the mask 0x3.
              mDirtyFlags = 0x2L;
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
      if (BR.info == variableId) {
          // The cast throws ClassCastException if a non-DeliveredInfo object is passed for the
          // info variable id.
          setInfo((com.qualatec.im.conversation.recipient.viewmodel.DeliveredInfo) variable);
      }
      else {
          // Unknown variable ids are ignored and reported by returning false.
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setInfo(@Nullable com.qualatec.im.conversation.recipient.viewmodel.DeliveredInfo Info) {
      this.mInfo = Info;
      synchronized(this) {
          // Sets bit 0x1 under the same lock that executeBindings uses, so a change made during a
          // bind is kept for the next pass rather than lost.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.info);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false because no observable fields are registered (local field count is 0).
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Snapshot-and-clear under the lock; anything marked dirty after this point triggers a
          // later rebind.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      String androidTextDeliveredInfoDeliveredTime = null;
      com.qualatec.im.conversation.recipient.viewmodel.DeliveredInfo info = mInfo;
      java.lang.String androidTextMemberProfileA = null;
      android.graphics.drawable.Drawable androidxAppCompatApImarToLeftDrawableLayoutMboundView0ContextDrawable = null;
      com.qualatec.im.conversation.recipient.viewmodel.MemberProfile infoMemberProfile = null;
      boolean infoReadFinish = false;

      if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, both texts are set to null and isLast stays false, so the
                // plain bg_recipient background is used.
                if (info != null) {
                    // read info.deliveredTimeText
                    androidTextDeliveredInfoDeliveredTime = info.getDeliveredTimeText();
                    // read info.userInfo
                    infoMemberProfile = info.getUserInfo();
                    // read info.isLast
                    infoReadFinish = info.isLast();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(infoReadFinish) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }



                        // The last row gets the bg_recipient_bottom background, every other row
                        // gets bg_recipient. For example, isLast true selects bg_recipient_bottom.
                        // The drawable is resolved with the row root's context so that theme
                        // attributes apply.
                        androidxAppCompatApImarToLeftDrawableLayoutMboundView0ContextDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), infoReadFinish ? R.drawable.bg_recipient_bottom : R.drawable.bg_recipient);


                // A missing user profile leaves the name text null while the delivered time is
                // still shown.
                if (infoMemberProfile != null) {
                    // read info.userInfo.name
                    androidTextMemberProfileA = infoMemberProfile.getName();
                }
      }
      if ((dirtyFlags & 0x3L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredTime, androidTextDeliveredInfoDeliveredTime);
          androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppCompatApImarToLeftDrawableLayoutMboundView0ContextDrawable);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, androidTextMemberProfileA);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): null
      flag 2 (0x4L): info.isLast ? @drawable/bg_recipient_bottom : @drawable/bg_recipient
      flag 3 (0x8L): info.isLast ? @drawable/bg_recipient_bottom : @drawable/bg_recipient
    flag mapping end*/
}
