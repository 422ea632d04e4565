package com.qualatec.contact.kit.selectcontact.adapter.viewholder.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.multiplatform.support.future.ObservableFuture;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactListener;
import app.permission3.SelectStateProvider;
import blocklist.BlockAddUserReq;
import blocklist.BlockGetItemReq;
import blocklist.BlockRemoveUserReq;
import blocklist.BlockStatusBean;
import chat.ChatManager;
import imservice.ImManagerProvider;
import listener.BlockListListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConversationHolderTest {
    private static final int SELECTOR_ID = 4343;

    @After
    public void tearDown() {
        SelectCallbackRegistry.getInstance().unregisterStateProvider(SELECTOR_ID);
        SelectCallbackRegistry.getInstance().unregisterSelectListener(SELECTOR_ID);
    }

    @Test
    public void multiSelectTapReportsTheRowPosition() {
        ImManagerProvider.INSTANCE.setChatManager(new ChatManager() {
            @Override public ObservableFuture<List<BlockStatusBean>> getAllBlocks() { return null; }
            @Override public void addListener(String userId, String tag, BlockListListener listener) { }
            @Override public void removeListener(String tag) { }
            @Override public ObservableFuture<BlockStatusBean> getBlock(BlockGetItemReq getReq) { return null; }
            @Override public ObservableFuture<Boolean> removeBlock(BlockRemoveUserReq removeReq) { return null; }
            @Override public ObservableFuture<Boolean> addBlock(BlockAddUserReq addReq) { return null; }
        });
        // A visible policy is multi-select mode.
        SelectCallbackRegistry.getInstance().registerStateProvider(SELECTOR_ID, new SelectStateProvider() {
            @Override public boolean isSelectable() { return true; }
            @Override public boolean isSingleChoice() { return false; }
            @Override public boolean isEnabled() { return true; }
            @Override public boolean isVisible() { return true; }
            @Override public boolean isSearchable() { return false; }
            @Override public boolean isChecked() { return false; }
            @Override public boolean isLoading() { return false; }
            @Override public boolean isExpanded() { return false; }
        });
        List<Integer> reported = new ArrayList<>();
        SelectCallbackRegistry.getInstance().registerSelectListener(SELECTOR_ID, new SelectContactListener() {
            @Override public void onItemSelected(BaseSelectContactInfo v, boolean isAllSelected) { }
            @Override public void onGroupSelected(String path, String id, int len) { }
            @Override public void onSearchResult(String v, String path, int offset) { }
            @Override public void onItemSelectedAt(BaseSelectContactInfo item, boolean selected, int path) {
                reported.add(path);
            }
            @Override public void onSelectAll(int selected, boolean all) { }
        });
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat);
        ConversationHolder holder = new ConversationHolder(context, new FrameLayout(context));
        ConversationInfo conversation = new ConversationInfo();
        conversation.setTargetId("group-1");
        conversation.setConversationType(3);
        conversation.setPortraitUrl("https://example.com/a.png");

        holder.bindData(5, conversation, new ArrayList<>(), SELECTOR_ID);
        holder.itemView.performClick();

        assertEquals(List.of(5), reported);
    }
}
