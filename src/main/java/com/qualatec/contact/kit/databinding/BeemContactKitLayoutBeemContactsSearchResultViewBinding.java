/*
 * Declares the data-binding surface for a contacts search result view: an empty-state image and
 * label, a loading image, a RecyclerView inside a SmartRefreshLayout, and a bindable result count.
 * The class is abstract, so a concrete subclass must supply setSearchResultCount, while the getter
 * reads the shared protected field. The static overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those in turn call
 * ViewDataBinding's internal inflate or bind with this layout's resource ID.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Extends ViewDataBinding instead of ViewBinding, so expressions such as the result count can be
 * tied into the layout's variables.
 */
public abstract class BeemContactKitLayoutBeemContactsSearchResultViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final ImageView lavLoading;

  @NonNull
  public final ConstraintLayout rootSearch;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final TextView tvNoSearchFound;

  @Bindable
  protected int mSearchResultCount;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * child views the caller has already resolved.
   */
  public BeemContactKitLayoutBeemContactsSearchResultViewBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivNoSearchFound, ImageView lavLoading,
      ConstraintLayout rootSearch, RecyclerView rvSearchList, SmartRefreshLayout srlView,
      TextView tvNoSearchFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoSearchFound = ivNoSearchFound;
    this.lavLoading = lavLoading;
    this.rootSearch = rootSearch;
    this.rvSearchList = rvSearchList;
    this.srlView = srlView;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  /**
   * The implementation lives in a concrete subclass; getSearchResultCount returns whatever that
   * setter last stored, starting at 0.
   */
  public abstract void setSearchResultCount(int searchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  @NonNull
  public static BeemContactKitLayoutBeemContactsSearchResultViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers that have no component can still use the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactKitLayoutBeemContactsSearchResultViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BeemContactKitLayoutBeemContactsSearchResultViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemContactKitLayoutBeemContactsSearchResultViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<BeemContactKitLayoutBeemContactsSearchResultViewBinding>inflateInternal(inflater, R.layout.beem_contact_kit_layout_beem_contacts_search_result_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemContactKitLayoutBeemContactsSearchResultViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above but with no parent and no attachment, so the root gets no parent layout
    // params.
    return ViewDataBinding.<BeemContactKitLayoutBeemContactsSearchResultViewBinding>inflateInternal(inflater, R.layout.beem_contact_kit_layout_beem_contacts_search_result_view, null, false, component);
  }

  @Deprecated
  public static BeemContactKitLayoutBeemContactsSearchResultViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the given layout ID; the cast narrows it
    // to this type.
    return (BeemContactKitLayoutBeemContactsSearchResultViewBinding)bind(component, view, R.layout.beem_contact_kit_layout_beem_contacts_search_result_view);
  }
}
