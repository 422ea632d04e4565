/*
 * Builds the chat plugin panel: a ViewPager2 whose pages are GridViews of up to pageSize plugins
 * each, with a row of page dots underneath. The constructor inflates the layout and links page
 * changes to the dots. getPluginView fills the shared plugins list once, in this order: built-in
 * plugins, then registry providers, then registry listeners, which may edit the list. It then
 * attaches the page adapter. Each page gets a grid adapter that reads the list from its own start
 * offset, and clicks resolve their plugin through currentPage, which the page callback keeps
 * current.
 */
package com.qualatec.im.conversation.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.conversation.state.CurrentConversation;
import app.util5.AppInfo;
import app.util5.GroupCallGuideCache;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import plugin.ConversationPlugin;
import plugin.PluginListener;
import plugin.PluginProvider;
import plugin.PluginRegistry;

/**
 * @see PluginPagerManager 插件面板的 page 管理器类
 */
public class PluginPagerManager {

    /**
     * Passed to every plugin at creation and on click, so plugins act on this activity.
     */
    private final AppCompatActivity activity;

    /**
     * Root view returned by getPluginView; set only when the constructor received a non-null
     * context.
     */
    private ViewGroup pagerView;

    private View placeHolder;

    private ViewPager2 vpPluginPager;

    private LinearLayout pageIndicator;

    /**
     * Plugins per page; it sets the page count, each grid's start offset and the list index used
     * on click.
     */
    private int pageSize;

    /**
     * Ordered list shared by all pages; a plugin's index is page * pageSize + grid position.
     */
    private final List<ConversationPlugin> plugins = new ArrayList<>();

    private PluginPageAdapter pluginPageAdapter;

    /**
     * Index of the page last selected; updated by the page callback and read by clicks and the
     * dots.
     */
    private int currentPage = 0;

    /**
     * The placeholder is used only as the parent for layout params while inflating, since the view
     * is inflated with attachToRoot false.
     */
    public PluginPagerManager(AppCompatActivity activity, ViewGroup placeHolder) {
        this.activity = activity;
        initView(activity, placeHolder);
    }

    /**
     * 获取添加到容器的View
     */
    public ViewGroup getPluginView() {
        if (placeHolder != null) {
            placeHolder.setVisibility(View.GONE);
        }
        // Loading runs only while the list is empty, so later calls return the same populated
        // view.
        loadPlugins();
        return pagerView;
    }

