/*
 * Binds the views of the fragment_select_member_default layout to typed, final fields so callers
 * reach them without doing their own lookups. Either inflate overload loads the layout and hands
 * its root to bind. bind searches the tree for 32 child ids in a fixed order and passes every
 * found view, together with the root cast to ConstraintLayout, to the private constructor. If any
 * id is absent, bind throws instead of returning, so an instance exists only when every field
 * holds a view. The instance keeps no other state; callers read the public fields and call getRoot
 * to get back the root that was inflated or passed in.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.ObservableScrollView;

/**
 * Implements ViewBinding so code that accepts any binding can get the root through getRoot. Every
 * field is final and set once by the private constructor, whose sole caller is bind, so the set of
 * views is fixed for the life of the instance. To target a different view tree, make a new inflate
 * or bind call.
 */
public final class FragmentSelectMemberDefaultBinding implements ViewBinding {
    /**
     * Most views come in pairs: a name, and the same name ending in Stop, each bound to its own
     * id. The pairs (dept1, dept2, group org, select all, container, org and dept, person road,
     * org title, org to, root dir and others) are separate view objects, so changing one member of
     * a pair leaves the other untouched.
     */
    @NonNull
    public final ImageView imvMdDept1;
    @NonNull
    public final ImageView imvMdDept1Stop;
    @NonNull
    public final ImageView imvMdDept2;
    @NonNull
    public final ImageView imvMdDept2Stop;
    /**
     * One of four views with no Stop counterpart; the others are layoutGroupExContacts,
     * lvGroupPersons and svGroupPersons.
     */
    @NonNull
    public final ImageView ivGroupExContacts;
    @NonNull
    public final ImageView ivGroupOrg;
    @NonNull
    public final ImageView ivGroupOrgStop;
    /**
     * Typed as CheckBox although its name starts with iv, so its checked state can be read and set
     * directly. bind casts the found view to CheckBox, and a view of another class under this id
     * would make that cast fail with ClassCastException.
     */
    @NonNull
    public final CheckBox ivGroupSelectAll;
    @NonNull
    public final CheckBox ivGroupSelectAllStop;
    /**
     * The ConstraintLayout fields are containers inside the root, not the root itself. bind casts
     * each one to ConstraintLayout, so the layout must declare those ids on ConstraintLayout
     * elements or a subclass.
     */
    @NonNull
    public final ConstraintLayout layoutGroupContainer;
    @NonNull
    public final ConstraintLayout layoutGroupContainerStop;
    @NonNull
    public final ConstraintLayout layoutGroupExContacts;
    @NonNull
    public final ConstraintLayout layoutGroupOrg;
    @NonNull
    public final ConstraintLayout layoutGroupOrgAndDept;
    @NonNull
    public final ConstraintLayout layoutGroupOrgAndDeptStop;
    @NonNull
    public final ConstraintLayout layoutGroupOrgStop;
    @NonNull
    public final ConstraintLayout layoutGroupPersonRoad;
    @NonNull
    public final ConstraintLayout layoutGroupPersonRoadStop;
    @NonNull
    public final ConstraintLayout layoutGroupSelectAll;
    @NonNull
    public final ConstraintLayout layoutGroupSelectAllStop;
    @NonNull
    public final ConstraintLayout layoutOrgDept1;
    @NonNull
    public final ConstraintLayout layoutOrgDept1Stop;
    @NonNull
    public final ConstraintLayout layoutOrgDept2;
    @NonNull
    public final ConstraintLayout layoutOrgDept2Stop;
    /**
     * Bound as a RecyclerView despite the lv prefix. It has no Stop twin, and bind looks it up
     * right before svGroupPersons.
     */
    @NonNull
    public final RecyclerView lvGroupPersons;
    /**
     * Private, unlike the child views, and exposed only through getRoot. It is the view passed to
     * bind rather than a child found by id, so no id lookup checks it; only the cast in bind does.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed with the project's ObservableScrollView from the widget package, so the cast in bind
     * needs that class, or a subclass, in the layout under sv_group_persons.
     */
    @NonNull
    public final ObservableScrollView svGroupPersons;
    @NonNull
    public final TextView tvGroupOrgTitle;
    @NonNull
    public final TextView tvGroupOrgTitleStop;
    /**
     * Declared as ImageView even though the tv prefix elsewhere marks TextViews. Code that treats
     * it as text will not compile against this field type.
     */
    @NonNull
    public final ImageView tvGroupOrgTo;
    @NonNull
    public final ImageView tvGroupOrgToStop;
    /**
     * tvGroupRootDir and its Stop twin are the last ids bind checks, so a layout missing only
     * these still runs all 30 earlier lookups before failing.
     */
    @NonNull
    public final TextView tvGroupRootDir;
    @NonNull
    public final TextView tvGroupRootDirStop;

