package robot.text;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotMessageBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.qualatec.im.util.DeepLinkUtils;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.TaskExecutor;

/**
 * 类说明：文本处理类 消息有文本 和 富文本
 */
public class RobotTextHelper {

    /**
     * Compared with applySpan's mode parameter. When they are equal, user-profile and time links
     * get their own color and rewritten time text stays clickable. Because this is a mutable
     * static, changing it changes that test for every caller.
     */
    public static int mode = 2;
    // <a*</a>
    public static final Pattern linkPattern = Pattern.compile("<a\\b.*?</a>");
    // href='time://'>
    public static final Pattern hrefPattern = Pattern.compile("(?<=href=')(.*?)(?='>)");
    /**
     * Created once with the singleton and used only by resolveUserName for profile lookups when
     * the user cache has no entry.
     */
    public final UserRepository2 taskRunner = new UserRepository2(AppContext.getInstance().getApplication());

    public static RobotTextHelper getInstance() {
        // The holder class is initialised on first access, so the instance, and with it
        // taskRunner, is built lazily and only once by the JVM.
        return InstanceHolder.getInstance();
    }

    /**
     * 合并更新 title, eventTopic, exceptionStatus, contents, details, actions, result
     *
     * @param engMsgBeen 英文消息
     * @param arMsgBeen  阿拉伯语消息
     * @param uiMessage  原始message
     */
    public static void mergeMessageBeans(BeemRobotMessageBean engMsgBeen, BeemRobotMessageBean arMsgBeen, UiMessage uiMessage) {

        BeemRobotGlobalMessage originMessage = (BeemRobotGlobalMessage) uiMessage.getMessage().getContent();

        // If either incoming bean is missing, the stored message stays untouched; the same happens
        // when the stored message lacks either language.
        if (engMsgBeen == null || arMsgBeen == null) {
            return;
        }

        if (originMessage != null && originMessage.getMsgEn() != null && originMessage.getMsgAr() != null) {

            BeemRobotMessageBean originEn = originMessage.getMsgEn();
            BeemRobotMessageBean originAr = originMessage.getMsgAr();
            // Only non-null fields overwrite, so a partial update keeps earlier values, while an
            // empty but non-null value still replaces them; the stored beans are changed in place.
            if (engMsgBeen.getTitle() != null) {
                originEn.setTitle(engMsgBeen.getTitle());
            }
            if (engMsgBeen.getEventTopic() != null) {
                originEn.setEventTopic(engMsgBeen.getEventTopic());
            }
            if (engMsgBeen.getExceptionStatus() != null) {
                originEn.setExceptionStatus(engMsgBeen.getExceptionStatus());
            }
            if (engMsgBeen.getContents() != null) {
                originEn.setContents(engMsgBeen.getContents());
            }
            if (engMsgBeen.getDetails() != null) {
                originEn.setDetails(engMsgBeen.getDetails());
            }
            if (engMsgBeen.getActions() != null) {
                originEn.setActions(engMsgBeen.getActions());
            }
            if (engMsgBeen.getResult() != null) {
                originEn.setResult(engMsgBeen.getResult());
            }

            // The Arabic bean is merged independently, whichever English fields were present.
            if (arMsgBeen.getTitle() != null) {
                originAr.setTitle(arMsgBeen.getTitle());
            }
            if (arMsgBeen.getEventTopic() != null) {
                originAr.setEventTopic(arMsgBeen.getEventTopic());
            }
            if (arMsgBeen.getExceptionStatus() != null) {
                originAr.setExceptionStatus(arMsgBeen.getExceptionStatus());
            }
            if (arMsgBeen.getContents() != null) {
                originAr.setContents(arMsgBeen.getContents());
            }
            if (arMsgBeen.getDetails() != null) {
                originAr.setDetails(arMsgBeen.getDetails());
            }
            if (arMsgBeen.getActions() != null) {
                originAr.setActions(arMsgBeen.getActions());
            }
            if (arMsgBeen.getResult() != null) {
                originAr.setResult(arMsgBeen.getResult());
            }

        }

    }