    private void initView(Context context, ViewGroup ui) {
        // Every later method uses the views found here, so a null context leaves them null and the
        // panel unusable.
        if (context == null) {
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(), PluginPagerManager.class.getSimpleName(),
                    "onInflateFinished", "mContext is null!");
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        pagerView = (ViewGroup) inflater.inflate(R.layout.rc_ext_plugin_pager, ui, false);
        pageSize = 8;

        vpPluginPager = pagerView.findViewById(R.id.rc_view_pager);
        pageIndicator = pagerView.findViewById(R.id.rc_indicator);
        vpPluginPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The old currentPage is read before it is overwritten, so the previous dot is
                // reset before the new one is highlighted.
                updateIndicatorState(currentPage, position);
                currentPage = position;
            }
        });
    }

    private void loadPlugins() {
        // If every source yields no plugin, the list stays empty and loading runs again on the
        // next call.
        if (!plugins.isEmpty()) {
            return;
        }
        // Conversation state is read once, so all providers and listeners see the same target,
        // channel and type.
        CurrentConversation instance = CurrentConversation.instance;
        String targetId = instance.getState().getTargetId();
        String channelId = instance.getState().getChannelId();
        Conversation.ConversationType conversationType = instance.getState().getConversationType();
        /**
         * 首先要添加我们系统自己提供的插件
         */
        plugins.add(new CameraExtensionPlugin(activity));
        // Add order fixes grid position: these built-ins take the first slots on page one.
        plugins.add(new GalleryPlugin(activity));
        plugins.add(new FilePlugin(activity));
        plugins.add(new locationplugin.LocationPlugin(activity));

        /**
         * 其次是公用私信提供的插件
         */
        List<PluginProvider> pluginModules = PluginRegistry.getInstance().getPluginProviders(true);
        for (PluginProvider Provider : pluginModules) {
            List<ConversationPlugin> pluginsTemp = Provider.getPlugins(activity, conversationType, targetId, channelId);
            // A provider may return null or an empty list; both are skipped.
            if (pluginsTemp != null && !pluginsTemp.isEmpty()) {
                plugins.addAll(pluginsTemp);
            }
        }

        /**
         * 最后向用户暴露首次加载已经有的插件，这时候用户可以根据需求修改移除或者添加插件
         */
        Iterator<PluginListener> iterator = PluginRegistry.getInstance().getPluginListeners().iterator();
        while (iterator.hasNext()) {
            PluginListener pluginLoadedListener = iterator.next();
            // Each listener gets the live list and may add or remove plugins, which is why counts
            // are taken only after this loop.
            pluginLoadedListener.onPluginsLoaded(activity, conversationType, targetId, plugins);
        }

        /**
         * 最终显示的步骤都需要做动态的调整
         */
        int pluginCount = plugins.size();
        int pageCount = 0;
        if (pluginCount > 0) {
            // Ceiling division: 13 plugins with pageSize 8 gives 13 % 8 = 5 > 0, so 1 + 1 = 2
            // pages; 16 gives exactly 2; 0 plugins gives 0 pages.
            pageCount = pluginCount % pageSize > 0 ? pluginCount / pageSize + 1 : pluginCount / pageSize;
        }
        pluginPageAdapter = new PluginPageAdapter(pageCount, pluginCount);
        vpPluginPager.setAdapter(pluginPageAdapter);
        // Keeps one page on each side bound, so a neighbouring grid is ready before it is swiped
        // in.
        vpPluginPager.setOffscreenPageLimit(1);
        addIndicators(activity, pageCount, pageIndicator);
        // Passing -1 as the previous page skips the reset and highlights the first dot.
        updateIndicatorState(-1, 0);
        pluginPageAdapter.notifyDataSetChanged();
    }

    private void updateIndicatorState(int previousPage, int selectedPage) {
        int indicatorCount = pageIndicator.getChildCount();
        // Returns when there are no dots or either index is past the last one; a negative index
        // skips only that dot.
        if (indicatorCount <= 0 || previousPage >= indicatorCount || selectedPage >= indicatorCount) {
            return;
        }
        if (previousPage >= 0) {
            ImageView previousIndicator = (ImageView) pageIndicator.getChildAt(previousPage);
            previousIndicator.setImageResource(R.drawable.rc_ext_indicator);
        }
        if (selectedPage >= 0) {
            ImageView selectedIndicator = (ImageView) pageIndicator.getChildAt(selectedPage);
            selectedIndicator.setImageResource(R.drawable.rc_ext_indicator_hover);
        }
    }

    /**
     * Adds one dot per page in unselected state; the row is hidden when there are 0 or 1 pages,
     * because a single dot carries no information.
     */
    private void addIndicators(Context context, int count, LinearLayout layout) {
        for (int i = 0; i < count; i++) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ImageView indicator = (ImageView) inflater.inflate(R.layout.rc_ext_indicator, null);
            indicator.setImageResource(R.drawable.rc_ext_indicator);
            layout.addView(indicator);
        }
        if (count <= 1) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    class PluginPageAdapter extends RecyclerView.Adapter<PluginPageHolder> {
        private int pageCount;
        private int itemCount;

        PluginPageAdapter(int pageCount, int childCount) {
            this.pageCount = pageCount;
            this.itemCount = childCount;
        }

        @NonNull
        @Override
        public PluginPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GridView plugins = (GridView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rc_ext_plugin_grid_view, parent, false);
            return new PluginPageHolder(plugins);
        }

        @Override
        public void onBindViewHolder(@NonNull PluginPageHolder holder, int position) {
            // A new grid adapter is made on every bind, starting at position * pageSize; for
            // example, page 1 starts at plugin 8.
            holder.gridView.setAdapter(new PluginGridAdapter(position * pageSize, itemCount));
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

    static class PluginPageHolder extends RecyclerView.ViewHolder {

        GridView gridView;

        PluginPageHolder(@NonNull View itemView) {
            super(itemView);
            // The page layout's root must be a GridView, or this cast throws.
            gridView = (GridView)itemView;
        }
    }

    class PluginGridAdapter extends BaseAdapter {

        private int offset;
        private int count;

        PluginGridAdapter(int pageStartOffset, int itemCount) {
            // Holds the number of plugins on this page: the first page of 13 gets min(8, 13) = 8,
            // and page two gets min(8, 13 - 8) = 5.
            this.count = Math.min(pageSize, itemCount - pageStartOffset);
            this.offset = pageStartOffset;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Plugins are read straight from the list in getView, so no item object or id is
            // supplied.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            // Views are inflated only when not recycled; the holder kept in the tag avoids
            // repeated findViewById.
            if (convertView == null) {
                PluginItemHolder holder = new PluginItemHolder();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.rc_ext_plugin_item, null);
                holder.icon = convertView.findViewById(R.id.rc_ext_plugin_icon);
                holder.title = convertView.findViewById(R.id.rc_ext_plugin_title);
                holder.redTip = convertView.findViewById(R.id.rc_ext_red_tip);
                convertView.setTag(holder);
            }
            // The listener is reset on each call because a recycled view may now show a different
            // position.
            convertView.setOnClickListener(v -> handleItemClick(position, v));
            PluginItemHolder holder = (PluginItemHolder)convertView.getTag();
            // The page's offset turns the grid position into a list index.
            ConversationPlugin plugin = plugins.get(position + offset);
            holder.icon.setImageDrawable(plugin.getIcon(context));
            holder.title.setText(plugin.getTitle(context));
            // The red tip is hidden on every bind.
            holder.redTip.setVisibility(View.GONE);
            return convertView;
        }

        private void handleItemClick(int position, View view) {
            // The index comes from the selected page: currentPage 1 and position 2 give plugin 10,
            // and the plugin receives that same index.
            ConversationPlugin plugin = plugins.get((currentPage * pageSize) + position);
            plugin.onClick(activity, (currentPage * pageSize) + position);
            final PluginItemHolder holder = (PluginItemHolder)view.getTag();
            // Only a plugin of this type with a visible tip clears it and updates the guide cache.
            if ("new_group_call_type".equals(plugin.getType()) && holder.redTip.getVisibility() == View.VISIBLE) {
                holder.redTip.setVisibility(View.GONE);
                GroupCallGuideCache.getInstance().setGuideShown(4, false);
            }
        }

        class PluginItemHolder {
            ImageView icon;
            TextView title;
            ImageView redTip;
        }
    }

}
