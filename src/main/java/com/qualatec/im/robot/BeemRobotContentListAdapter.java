package com.qualatec.im.robot;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.ui.BeemRobotSettingActivity;
import com.qualatec.im.conversation.ui.PrivateChatSettingActivity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.util.RunnableDispatch;
import com.qualatec.kit.widget.MaxLineFlowBoxLayout;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean.ContentItem;
import com.qualatec.protocol.im.message.robot.bean.ClickUserBean;
import com.qualatec.protocol.utils.ThemeUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import app.robot.RobotInfoCache;
import app.util5.AppInfo;
import app.util5.DensityUtils;
import app.util5.TaskExecutor;

import clientholder.ServiceRegistry;

import robot.text.RobotTextHelper;
import robot.text.TimeFormatter;

public class BeemRobotContentListAdapter extends RecyclerView.Adapter<BeemRobotContentListAdapter.ContentViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder.
     */
    public List<ContentItem> items;
    /**
     * One listener shared by all rows, invoked from each row's long press.
     */
    public View.OnLongClickListener longClickListener;

    public BeemRobotContentListAdapter(List<ContentItem> items) {
        this.items = items;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_beem_robot_msg_content_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContentViewHolder holder, int position) {
        ContentItem item = items.get(position);
        // 设置图片
        if (TextUtils.isEmpty(item.getIcon())) {
            holder.contentImage.setVisibility(View.GONE);
        } else {
            // Visibility depends only on the light icon being present; in dark mode the dark URL
            // is loaded instead.
            holder.contentImage.setVisibility(View.VISIBLE);
            String url;
            if (ThemeUtils.isDarkMode(holder.itemView.getContext())) {
                url = item.getIconDark();
            } else {
                url = item.getIcon();
            }
            Glide.with(holder.itemView.getContext()).load(url).into(holder.contentImage);
        }

        // 设置文字信息
        if (!TextUtils.isEmpty(item.getContent())) {
            setTextViewContent(holder, item);
        } else {
            // The text is cleared as well as hidden, so a recycled holder shows nothing stale.
            holder.contentText.setText("");
            holder.contentText.setVisibility(View.GONE);
            holder.flowBoxLayout.setVisibility(View.GONE);
        }

        // 设置卡片头部"label"标签
        if (TextUtils.isEmpty(item.getLabel())) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(item.getLabel());
        }

        //动态设置UI根布局和各个子View的边距
        updateLayoutMargins(item, holder, position);

        //长按事件监听
        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(v);
                }
                // Returning false reports the long press as unconsumed, so the view's default
                // long-click handling still runs.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setTextViewContent(@NonNull ContentViewHolder holder, ContentItem item) {
        //将html文本解析成Spanned对象
        Spanned htmlText = Html.fromHtml(item.getContent());
        //将Spanned对象转换成SpannableStringBuilder对象
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(htmlText);
        //获取所有的url
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, htmlText.length(), URLSpan.class);
        // With no links, the original HTML is rendered directly and the chips are hidden.
        if (urlSpans == null || urlSpans.length == 0) {//没有url,直接展示文字
            holder.contentText.setText(RobotTextHelper.getInstance().fromHtmlWithLinks(holder.contentText.getContext(), item.getContent(), RobotTextHelper.mode));
            holder.contentText.setVisibility(View.VISIBLE);
            holder.flowBoxLayout.setVisibility(View.GONE);
            UmbrellaLog.d(4, LogTag.COMMON_E, "ver|className|methodName|errorCode", AppInfo.getAppVersionName(),
                    BeemRobotContentListAdapter.class.getSimpleName(), "setTextViewContent", "urlSpans == null || urlSpans.length <= 0");
            return;
        }

        // Keyed by userId, so several profile links to the same user collapse into one chip, with
        // the last one kept. ArrayMap iterates in its internal hash order, so chip order need not
        // match link order.
        ArrayMap<String, ClickUserBean> clickUserMap = new ArrayMap<>();
        String content = item.getContent();
        //是否为具体时间调节信息
        boolean isLinkTimeMessage = false;

        for (URLSpan urlSpan : urlSpans) {
            Uri uri = Uri.parse(urlSpan.getURL());
            String scheme = uri.getScheme();
            String host = uri.getAuthority();
            if ("user".equals(scheme) && "profile".equals(host)) {//用户特定消息
                collectClickUser(clickUserMap, uri);
            } else if ("time".equals(scheme)) {
                if ("common".equals(host)) {//时间消息
                    isLinkTimeMessage = true;
                    content = parseTimeScheme(uri, content);
                } else {//日程相关。日程提醒卡片需要特殊处理，也为 time scheme
                    // Hosts other than event or repeat change no text here but still show the text
                    // view and hide the chips.
                    handleEventScheme(holder, uri, host);
                }
            }
        }
        //动态调整contentImage的位置
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.contentImage.getLayoutParams();
        // Constraining both top and bottom to the flow box centres the image vertically on it; the
        // params are applied a few lines below.
        params.topToTop = params.bottomToBottom = R.id.flow_box_layout;
        //个人消息
        if (clickUserMap.size() > 0) {
            showUserFlowBox(holder, clickUserMap);
        }
        holder.contentImage.setLayoutParams(params);

        // A time message overrides the user chips: the flow box is hidden even if showUserFlowBox
        // ran. The text is parsed as HTML, so leftover tags and entities are rendered, not shown literally.
        if (isLinkTimeMessage) {
            holder.flowBoxLayout.setVisibility(View.GONE);
            //时间消息
            if (!TextUtils.isEmpty(content)) {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(RobotTextHelper.getInstance().fromHtmlWithLinks(holder.contentText.getContext(), content, RobotTextHelper.mode));
            } else {
                holder.contentText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chips are first bound with the names found by collectClickUser. The background task shares
     * the same ClickUserBean objects and map, so it renames them in place before
     * RefreshFlowBoxTask binds them again.
     */
    public final void showUserFlowBox(ContentViewHolder holder, ArrayMap<String, ClickUserBean> clickUserMap) {
        holder.contentText.setVisibility(View.GONE);
        holder.flowBoxLayout.setVisibility(View.VISIBLE);
        ArrayList<ClickUserBean> clickUsers = new ArrayList<>(clickUserMap.values());
        setFlowBoxItems(holder, clickUsers);

        UserInfoLoadTask userInfoLoadTask = new UserInfoLoadTask(this, clickUsers, clickUserMap, holder);
        TaskExecutor.getInstance().execute(userInfoLoadTask);
    }

    /**
     * Only the event and repeat hosts set text; any host still makes the text visible and hides
     * the flow box.
     */
    public final void handleEventScheme(@NonNull ContentViewHolder holder, Uri uri, String host) {
        if ("event".equals(host)) {//event时间scheme
            String content = TimeFormatter.formatTimeRange(uri);
            holder.contentText.setText(content);
        } else if ("repeat".equals(host)) {//repeat时间scheme
            String content = TimeFormatter.formatRepeatRule(uri);
            holder.contentText.setText(content);
        }
        holder.contentText.setVisibility(View.VISIBLE);
        holder.flowBoxLayout.setVisibility(View.GONE);
    }

    /**
     * Returns content unchanged when time or fmt is empty or missing, or when time does not parse
     * to a positive long (e.g. "abc" becomes 0 and is rejected). A non-numeric fmt leaves -1,
     * which formatTime treats as smart time.
     */
    public final String parseTimeScheme(Uri uri, String content) {
        String time = uri.getQueryParameter("time");
        String fmt = uri.getQueryParameter("fmt");
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(fmt)) {
            UmbrellaLog.d(4, LogTag.COMMON_E, "ver|className|methodName|errorCode", AppInfo.getAppVersionName(),
                    BeemRobotContentListAdapter.class.getSimpleName(), "parseTimeScheme", "time[" + time + "] or fmt[" + fmt + "] is null ");
            return content;
        }
        //解析时间数据
        long timeMillis = 0L;
        try {
            timeMillis = Long.parseLong(time);
        } catch (NumberFormatException e) {
            //发生异常直接忽略
        }
        if (timeMillis <= 0) {
            UmbrellaLog.d(4, LogTag.COMMON_E, "ver|className|methodName|errorCode", AppInfo.getAppVersionName(),
                    BeemRobotContentListAdapter.class.getSimpleName(), "parseTimeScheme", "time[" + time + "] is invalid format");
            return content;
        }
        //解析时间格式
        int timeFormatType = -1;
        try {
            timeFormatType = Integer.parseInt(fmt);
        } catch (NumberFormatException e) {
            //发生异常直接忽略
        }

        return replaceTimeLink(timeFormatType, timeMillis, content);
    }

    //收集每个user
    public final void collectClickUser(ArrayMap<String, ClickUserBean> clickUserMap, Uri uri) {
        String userId = uri.getQueryParameter("userid");
        String oid = uri.getQueryParameter("oid");
        String defaultName = uri.getQueryParameter("defaultName");
        //数据格式错误
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(oid)) {
            return;
        }

        String userName;
        String portURL;

        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, null);

        if (user != null && !TextUtils.isEmpty(user.getLocalName())) {
            userName = user.getLocalName();
        } else {
            userName = defaultName;
        }

        if (user != null) {
            portURL = user.getPortraitUrl();
        } else {
            portURL = "";
        }
        ClickUserBean clickUser = new ClickUserBean(userId, oid, "@userName", userName, portURL, false);
        // A later link with the same userId replaces the earlier chip.
        clickUserMap.put(userId, clickUser);
    }

    //替换time对应文字
    public final String replaceTimeLink(int timeFormatType, long timeMillis, String content) {
        String timeStr = formatTime(timeFormatType, timeMillis);
        //替换完成的文字停留在a标签处
        int start = content.indexOf("<a");
        int end = content.indexOf("</a>");
        if (start > -1 && end > -1) {
            end += 4;
            return content.replace(content.substring(start, end), timeStr);
        }
        return content;
    }

    public final void setFlowBoxItems(@NonNull ContentViewHolder holder, ArrayList<ClickUserBean> clickUsers) {
        holder.flowBoxLayout.setUsers(clickUsers, 1, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The clicked chip's tag must be a ClickUserBean; for any other tag, only the
                // tracking call below runs.
                Object userClick = v.getTag();
                if (userClick instanceof ClickUserBean) {
                    String userId = ((ClickUserBean) userClick).getUserId();
                    String oid = ((ClickUserBean) userClick).getOrgCode();
                    Logger.get().i("BeemRobotContentListAdapter", "userId=" + userId + "oid=" + oid);

                    // Robot ids open the robot settings screen directly; other users' private chat
                    // settings are opened through RunnableDispatch.
                    if (RobotInfoCache.getInstance().isRobotId(userId)) {
                        BeemRobotSettingActivity.launchSettings(v.getContext(), userId,
                                Consts.DefaultOrgCode, Conversation.ConversationType.PRIVATE);
                    } else {
                        RunnableDispatch.dispatchRunnable(() -> openPrivateChat(v, userId));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            private void openPrivateChat(View v, String userId) {
                Context context = v.getContext();
                PrivateChatSettingActivity.launchPrivateChatSettingAsync(context, userId, Consts.DefaultOrgCode,
                        4 + 4, Conversation.ConversationType.PRIVATE);
            }
        });
    }


    /**
     * 根据图标和label是否显示，动态设置根布局与子View的边距
     */
    public final void updateLayoutMargins(ContentItem item, ContentViewHolder holder, int position) {
        // Rows after the first get a 12dp top margin; the first row's top margin is not set here.
        if (position != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            marginLayoutParams.topMargin = DensityUtils.dp2px(12f);
            holder.itemView.setLayoutParams(marginLayoutParams);
        }

        boolean iconVisible = !TextUtils.isEmpty(item.getIcon());
        boolean labelVisible = !TextUtils.isEmpty(item.getLabel());

        ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) holder.labelText.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) holder.contentText.getLayoutParams();
        if (iconVisible && labelVisible) {//labelText左边距为10dp，contentText距离labelText左边距为4dp
            marginLayoutParams1.setMarginStart(DensityUtils.dp2px(10f));
            marginLayoutParams2.setMarginStart(DensityUtils.dp2px(4f));
        } else if (iconVisible) {//contentText距离图标左边距为10dp
            marginLayoutParams2.setMarginStart(DensityUtils.dp2px(10f));
        } else if (labelVisible) {//contentText距离labelText左边距为4dp
            marginLayoutParams1.setMarginStart(0);
            marginLayoutParams2.setMarginStart(DensityUtils.dp2px(4f));
        } else {//contentText距离layout左边距为0
            marginLayoutParams2.setMarginStart(DensityUtils.dp2px(0f));
        }
        holder.contentText.setLayoutParams(marginLayoutParams2);
        holder.labelText.setLayoutParams(marginLayoutParams1);
    }

    /**
     * 机器人时间scheme格式转换
     */
    public final String formatTime(int timeFormatType, long timeMillis) {
        // 0 and every value outside 1..8, including the -1 left by an unparseable fmt, use
        // formatSmartTime.
        if (timeFormatType == 0) {
            return TimeFormatter.formatSmartTime(timeMillis);
        } else if (timeFormatType == 1) {
            return TimeFormatter.formatShortDate(timeMillis);
        } else if (timeFormatType == 2) {
            return TimeFormatter.formatTimeWithSeconds(timeMillis);
        } else if (timeFormatType == 3) {
            return TimeFormatter.formatTime(timeMillis);
        } else if (timeFormatType == 4) {
            return TimeFormatter.formatWeekdayDateTime(timeMillis);
        } else if (timeFormatType == 5) {
            return TimeFormatter.formatChineseDate(timeMillis);
        } else if (timeFormatType == 6) {
            return TimeFormatter.formatChineseTimeWithSeconds(timeMillis);
        } else if (timeFormatType == 7) {
            return TimeFormatter.formatChineseTime(timeMillis);
        } else if (timeFormatType == 8) {
            return TimeFormatter.formatWeekdayDateWithYear(timeMillis);
        } else {
            return TimeFormatter.formatSmartTime(timeMillis);
        }
    }

    /**
     * Looks up the row's views once by id; each id must exist in rc_beem_robot_msg_content_item.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup contentLayout;
        public MaxLineFlowBoxLayout flowBoxLayout;
        public ImageView contentImage;
        public TextView contentText;
        public TextView labelText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.content_layout);
            flowBoxLayout = itemView.findViewById(R.id.flow_box_layout);
            contentImage = itemView.findViewById(R.id.iv_content);
            contentText = itemView.findViewById(R.id.tv_content);
            labelText = itemView.findViewById(R.id.tv_content_label);
        }
    }

}
