package com.qualatec.im.conversation.restructure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.restructure.BR;
import com.qualatec.im.conversation.restructure.R;

/**
 * Applies a ReadedInfo to one read row: the member's name, the delivered and read times, and the
 * bottom background on the last row. Dirty bit 0x1 marks a new info value, 0x2 a new
 * isMediaMessage (which no view of the row shows), and 0x4 a full invalidate.
 */
public class ItemRecipientReadedBindingImpl extends ItemRecipientReadedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Binding-array slots of the views found by id. Slot 0 is the layout's root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.delivered_time, 1);
      sViewsWithIds.put(R.id.divider, 2);
      sViewsWithIds.put(R.id.icon, 3);
      sViewsWithIds.put(R.id.icon_layout, 4);
      sViewsWithIds.put(R.id.name, 5);
      sViewsWithIds.put(R.id.read_time, 6);
      sViewsWithIds.put(R.id.root, 7);
      sViewsWithIds.put(R.id.text_flags, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemRecipientReadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemRecipientReadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x4L;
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
          setInfo((com.qualatec.im.conversation.recipient.viewmodel.ReadedInfo) variable);
      }
      else if (BR.isMediaMessage == variableId) {
          setIsMediaMessage((boolean) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setInfo(@Nullable com.qualatec.im.conversation.recipient.viewmodel.ReadedInfo Info) {
      this.mInfo = Info;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.info);
      super.requestRebind();
  }

  @Override
  public void setIsMediaMessage(boolean IsMediaMessage) {
      this.mIsMediaMessage = IsMediaMessage;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.isMediaMessage);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      com.qualatec.im.conversation.recipient.viewmodel.ReadedInfo info = mInfo;
      java.lang.String infoUserInfoName = null;
      java.lang.String infoDeliveredTimeText = null;
      java.lang.String infoReadTimeText = null;
      android.graphics.drawable.Drawable infoIsLastBackground = null;
      boolean infoIsLast = false;

      if ((dirtyFlags & 0x5L) != 0) {
                if (info != null) {
                    // read info.deliveredTimeText, info.readTimeText
                    infoDeliveredTimeText = info.getDeliveredTimeText();
                    infoReadTimeText = info.getReadTimeText();
                    // read info.isLast
                    infoIsLast = info.isLast();
                    // read info.userInfo.name
                    infoUserInfoName = info.getUserInfo().getName();
                }
                infoIsLastBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), infoIsLast ? R.drawable.bg_recipient_bottom : R.drawable.bg_recipient);
      }
      if ((dirtyFlags & 0x5L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredTime, infoDeliveredTimeText);
          androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, infoIsLastBackground);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, infoUserInfoName);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTime, infoReadTimeText);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): isMediaMessage
      flag 2 (0x4L): null
    flag mapping end*/
}
