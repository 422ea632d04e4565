/*
 * Shows the list of users the current user has blocked and lets them unblock each one. onCreate
 * builds the unblock listener first, then the views and adapter that take it, then the view model.
 * The view model publishes blocked ids, and for each non-empty id list the activity loads the
 * matching profiles from the database. It then sorts them against the id order and hands them to
 * the adapter. Unblocking goes through the chat manager, and the adapter row is removed only when
 * that request finishes with state 1 and a non-null value. Both observers are registered with
 * observeForever, so they are not bound to this activity's lifecycle.
 */
package com.qualatec.im.privacy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.main.R;
import com.qualatec.im.privacy.adapter.BlocklistAdapper;
import com.qualatec.im.privacy.viewmodel.BlockListViewModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import blocklist.BlockRemoveUserReq;

import app.hook.SafeInvoker;

import imservice.ImManagerProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ToastUtils;

public class BlocklistActivity extends BaseActivity {

    private BlocklistAdapper adapter;
    /**
     * Must be set before initView runs, because the adapter receives it at construction time.
     */
    private UnBlockListener listener;
    private BlockListViewModel blockListViewModel ;
    private TextView ivEmptyBlocklist;
    private ProgressBar pbLoadBlocklist;
    private ConstraintLayout blockMembersContainer;

    public interface UnBlockListener {

        /**
         * 点击了"解除屏蔽"按钮
         *
         * @param target 解除屏蔽用户
         */
        void unBlockClick(String target, int pos);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_list);
        // initListener must run before initView, or the adapter would be built with a null
        // listener. initViewModel runs last because its observers touch the views and adapter
        // created in initView.
        initListener();
        initView();
        initViewModel();
    }

    private void initViewModel() {
        // Built straight from the factory rather than through a ViewModelProvider tied to this
        // activity, so the instance is not kept in the activity's ViewModelStore and is not reused
        // after a configuration change.
        blockListViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()).create(BlockListViewModel.class);
        // The fetched ids arrive through getBlockUserIds, observed just below.
        blockListViewModel.requestBlockList();
        blockListViewModel.getBlockUserIds().observeForever( (List<String> dbUserIds) -> {
            // A null emission is ignored, so the views keep whatever state they already show.
            if (dbUserIds == null) {
                return;
            }
            if (dbUserIds.size() > 0) {
                ivEmptyBlocklist.setVisibility(View.GONE);
                blockMembersContainer.setVisibility(View.VISIBLE);
                // The spinner stays visible until the profile query emits.
                pbLoadBlocklist.setVisibility(View.VISIBLE);
                // Each emission of ids registers a further observer on a new profile query.
                blockListViewModel.requestBlockUserListFromDb(dbUserIds).observeForever((List<ProfileInfo> dbProfileInfos) -> {
                    pbLoadBlocklist.setVisibility(View.GONE);
                    if (dbProfileInfos != null && dbProfileInfos.size() > 0) {
                        // Order profiles by the reverse of their position in the blocked id list
                        Map<String, Integer> stringIntegerMap = new HashMap<>(dbUserIds.size());
                        int index = 0;
                        for (String id : dbUserIds) {
                            stringIntegerMap.put(id, index);
                            index += 1;
                        }
                        // For example, ids [a, b, c] map to a=0, b=1, c=2. The comparator returns
                        // o2Index minus o1Index, so the profiles end up ordered c, b, a.
                        Collections.sort(dbProfileInfos, (profileInfo, profileInfo2) -> {
                            // Every profile's user id must be in the map; otherwise get returns
                            // null and unboxing it throws a NullPointerException.
                            int o1Index = stringIntegerMap.get(profileInfo.getUserId());
                            int o2Index = stringIntegerMap.get(profileInfo2.getUserId());
                            return o2Index - o1Index;
                        });
                        adapter.setList(dbProfileInfos);
                    } else {
                        // Profiles can be empty even when ids are not. In that case the empty view
                        // is shown, but the members container stays visible.
                        ivEmptyBlocklist.setVisibility(View.VISIBLE);
                    }
                });
            } else  {
                ivEmptyBlocklist.setVisibility(View.VISIBLE);
                blockMembersContainer.setVisibility(View.GONE);
                pbLoadBlocklist.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.lv_blocklist);
        ivEmptyBlocklist = findViewById(R.id.iv_empty_block_list);
        pbLoadBlocklist = findViewById(R.id.pb_load_block_list);
        blockMembersContainer = findViewById(R.id.ll_block_members_container);
        // Starts with no list, and rows appear only once setList is called from the profile
        // observer.
        adapter = new BlocklistAdapper(this,null, listener);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        listener = (String target, int pos) -> {
            // Sends a removal request for the single target id. The row is changed only in the
            // future's change listener, once the request completes.
            ImManagerProvider.INSTANCE.getChatManager().removeBlock(new BlockRemoveUserReq(Collections.singletonList(target))).addChangeListener(listenableFuture -> {
                // Any state other than 1 is reported as a network error
                if (listenableFuture.getState() == 1) {
                    // A null value is reported as a system error, and the row stays in the list.
                    if (listenableFuture.getValue() == null) {
                        ToastUtils.show(ErrorCode.SYSTEM_ERROR.getMessage());
                        return;
                    }
                    // Removes the row at the position captured when the unblock button was tapped.
                    adapter.remove(pos);
                    if (adapter != null && adapter.getItemCount() == 0) {
                        ivEmptyBlocklist.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(ErrorCode.NETWORK_ERROR.getMessage());
                }
            });
            // This runs right after the request is sent, before the future completes, so it
            // reflects the item count before any removal.
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    ivEmptyBlocklist.setVisibility(View.VISIBLE);
                } else {
                    ivEmptyBlocklist.setVisibility(View.GONE);
                }
            }
        };
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BlocklistActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }
}
