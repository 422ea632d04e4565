/*
 * Shows a two-column grid of recently used GIFs handed over by a fragment, and sends the one the
 * user taps into the given conversation. startRecentList packs the list and the conversation
 * details into intent extras. onCreate inflates the layout, then initData unpacks those extras
 * into fields and binds the grid. A tap marks the GIF as recent in the cache manager, sends it
 * using the stored conversation fields, and returns the chosen GifResult to the fragment before
 * closing.
 */
package com.qualatec.im.conversation.extension.component.emoticon.gif;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bb.GifSender;

import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import gifcache.GifCacheManager;

import zi.OnItemClickListener;

public class GifRecentListActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public List<GifResult> recentList;
    public GifSearchAdapter searchAdapter;
    public Conversation.ConversationType conversationType;
    public String targetId, channelId;

    /**
     * The fragment starts this screen, not its activity, so the fragment's onActivityResult
     * receives request code 650 with the picked GifResult. The list has to be an ArrayList so it
     * can go into the bundle as parcelables.
     */
    public static void startRecentList(Fragment fragment, ArrayList<GifResult> recentList, Conversation.ConversationType cType, String targetId, String channelId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recentList", recentList);
        bundle.putSerializable("conversationType", cType);
        bundle.putString("targetId", targetId);
        bundle.putString("channelId", channelId);
        intent.putExtras(bundle);
        intent.setClass(fragment.getContext(), GifRecentListActivity.class);
        fragment.startActivityForResult(intent, 650);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarMode(true);
        setContentView(R.layout.kit_activity_gif_recent_list);
        recyclerView = findViewById(R.id.rv_recent);
        // initData binds the adapter to recyclerView, so it must run after findViewById has set
        // that field.
        initData();
    }

    public final void initData() {
         Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the intent has no extras, these four fields keep their null defaults.
            recentList = bundle.getParcelableArrayList("recentList");
            conversationType = (Conversation.ConversationType) bundle.getSerializable("conversationType");
            targetId = bundle.getString("targetId");
            channelId = bundle.getString("channelId");
        }
        // The adapter wraps this same list object, so a click position indexes recentList
        // directly.
        searchAdapter = new GifSearchAdapter(recentList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(4, false);
        itemDecoration.setOffset(0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GifResult result = recentList.get(position);
                // The tiny GIF URL is the cache key here, and GifSearchAdapter uses the same key
                // for its entries.
                GifCacheManager.getInstance().markRecent(result.getTinyGifUrl());
                // The local path is either the one the item arrived with or the one
                // GifSearchAdapter wrote into it after loading. The tiny URL is sent alongside it
                // as the thumbnail.
                sendGif(result.getLocalUrl(), result.getTinyGifUrl());
                Intent intent = new Intent();
                intent.putExtra("GifResult", result);
                // RESULT_OK, with the item stored under "GifResult", is the only result this code
                // sets.
                GifRecentListActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public final void sendGif(String originSourceUrl, String thumShowUrl) {
        GifSender.getInstance().send(originSourceUrl, thumShowUrl, conversationType, targetId, channelId);
    }
}
