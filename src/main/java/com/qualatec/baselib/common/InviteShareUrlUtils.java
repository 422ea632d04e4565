/*
 * Builds invite text and either opens Android's share chooser or hands the text to a callback for
 * SMS. The public startSystemShare and startSystemSmsShare overloads ask the contact-book service
 * for invite content. On success they join its two templates and short URL; on failure they fall
 * back to the configured invite text. If the text is empty, they use an invite link that is cached
 * in the static BEEM_SHARE_URL or created on demand. Calling generateShareUrl first fills that
 * cache ahead of time, so later shares skip the link request.
 */
package com.qualatec.baselib.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.call2.CallKeyListener;
import app.attribution.AttributionManager;
import app.attribution.InviteLinkCallback;
import app.hook.SafeInvoker;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.common.R;
import com.qualatec.protocol.contacts.analysis.InviteContactsTrackApi;
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback;
import com.qualatec.protocol.userinfo.responose.InviteLinkResponse;

public class InviteShareUrlUtils {
    /**
     * Empty until a createInviteLink call succeeds. After that, every share path appends this link
     * instead of requesting a new one, and nothing here ever clears it.
     */
    public static String BEEM_SHARE_URL = "";
    public static String getBuildEnv() {
        return getEnv();
    }

    public static void startTargetSystemShare(Context context, String targetPackageName, String targetText) {
        innerStartSystemShare(context, targetPackageName, targetText);
    }
    public static void sendSmsShareText(String targetText, CallKeyListener callBack) {
        startSystemSmsShare(targetText, callBack);
    }
    /**
     * Prefetches the invite link on a TaskExecutor thread. It does nothing when context is null or
     * there is no current user id. On error the cache stays empty, so the next share path requests
     * the link again.
     */
    public static void generateShareUrl(Context context) {
        if (context != null) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        String path = GlobalConfigCache.getInstance().getBeemInviteUrl();
                        String templateId = GlobalConfigCache.getInstance().getTemplateId();
                        AttributionManager.getInstance().createInviteLink("Beem", userId, templateId, getBuildEnv(), path, new InviteLinkCallback() {
                            @Override
                            public void onResponse(String url) {
                                BEEM_SHARE_URL = url;
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
                    }

                }
            });

        }
    }
    // 构建渠道为 stcProd
    private static String getEnv(){
        if (TextUtils.equals("stcProd", "stcProd") ||
                TextUtils.equals("stcProd", "stcPreProd")) {
            return "release";
        }else {
            return "debug";
        }
    }

    public static String getSystemShareDefaultContent(){
        String content = GlobalConfigCache.getInstance().getInviteTextString();
        return content;
    }

    /**
     * 启动邀请界面
     *
     * @param targetPackageName 目标应用包名，可为空
     */
    private static void innerStartSystemShare(Context context, String targetPackageName, String targetText) {
        // An empty caller text is replaced by the configured invite text; the link branches below
        // run only when both are empty.
        if (TextUtils.isEmpty(targetText)) {
            targetText = GlobalConfigCache.getInstance().getInviteTextString();
        }
        if (!TextUtils.isEmpty(targetText)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, targetText);
            shareIntent.putExtra("fromSource", "Beem");
            shareIntent.setType("text/plain");
            if (!TextUtils.isEmpty(targetPackageName)) {
                shareIntent.setPackage(targetPackageName);
            }
            // The chooser title comes from a string resource formatted with the fixed app label.
            Intent chooserIntent = Intent.createChooser(shareIntent, ResourceUtils.getFormattedString(R.string.baselib_invite_friend_share_title, "Beem"));
            try {
                SafeInvoker.safeStartActivity(context, chooserIntent);
            } catch (Exception e) {
                ToastUtils.show(ResourceUtils.getString(R.string.beem_share_no_app));
            }
        } else if (TextUtils.isEmpty(BEEM_SHARE_URL)) {
            String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
            if (!TextUtils.isEmpty(userId)) {
                String path = GlobalConfigCache.getInstance().getBeemInviteUrl();
                String templateId = GlobalConfigCache.getInstance().getTemplateId();
                AttributionManager.getInstance().createInviteLink("Beem", userId, templateId, getEnv(), path, new InviteLinkCallback() {
                    // Caches the link first, so later shares reuse it, then shares the content
                    // string, a newline and the URL.
                    @Override
                    public void onResponse(String url) {
                        BEEM_SHARE_URL = url;
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getFormattedString(R.string.baselib_invite_friend_share_content, "Beem") + "\n" + BEEM_SHARE_URL);
                        shareIntent.putExtra("fromSource", "Beem");
                        shareIntent.setType("text/plain");
                        if (!TextUtils.isEmpty(targetPackageName)) {
                            shareIntent.setPackage(targetPackageName);
                        }
                        Intent chooserIntent = Intent.createChooser(shareIntent, ResourceUtils.getFormattedString(R.string.baselib_invite_friend_share_title, "Beem"));
                        try {
                            SafeInvoker.safeStartActivity(context, chooserIntent);
                        } catch (Exception e) {
                            ToastUtils.show(ResourceUtils.getString(R.string.beem_share_no_app));
                        }
                    }

                    // A failed link request ends the share silently.
                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        } else {
            // Reuses the cached link without any network request.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, ResourceUtils.getFormattedString(R.string.baselib_invite_friend_share_content, "Beem") + "\n" + BEEM_SHARE_URL);
            shareIntent.putExtra("fromSource", "Beem");
            shareIntent.setType("text/plain");
            if (!TextUtils.isEmpty(targetPackageName)) {
                shareIntent.setPackage(targetPackageName);
            }
            Intent chooserIntent = Intent.createChooser(shareIntent, ResourceUtils.getFormattedString(R.string.baselib_invite_friend_share_title, "Beem"));
            try {
                SafeInvoker.safeStartActivity(context, chooserIntent);
            } catch (Exception e) {
                ToastUtils.show(ResourceUtils.getString(R.string.beem_share_no_app));
            }
        }
    }

    /**
     * 启动邀请界面
     */
    public static void startSystemShare(Activity activity, String path) {
        // Skips destroyed activities, then delegates with an empty package name;
        // innerStartSystemShare treats that as no target, so the chooser offers every app that
        // accepts text/plain.
        if (activity != null && !activity.isDestroyed()) {
            startSystemShare(activity, "", path);
        }
    }
    public static void startSystemSmsShare(final Activity activity, String path, final CallKeyListener callBack) {
        if (activity != null && !activity.isDestroyed()) {
            // When the service is absent, nothing happens and callBack is never invoked.
            if (ServiceRegistry.INSTANCE.getContactBookService() != null) {
                ServiceRegistry.INSTANCE.getContactBookService().getInviteContent(UserCacheInfoManager.getInstance().getCurrentUserId(),path, new IInviteLinkCallback() {

                    @Override
                    public void onError(int errorCode, @NonNull String errorMessage) {
                        // Sending empty text makes startSystemSmsShare fall back to the configured
                        // text or to the invite link.
                        if (activity != null && !activity.isDestroyed()) {
                            InviteShareUrlUtils.sendSmsShareText("", callBack);
                        }
                    }

                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onSuccess(@NonNull InviteLinkResponse response) {
                        if (activity != null && !activity.isDestroyed()) {
                            // The three parts are joined with no separator; for example, "A", "B"
                            // and "u" give "ABu".
                            InviteShareUrlUtils.sendSmsShareText(response.getArTemplates() + response.getEnTemplates() + response.getShortUrl(), callBack);
                        }

                    }
                });
            }
        }
    }

    /**
     * 启动邀请界面
     */
    public static void startSystemShare(Context context, String path) {
        startSystemShare(context, "", path);
    }

    /**
     * 启动邀请界面
     *
     * @param targetPackageName 目标应用包名，可为空
     */
    public static void startSystemShare(Context context, String targetPackageName, String path) {
        if (context != null) {
            // Tracking runs before the service check, so the click is recorded even when no share
            // follows.
            InviteContactsTrackApi.track(path, "invite_contacts_button");
            if (ServiceRegistry.INSTANCE.getContactBookService() != null) {
                ServiceRegistry.INSTANCE.getContactBookService().getInviteContent(UserCacheInfoManager.getInstance().getCurrentUserId(),path, new IInviteLinkCallback() {
                    @Override
                    public void onLoading() {
                    }

                    @Override
                    public void onError(int errorCode, @NonNull String errorMessage) {
                        // 失败时回退到默认邀请文案
                        startTargetSystemShare(context, targetPackageName, null);
                    }

                    @Override
                    public void onSuccess(@NonNull InviteLinkResponse response) {
                        // Same join as the SMS path: the templates and the short URL with no
                        // separator.
                        String content = response.getArTemplates() + response.getEnTemplates() + response.getShortUrl();
                        startTargetSystemShare(context, targetPackageName, content);
                    }
                });

            }
        }
    }

    /**
     * Mirrors innerStartSystemShare but hands the text to callBack and never opens an activity;
     * callBack may be null. In the link branches the text starts with "\n", a failed link request
     * delivers "", and with no user id the callback is never called.
     */
    private static void startSystemSmsShare(String targetText, CallKeyListener callBack) {
        if (TextUtils.isEmpty(targetText)) {
            targetText = GlobalConfigCache.getInstance().getInviteTextString();
        }
        if (!TextUtils.isEmpty(targetText)) {
            if (callBack != null) callBack.onKey(targetText);
        } else if (TextUtils.isEmpty(BEEM_SHARE_URL)) {
            String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
            if (!TextUtils.isEmpty(userId)) {
                String path = GlobalConfigCache.getInstance().getBeemInviteUrl();
                String templateId = GlobalConfigCache.getInstance().getTemplateId();
                AttributionManager.getInstance().createInviteLink("Beem", userId, templateId, getEnv(), path, new InviteLinkCallback() {
                    @Override
                    public void onResponse(String url) {
                        BEEM_SHARE_URL = url;
                        if (callBack != null) callBack.onKey("\n" + BEEM_SHARE_URL);

                    }

                    @Override
                    public void onError(String msg) {
                        if (callBack != null) callBack.onKey("");
                    }
                });
            }
        } else {
            if (callBack != null) callBack.onKey("\n" + BEEM_SHARE_URL);
        }
    }
}
