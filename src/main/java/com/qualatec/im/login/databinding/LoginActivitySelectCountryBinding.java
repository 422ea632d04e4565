/*
 * Gives typed, final references to four required children of
 * R.layout.login_activity_select_country: a ListView, a SearchBar, an ImageView and a SideBar,
 * under a LinearLayout root. Callers either use inflate, which inflates the layout and passes its
 * root to bind, or call bind on an existing root. bind finds the children in a fixed order and
 * calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;
import com.qualatec.im.widget.search.SearchBar;
import com.qualatec.protocol.widget.SideBar;

public final class LoginActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSelectCountry;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ImageView searchCountryClose;

  @NonNull
  public final SideBar sidrbar;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private LoginActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSelectCountry, @NonNull SearchBar searchBar,
      @NonNull ImageView searchCountryClose, @NonNull SideBar sidrbar) {
    this.rootView = rootView;
    this.lvSelectCountry = lvSelectCountry;
    this.searchBar = searchBar;
    this.searchCountryClose = searchCountryClose;
    this.sidrbar = sidrbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Because ids are checked in this order, a layout lacking both search_bar and sidrbar fails
    // with a message naming search_bar.
    missingId: {
      id = R.id.lv_select_country;
      ListView lvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectCountry == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_country_close;
      // A view with this id but a different class throws ClassCastException at this assignment
      // rather than the missing-view error.
      ImageView searchCountryClose = ViewBindings.findChildViewById(rootView, id);
      if (searchCountryClose == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      return new LoginActivitySelectCountryBinding((LinearLayout) rootView, lvSelectCountry,
          searchBar, searchCountryClose, sidrbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