    /**
     * Takes the root first, then the 32 child views in the same alphabetical id order bind uses.
     * Arguments are positional, so adding or removing a view means changing the parameter list,
     * the assignments and the call in bind together. Keep neighbouring views of the same type in
     * the right slots, since swapping two ImageView arguments would still compile.
     */
    private FragmentSelectMemberDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvMdDept1, @NonNull ImageView imvMdDept1Stop, @NonNull ImageView imvMdDept2, @NonNull ImageView imvMdDept2Stop, @NonNull ImageView ivGroupExContacts, @NonNull ImageView ivGroupOrg, @NonNull ImageView ivGroupOrgStop, @NonNull CheckBox ivGroupSelectAll, @NonNull CheckBox ivGroupSelectAllStop, @NonNull ConstraintLayout layoutGroupContainer, @NonNull ConstraintLayout layoutGroupContainerStop, @NonNull ConstraintLayout layoutGroupExContacts, @NonNull ConstraintLayout layoutGroupOrg, @NonNull ConstraintLayout layoutGroupOrgAndDept, @NonNull ConstraintLayout layoutGroupOrgAndDeptStop, @NonNull ConstraintLayout layoutGroupOrgStop, @NonNull ConstraintLayout layoutGroupPersonRoad, @NonNull ConstraintLayout layoutGroupPersonRoadStop, @NonNull ConstraintLayout layoutGroupSelectAll, @NonNull ConstraintLayout layoutGroupSelectAllStop, @NonNull ConstraintLayout layoutOrgDept1, @NonNull ConstraintLayout layoutOrgDept1Stop, @NonNull ConstraintLayout layoutOrgDept2, @NonNull ConstraintLayout layoutOrgDept2Stop, @NonNull RecyclerView lvGroupPersons, @NonNull ObservableScrollView svGroupPersons, @NonNull TextView tvGroupOrgTitle, @NonNull TextView tvGroupOrgTitleStop, @NonNull ImageView tvGroupOrgTo, @NonNull ImageView tvGroupOrgToStop, @NonNull TextView tvGroupRootDir, @NonNull TextView tvGroupRootDirStop) {
        this.rootView = rootView;
        this.imvMdDept1 = imvMdDept1;
        this.imvMdDept1Stop = imvMdDept1Stop;
        this.imvMdDept2 = imvMdDept2;
        this.imvMdDept2Stop = imvMdDept2Stop;
        this.ivGroupExContacts = ivGroupExContacts;
        this.ivGroupOrg = ivGroupOrg;
        this.ivGroupOrgStop = ivGroupOrgStop;
        this.ivGroupSelectAll = ivGroupSelectAll;
        this.ivGroupSelectAllStop = ivGroupSelectAllStop;
        this.layoutGroupContainer = layoutGroupContainer;
        this.layoutGroupContainerStop = layoutGroupContainerStop;
        this.layoutGroupExContacts = layoutGroupExContacts;
        this.layoutGroupOrg = layoutGroupOrg;
        this.layoutGroupOrgAndDept = layoutGroupOrgAndDept;
        this.layoutGroupOrgAndDeptStop = layoutGroupOrgAndDeptStop;
        this.layoutGroupOrgStop = layoutGroupOrgStop;
        this.layoutGroupPersonRoad = layoutGroupPersonRoad;
        this.layoutGroupPersonRoadStop = layoutGroupPersonRoadStop;
        this.layoutGroupSelectAll = layoutGroupSelectAll;
        this.layoutGroupSelectAllStop = layoutGroupSelectAllStop;
        this.layoutOrgDept1 = layoutOrgDept1;
        this.layoutOrgDept1Stop = layoutOrgDept1Stop;
        this.layoutOrgDept2 = layoutOrgDept2;
        this.layoutOrgDept2Stop = layoutOrgDept2Stop;
        this.lvGroupPersons = lvGroupPersons;
        this.svGroupPersons = svGroupPersons;
        this.tvGroupOrgTitle = tvGroupOrgTitle;
        this.tvGroupOrgTitleStop = tvGroupOrgTitleStop;
        this.tvGroupOrgTo = tvGroupOrgTo;
        this.tvGroupOrgToStop = tvGroupOrgToStop;
        this.tvGroupRootDir = tvGroupRootDir;
        this.tvGroupRootDirStop = tvGroupRootDirStop;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * root as a ConstraintLayout without casting. It returns the same object on every call.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. The root is
     * inflated without parent-derived layout parameters and is left detached for the caller to
     * add.
     */
    @NonNull
    public static FragmentSelectMemberDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a fresh view tree on each call and returns a binding for it. When attachToParent is
     * true, viewGroup must be non-null, because the root is added to it directly.
     */
    @NonNull
    public static FragmentSelectMemberDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching is requested, so inflate returns the
        // layout's own root rather than the parent. viewGroup, when non-null, still supplies
        // layout parameters to the root.
        View root = layoutInflater.inflate(R.layout.fragment_select_member_default, viewGroup, false);
        // Attaching here, after inflation, keeps root pointing at the inflated root, which bind
        // needs to cast to ConstraintLayout. Inflating with attachToRoot true would return the
        // parent instead.
        if (attachToParent) {
            // addView appends the root as the last child of viewGroup and keeps the layout
            // parameters set during inflation.
            viewGroup.addView(root);
        }
        // A missing id in the inflated layout surfaces from bind as a NullPointerException, and by
        // then the root may already have been added to viewGroup.
        return bind(root);
    }

    /**
     * Works on a view that already exists, such as a root inflated elsewhere. view must be a
     * ConstraintLayout, since the final step casts it, and each of the 32 ids must resolve to a
     * descendant of the expected class.
     */
    @NonNull
    public static FragmentSelectMemberDefaultBinding bind(@NonNull View view) {
        // id always holds the identifier of the lookup being tried. When a lookup returns null and
        // control drops out of the nesting, the exception below therefore names exactly that id.
        int id = R.id.imv_md_dept1;
        // ViewBindings.findChildViewById searches the children of view, so an id set on the root
        // itself is not matched. Finding nothing returns null rather than throwing.
        ImageView imvMdDept1 = (ImageView) ViewBindings.findChildViewById(view, id);
        // Each check guards the next lookup. On null, no further ids are searched and the method
        // falls through to the throw, so only the first missing id is ever reported.
        if (imvMdDept1 != null) {
            id = R.id.imv_md_dept1_stop;
            ImageView imvMdDept1Stop = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imvMdDept1Stop != null) {
                id = R.id.imv_md_dept2;
                ImageView imvMdDept2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imvMdDept2 != null) {
                    id = R.id.imv_md_dept2_stop;
                    ImageView imvMdDept2Stop = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imvMdDept2Stop != null) {
                        id = R.id.iv_group_ex_contacts;
                        ImageView ivGroupExContacts = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivGroupExContacts != null) {
                            id = R.id.iv_group_org;
                            ImageView ivGroupOrg = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivGroupOrg != null) {
                                id = R.id.iv_group_org_stop;
                                ImageView ivGroupOrgStop = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivGroupOrgStop != null) {
                                    id = R.id.iv_group_select_all;
                                    CheckBox ivGroupSelectAll = (CheckBox) ViewBindings.findChildViewById(view, id);
                                    if (ivGroupSelectAll != null) {
                                        id = R.id.iv_group_select_all_stop;
                                        CheckBox ivGroupSelectAllStop = (CheckBox) ViewBindings.findChildViewById(view, id);
                                        if (ivGroupSelectAllStop != null) {
                                            id = R.id.layout_group_container;
                                            ConstraintLayout layoutGroupContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (layoutGroupContainer != null) {
                                                id = R.id.layout_group_container_stop;
                                                ConstraintLayout layoutGroupContainerStop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (layoutGroupContainerStop != null) {
                                                    id = R.id.layout_group_ex_contacts;
                                                    ConstraintLayout layoutGroupExContacts = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (layoutGroupExContacts != null) {
                                                        id = R.id.layout_group_org;
                                                        ConstraintLayout layoutGroupOrg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (layoutGroupOrg != null) {
                                                            id = R.id.layout_group_org_and_dept;
                                                            ConstraintLayout layoutGroupOrgAndDept = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (layoutGroupOrgAndDept != null) {
                                                                id = R.id.layout_group_org_and_dept_stop;
                                                                ConstraintLayout layoutGroupOrgAndDeptStop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                if (layoutGroupOrgAndDeptStop != null) {
                                                                    // layout_group_org_stop is looked up after both
                                                                    // org_and_dept ids because the order is alphabetical
                                                                    // by id name, where _and sorts before _stop. The
                                                                    // order only affects which id is reported when
                                                                    // several are missing.
                                                                    id = R.id.layout_group_org_stop;
                                                                    ConstraintLayout layoutGroupOrgStop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (layoutGroupOrgStop != null) {
                                                                        id = R.id.layout_group_person_road;
                                                                        ConstraintLayout layoutGroupPersonRoad = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (layoutGroupPersonRoad != null) {
                                                                            id = R.id.layout_group_person_road_stop;
                                                                            ConstraintLayout layoutGroupPersonRoadStop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (layoutGroupPersonRoadStop != null) {
                                                                                id = R.id.layout_group_select_all;
                                                                                ConstraintLayout layoutGroupSelectAll = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (layoutGroupSelectAll != null) {
                                                                                    id = R.id.layout_group_select_all_stop;
                                                                                    ConstraintLayout layoutGroupSelectAllStop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (layoutGroupSelectAllStop != null) {
                                                                                        id = R.id.layout_org_dept1;
                                                                                        ConstraintLayout layoutOrgDept1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (layoutOrgDept1 != null) {
                                                                                            id = R.id.layout_org_dept1_stop;
                                                                                            ConstraintLayout layoutOrgDept1Stop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (layoutOrgDept1Stop != null) {
                                                                                                id = R.id.layout_org_dept2;
                                                                                                ConstraintLayout layoutOrgDept2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (layoutOrgDept2 != null) {
                                                                                                    id = R.id.layout_org_dept2_stop;
                                                                                                    ConstraintLayout layoutOrgDept2Stop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (layoutOrgDept2Stop != null) {
                                                                                                        id = R.id.lv_group_persons;
                                                                                                        RecyclerView lvGroupPersons = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (lvGroupPersons != null) {
                                                                                                            id = R.id.sv_group_persons;
                                                                                                            ObservableScrollView svGroupPersons = (ObservableScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (svGroupPersons != null) {
                                                                                                                id = R.id.tv_group_org_title;
                                                                                                                TextView tvGroupOrgTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvGroupOrgTitle != null) {
                                                                                                                    id = R.id.tv_group_org_title_stop;
                                                                                                                    TextView tvGroupOrgTitleStop = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvGroupOrgTitleStop != null) {
                                                                                                                        // tv_group_org_to is cast to ImageView to match its
                                                                                                                        // field, so a TextView under this id fails the cast
                                                                                                                        // with ClassCastException instead of returning null.
                                                                                                                        id = R.id.tv_group_org_to;
                                                                                                                        ImageView tvGroupOrgTo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvGroupOrgTo != null) {
                                                                                                                            id = R.id.tv_group_org_to_stop;
                                                                                                                            ImageView tvGroupOrgToStop = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvGroupOrgToStop != null) {
                                                                                                                                id = R.id.tv_group_root_dir;
                                                                                                                                TextView tvGroupRootDir = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvGroupRootDir != null) {
                                                                                                                                    id = R.id.tv_group_root_dir_stop;
                                                                                                                                    TextView tvGroupRootDirStop = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvGroupRootDirStop != null) {
                                                                                                                                        // Reached only when all 32 lookups succeeded, which
                                                                                                                                        // is why every public field can be marked NonNull.
                                                                                                                                        // The root cast throws ClassCastException if view is
                                                                                                                                        // some other kind of view.
                                                                                                                                        return new FragmentSelectMemberDefaultBinding((ConstraintLayout) view, imvMdDept1, imvMdDept1Stop, imvMdDept2, imvMdDept2Stop, ivGroupExContacts, ivGroupOrg, ivGroupOrgStop, ivGroupSelectAll, ivGroupSelectAllStop, layoutGroupContainer, layoutGroupContainerStop, layoutGroupExContacts, layoutGroupOrg, layoutGroupOrgAndDept, layoutGroupOrgAndDeptStop, layoutGroupOrgStop, layoutGroupPersonRoad, layoutGroupPersonRoadStop, layoutGroupSelectAll, layoutGroupSelectAllStop, layoutOrgDept1, layoutOrgDept1Stop, layoutOrgDept2, layoutOrgDept2Stop, lvGroupPersons, svGroupPersons, tvGroupOrgTitle, tvGroupOrgTitleStop, tvGroupOrgTo, tvGroupOrgToStop, tvGroupRootDir, tvGroupRootDirStop);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if imv_md_dept1 and imv_md_dept1_stop are found but imv_md_dept2 is not, id
        // still holds R.id.imv_md_dept2 here. getResourceName turns it into the full
        // package:type/entry name for the message, ending in id/imv_md_dept2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