    public final String resolveLinkText(String type, URLSpan urlSpan) {
        Uri uri = Uri.parse(urlSpan.getURL());
        String text = "";
        if ("event".equals(type)) {
            text = TimeFormatter.formatTimeRange(uri);
        } else if ("repeat".equals(type)) {
            text = TimeFormatter.formatRepeatRule(uri);
        } else if ("common".equals(type)) {
            // Both time and fmt must be present; if either is missing, nothing is formatted and
            // the result is empty.
            String ts = uri.getQueryParameter("time");
            String fmt = uri.getQueryParameter("fmt");
            long time = 0;
            if (!TextUtils.isEmpty(ts) && !TextUtils.isEmpty(fmt)) {
                try {
                    time = Long.parseLong(ts);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A zero value, whether from a failed parse or a literal 0, triggers a retry with
                // commas removed, so 12,345 parses as 12345; a second failure returns the empty
                // string.
                if (time == 0) {
                    try {
                        time = Long.parseLong(ts.replace(",", ""));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return text;
                    }
                }
                int fmtParam;
                try {
                    fmtParam = Integer.parseInt(fmt);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return text;
                }
                // fmt 0 selects the relative form (today, yesterday or weekday); any other integer
                // selects the MMM dd, yyyy form.
                if (fmtParam == 0) {
                    //智能格式化
                    text = TimeFormatter.formatSmartTime(time);
                } else {
                    //短格式化
                    text = TimeFormatter.formatShortDate(time);
                }
            }
        }
        return text;
    }


    /**
     * Html.fromHtml turns each <a href> into a URLSpan. With none, the parsed text is returned as
     * is and mode has no effect. Otherwise applySpan reads each span's current offsets when it
     * handles it, so text lengthened or shortened by an earlier time replacement does not misplace
     * later spans.
     */
    public CharSequence fromHtmlWithLinks(Context context, String html, int mode) {
        // read link
        CharSequence charSequence = Html.fromHtml(html);

        SpannableStringBuilder text = new SpannableStringBuilder(charSequence);
        URLSpan[] spans = text.getSpans(0, charSequence.length(), URLSpan.class);
        if (spans.length == 0) {
            return charSequence;
        }

        for (URLSpan span : spans) {
            //补充UI样式 增加跳转url参数
            applySpan(context, text, span, mode);
        }

        return text;
    }

    /**
     * 在线程池中替换userName，最多等待 500ms，失败或超时返回空串
     *
     * @param html 总结类html标签文本
     * @return 总结类替换userName值
     */
    public String getEventTopicForSummary(String html) {
        // Runs the lookup-enabled resolution on the shared executor and waits at most 500 ms. On a
        // timeout, a task failure or an interrupt, the caller gets an empty string rather than the
        // unresolved html.
        Future<String> future = TaskExecutor.getInstance().submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return resolveMentionsBlocking(html);
            }
        });
        try {
            String result = future.get(500, TimeUnit.MILLISECONDS);
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|content", AppInfo.getAppVersionName(), "BeemRobotTool", "getEventTopicStrForSummary occur InterruptedException " + e.getMessage());
            // Restores the interrupt flag that future.get cleared, so code further up the stack
            // can still see it.
            Thread.currentThread().interrupt();
        }
        return "";
    }


    /**
     * Cache first, then a profile lookup on a miss, so this may block; the shown caller runs it on
     * the executor.
     */
    public final String resolveMentionsBlocking(String html) throws Exception {
        return replaceUserMentions(html, true);
    }


    /**
     * Does the lookup-enabled resolution on the calling thread and hands the result to the
     * callback; a null callback skips the work entirely.
     */
    public final void notifyResolvedMentions(ResultCallback2 callback, String html) {
        if (callback != null) {
            callback.onResult(replaceUserMentions(html, true));
        }
    }

    /**
     * 判断消息是否是富文本
     *
     * @param original
     * @return true : 富文本 否则 为普通文本
     */
    public boolean containsLink(String original) {
        // Returns true as soon as one complete <a ...</a> pair is found; an opening tag without a
        // closing one does not count.
        Matcher matcher = linkPattern.matcher(original);
        return matcher.find();
    }

    /**
     * Works in two passes. The returned string uses only cached names or defaultName. The executor
     * then repeats the work with profile lookup allowed and passes the result to the callback on a
     * background thread, so the callback fires even when the first pass already had every name.
     */
    public String resolveMentionsAsync(String originalHtml, ResultCallback2 callback) {
        final String replaced = replaceUserMentions(originalHtml, false);
        TaskExecutor.getInstance().execute(() -> notifyResolvedMentions(callback, originalHtml));
        return replaced;
    }

    public final String replaceUserMentions(String original, boolean invalidateCacheIfNeeded) {
        String replaced = original;
        // Matching runs over the unchanged input while replacements go into a separate copy, so
        // rewritten links are never matched again.
        Matcher m = linkPattern.matcher(original);
        while (m.find()) {
            String link = m.group(0);
            //<a href='user://profile?userid=xxx&oid=xxx&defaultName=xxx'>@userName</a>
            if (!TextUtils.isEmpty(link)) {

                Matcher matcher = hrefPattern.matcher(link);
                String href = null;
                // Because the lookarounds add nothing to the match, group(0) holds only the href
                // text.
                if (matcher.find() && matcher.groupCount() > 0) {
                    href = matcher.group(0);
                }
                if (TextUtils.isEmpty(href)) {
                    continue;
                }
                String nameStr = resolveUserName(href, invalidateCacheIfNeeded);
                if (TextUtils.isEmpty(nameStr)) {
                    continue;
                }

                String realLink;
                // Example: an anchor ending >@userName</a> with resolved name X becomes >@X </a>.
                // Without the @ form, every "userName" in the anchor, including any inside the
                // href, becomes the name plus a trailing space.
                if (link.contains(">@userName" + "</a>")) {
                    realLink = link.replace("@userName", "@" + nameStr + " ");
                } else {
                    realLink = link.replace("userName", nameStr + " ");
                }
                // String.replace swaps every copy of an identical anchor at once, so later matches
                // of that anchor find nothing left to replace.
                replaced = replaced.replace(link, realLink);

            }
        }
        return replaced;
    }

    /**
     * 从 user://profile 链接解析用户名，解析不到时使用 defaultName
     */
    public final String resolveUserName(String url, boolean invalidateCacheIfNeeded) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);

        String scheme = uri.getScheme();
        String host = uri.getAuthority();

        if ("user".equals(scheme) && "profile".equals(host)) {
            String userid = uri.getQueryParameter("userid");
            String oid = uri.getQueryParameter("oid");
            String username = uri.getQueryParameter("defaultName");

            // Without both userid and oid nothing is looked up and null is returned, even when
            // defaultName is present.
            if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(oid)) {
                // Order of preference is cached local name, then cached name, then defaultName; a
                // cached user with both names empty never triggers a profile lookup.
                User cached = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userid, null);
                if (cached != null) {
                    if (!TextUtils.isEmpty(cached.getLocalName())) {
                        return cached.getLocalName();
                    } else if (!TextUtils.isEmpty(cached.getName())) {
                        return cached.getName();
                    }
                    return username;
                } else if (invalidateCacheIfNeeded) {
                    ProfileInfo profile = this.taskRunner.getContactProfile(userid, oid);
                    if (profile == null) {
                        return username;
                    }
                    if (!TextUtils.isEmpty(profile.getLocalName())) {
                        return profile.getLocalName();
                    } else if (!TextUtils.isEmpty(profile.getUserName())) {
                        return profile.getUserName();
                    }
                    return username;
                }
                return username;
            }
        }
        return null;
    }

    public final void applySpan(Context context, SpannableStringBuilder ssb, URLSpan span, int mode) {
        // The fallback context supplies the resources for the link colors in updateDrawState.
        if (context == null) {
            context = AppContext.getInstance().getApplication();
        }
        final Context spanContext = context;
        // Offsets and flags are read before any replacement, so the new span takes over the
        // original link's range and flags.
        final int start = ssb.getSpanStart(span);
        final int end = ssb.getSpanEnd(span);
        final int flags = ssb.getSpanFlags(span);
        final String url = span.getURL();
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        final String host = uri.getAuthority();

        ClickableSpan spanWrapper = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // A click passes the full original URL to DeepLinkUtils in every mode, including
                // for time links whose visible text was replaced.
                DeepLinkUtils.handleTextLink(widget.getContext(), url);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Mode 1 gives every link the same color. A mode equal to the static field colors
                // only user-profile and time links and leaves other links with the paint's
                // existing color. Other modes change no color, and the underline is removed in
                // every mode.
                if (mode == 1) {
                    ds.setColor(spanContext.getResources().getColor(R.color.color_7565D0_night_0A84FF));
                } else if (mode == RobotTextHelper.mode) {
                    if ("user".equals(scheme) && "profile".equals(host)) {
                        ds.setColor(spanContext.getResources().getColor(R.color.app_search_default_text_color));
                    } else if ("time".equals(scheme)) {
                        ds.setColor(spanContext.getResources().getColor(R.color.app_search_default_text_color));
                    }
                }
                ds.setUnderlineText(false);
            }
        };

        // For a time link the anchor text is replaced by the formatted value, which may be empty
        // and so erase it. The clickable span covers start to start plus the new length, so a
        // 12-character date gets a 12-character span; in other modes the new text is left without
        // a ClickableSpan.
        if ("time".equals(scheme)) {
            String timeText = resolveLinkText(host, span);
            ssb.replace(start, end, timeText);
            if (mode == RobotTextHelper.mode) {
                // 仅在该模式下给替换后的时间文本设置 span
                ssb.setSpan(spanWrapper, start, start + timeText.length(), flags);
            }
        } else {
            // Non-time links keep their text and get the clickable wrapper over the same range in
            // every mode.
            ssb.setSpan(spanWrapper, start, end, flags);
        }

    }


    /**
     * Receives the html after names have been resolved with profile lookups allowed.
     */
    public interface ResultCallback2 {
        public void onResult(String html);
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when this class is first used, which
     * the JVM makes thread-safe.
     */
    public static class InstanceHolder {
        public static final RobotTextHelper INSTANCE = new RobotTextHelper();

        public static RobotTextHelper getInstance() {
            return INSTANCE;
        }
    }

}
