/*
 * Shows release notes for versions in a RecyclerView, fed by an observer on the view model's
 * LiveData. An empty list swaps the list for empty-state text. initView must run before
 * initViewModel, because the observer writes to the adapter and views that initView creates.
 */
package com.qualatec.im.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.setting.adapter.WhatNewVersionAdapter;
import com.qualatec.im.setting.viewmodel.WhatNewVersionViewModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import app.hook.SafeInvoker;

public class WhatNewVersionActivity extends BaseActivity {
    public TextView emptyTextView;
    public RelativeLayout emptyLayout;
    public RecyclerView recyclerView;
    public WhatNewVersionAdapter adapter;

    /**
     * Null data leaves the screen unchanged. An empty list shows the empty layout, and a non-empty
     * list shows the RecyclerView. The adapter gets the list in both cases, so an empty result
     * clears any earlier rows.
     */
    private void showVersionList(Resource resource) {
        List versionList = (List) resource.data;
        if (versionList != null) {
            if (versionList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTextView.setText(R.string.app_no_content);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                emptyTextView.setText("");
                recyclerView.setVisibility(View.VISIBLE);
            }
            adapter.setVersions((ArrayList) versionList);
        }
    }


    private void initView() {
        emptyLayout = findViewById(R.id.rl_no_search_found);
        emptyTextView = findViewById(R.id.tv_no_search_found);
        recyclerView = findViewById(R.id.rv_contact_list);
        adapter = new WhatNewVersionAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this));
        recyclerView.setAdapter(adapter);

        // Clicks go to a handler that does nothing.
        adapter.setOnItemClickListener((view, index) -> onVersionItemClick(view, index));
    }

    public static void onVersionItemClick(View view, int index) {
        // Item clicks are ignored.
    }


    private void initViewModel() {
        // Built directly by the factory instead of through ViewModelProvider.get, so each onCreate
        // gets a new instance that is not kept across configuration changes.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        WhatNewVersionViewModel viewModel = factory.create(WhatNewVersionViewModel.class);
        viewModel.getWhatNewVersion().observe(this, this::showVersionList);
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WhatNewVersionActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_new_version);
        initView();
        initViewModel();
    }
}
