/*
 * Shows groups in two tabs, created and joined, with a ViewPager2 whose pages come from
 * ContactGroupAdapter and whose tab labels are set by a TabLayoutMediator. onCreate sets the
 * layout, builds the views and pager, then gets the activity-scoped ContactGroupViewModel and asks
 * it to load created-group data. The title bar's right button hands this activity to the SDK
 * config's UI provider. onDestroy clears input-method views before the base teardown.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.ContactGroupAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.ContactGroupViewModel;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util5.InputMethodLeakFixer;

import app.hook.SafeInvoker;

import app.contact.ui.ContactManagerServiceImpl;

public class ContactGroupActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public BaseTitleBar titleBar;
    public ContactGroupViewModel viewModel;

    /**
     * Called by the mediator for each tab; the label comes from the adapter's titles array at the
     * same position.
     */
    public static void setTabTitle(ContactGroupAdapter adapter, final TabLayout.Tab tab, int position) {
        tab.setText(adapter.getTitle(position));

    }

    private void initView() {

        titleBar = findViewById(R.id.contact_group_toolbar);
        ((TextView) titleBar.getRightTextBtn()).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        titleBar.setRightBtnClickListener(v -> onRightBtnClick(v));

        tabLayout = findViewById(R.id.tl_groups_header);
        viewPager = findViewById(R.id.vp_groups_pager);
        // The pager keeps no saved state of its own, so after recreation it starts from the
        // freshly built pages.
        viewPager.setSaveEnabled(false);

        // The fragment order must match titles: position 0 is created groups, position 1 is joined
        // groups.
        ArrayList<Fragment> data = new ArrayList<>();

        data.add(new MainContactsGroupCreatedFragment());
        data.add(new MainContactsGroupJoinedFragment());

        String[] titles = {
                this.getString(R.string.created),
                this.getString(R.string.joined),
        };

        ContactGroupAdapter adapter = new ContactGroupAdapter(this, data, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // attach() needs the adapter already set on the pager, so it comes after setAdapter.
        TabLayoutMediator m = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> setTabTitle(adapter, tab, position));

        m.attach();
    }

    private void initViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(ContactGroupViewModel.class);
        viewModel.getCreatedGroupContactData();
    }

    /**
     * Launches this screen from any context through SafeInvoker rather than a direct
     * startActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactGroupActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_activity_contact_group);
        // Views are built before the view model, so the pages exist when created-group loading
        // starts.
        initView();
        initViewModel();
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_contact_group_activity_title_background_color;
    }

    @SensorsDataInstrumented
    public final void onRightBtnClick(View v) {
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().bindActivity(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Input-method views tied to this activity are cleared before the base onDestroy runs.
        InputMethodLeakFixer.clearInputViews(this);
        super.onDestroy();
    }
}
