/*
 * Holds direct references to eight child views of a layout whose root is a ConstraintLayout, with
 * no bound values or dirty tracking. Callers get an instance either through inflate, which
 * inflates the layout and then calls bind, or by passing an already inflated root to bind. bind
 * resolves each view by id in a fixed order and fails on the first one absent, so every public
 * field is non-null once an instance exists.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.SearchCardLayout;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.contact.kit.widget.SmoothScrollListView;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BeemContactFragmentContactsChatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomLayoutTitleBar customTitleBar;

    @NonNull
    public final FloatingActionButton fabContacts;

    @NonNull
    public final LinearLayout flContent;

    @NonNull
    public final FrameLayout frameLayoutListContent;

    @NonNull
    public final SmoothScrollListView lvSelectCountry;

    @NonNull
    public final ContactSearchBar searchBar;

    @NonNull
    public final SearchCardLayout searchLayout;

    @NonNull
    public final SideBar sidrbar;

    /**
     * Private so that instances come only from bind, which has already checked every view.
     */
    private BeemContactFragmentContactsChatBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull CustomLayoutTitleBar customTitleBar, @NonNull FloatingActionButton fabContacts,
                                                   @NonNull LinearLayout flContent, @NonNull FrameLayout frameLayoutListContent,
                                                   @NonNull SmoothScrollListView lvSelectCountry, @NonNull ContactSearchBar searchBar,
                                                   @NonNull SearchCardLayout searchLayout, @NonNull SideBar sidrbar) {
        this.rootView = rootView;
        this.customTitleBar = customTitleBar;
        this.fabContacts = fabContacts;
        this.flContent = flContent;
        this.frameLayoutListContent = frameLayoutListContent;
        this.lvSelectCountry = lvSelectCountry;
        this.searchBar = searchBar;
        this.searchLayout = searchLayout;
        this.sidrbar = sidrbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static BeemContactFragmentContactsChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeemContactFragmentContactsChatBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it; attaching is
        // done by hand below, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.beem_contact_fragment_contacts_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeemContactFragmentContactsChatBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends every failed lookup to one shared error path; id always holds
        // the last id tried, which is the missing one.
        missingId:
        {
            id = R.id.custom_title_bar;
            // findChildViewById searches the root's descendants; a view with this id but of
            // another type throws ClassCastException at the assignment.
            CustomLayoutTitleBar customTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (customTitleBar == null) {
                break missingId;
            }

            id = R.id.fab_contacts;
            FloatingActionButton fabContacts = ViewBindings.findChildViewById(rootView, id);
            if (fabContacts == null) {
                break missingId;
            }

            id = R.id.fl_content;
            LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.frame_layout_list_content;
            FrameLayout frameLayoutListContent = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutListContent == null) {
                break missingId;
            }

            id = R.id.lv_select_country;
            SmoothScrollListView lvSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (lvSelectCountry == null) {
                break missingId;
            }

            id = R.id.search_bar;
            ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_layout;
            SearchCardLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.sidrbar;
            SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
            if (sidrbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here, after all eight lookups have passed.
            return new BeemContactFragmentContactsChatBinding((ConstraintLayout) rootView, customTitleBar,
                    fabContacts, flContent, frameLayoutListContent, lvSelectCountry, searchBar,
                    searchLayout, sidrbar);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which the
        // exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
