/*
 * Shows a two-column grid of recently used GIFs handed in through intent extras and, when one is
 * tapped, sends it as a GIF message to the conversation named by those extras and hands it back to
 * the caller. start packs the list, conversation type, target id, channel id and title into a
 * bundle and launches the screen for a result. onCreate inflates the layout and finds the list
 * view before initData reads the extras and wires the adapter, item spacing and click handler. A
 * tap marks the GIF as recent in GifCacheManager, sends it through SendMediaManager, returns it
 * under the "GifResult" extra with RESULT_OK and closes the screen.
 */
package com.qualatec.im.conversation.emoticon.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.gif.bean.GifResult;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.manager.SendMediaManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import gifcache.GifCacheManager;

public class GifRecentListActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public GifSearchAdapter adapter;
    public List<GifResult> recentList;
    public Conversation.ConversationType conversationType;
    public String targetId;
    public String channelId;
    public String title;

    /**
     * The context must be an Activity, since it is cast to one to launch for a result; the
     * caller's onActivityResult sees request code 650.
     */
    public static void start(Context context, ArrayList<GifResult> recentList,
                             String title,
                             Conversation.ConversationType conversationType,
                             String targetId,
                             String channelId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recentList", recentList);
        bundle.putSerializable("conversationType", conversationType);
        bundle.putString("targetId", targetId);
        bundle.putString("channelId", channelId);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        intent.setClass(context, GifRecentListActivity.class);
        ((Activity) context).startActivityForResult(intent, 650);
    }

    /**
     * Needs recyclerView already found by onCreate. With no extras every field read here stays
     * null, and the adapter is built from that null list.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recentList = bundle.getParcelableArrayList("recentList");
            conversationType = (Conversation.ConversationType) bundle.getSerializable("conversationType");
            targetId = bundle.getString("targetId");
            channelId = bundle.getString("channelId");
            title = bundle.getString("title");
        }
        adapter = new GifSearchAdapter(recentList);
        GridLayoutManager lm = new GridLayoutManager(this, 2);
        // 4 px spacing with no outer edge; a footer count of zero keeps the last grid position
        // from being skipped, as the default of one would skip it.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(4, false);
        decoration.setFooterCount(0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onGifItemClick);
    }

    /**
     * The position indexes recentList directly, the same list handed to the adapter in initData.
     */
    public final void onGifItemClick(BaseQuickAdapter adapter, View view, int position) {
        GifResult result = recentList.get(position);
        // The tiny remote URL is the key GifCacheManager uses for each GIF, the same key
        // GifSearchAdapter caches under.
        GifCacheManager.getInstance().markRecent(result.getTinyGifUrl());
        recordRecentGif(result.getLocalUrl(), result.getTinyGifUrl());
        Intent intent = new Intent();
        intent.putExtra("GifResult", result);
        // The caller reads the chosen GifResult from the "GifResult" extra once it gets RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void recordRecentGif(String giflocalUrl, String remoteGifUrl) {
        // Sends to the conversation given in the launch extras, passing both the local file path
        // and the remote URL along with the title.
        SendMediaManager.getInstance().sendGifMessage(giflocalUrl, remoteGifUrl, title, conversationType, targetId, channelId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kit_activity_gif_recent_list);
        // Must be assigned before initData, which attaches the layout manager, decoration and
        // adapter to this view.
        recyclerView = findViewById(R.id.rv_recent);
        initData();
    }
}
