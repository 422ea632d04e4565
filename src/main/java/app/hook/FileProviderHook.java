/*
 * Defers FileProvider.attachInfo until a provider is first used. On its first call for a provider,
 * interceptAttachInfo records that provider's context and ProviderInfo in attachInfoMap. The
 * per-operation intercept methods then run the recorded attachInfo before getType, query, openFile
 * or delete reach that provider. interceptGetUriForFile and preloadAttachInfo attach every pending
 * provider, and schedulePreload runs the preload on TaskExecutor. Each attach checks attached
 * without a lock and again under the provider's monitor, so concurrent callers run attachInfo at
 * most once per provider.
 */
package app.hook;

import android.app.Application;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util5.AppContext;
import app.util5.TaskExecutor;
import startup.BuildFlags;

/**
 * 延迟 FileProvider 的 attachInfo：首次调用时只记录 ProviderInfo，等到真正使用该 FileProvider
 * 或启动后预加载时再完成 attachInfo。
 */
public final class FileProviderHook {

    /**
     * Keyed by provider instance. interceptAttachInfo adds each entry, and nothing in this class
     * removes one.
     */
    public static final Map<FileProvider, PendingAttach> attachInfoMap = new ConcurrentHashMap<>();

    /**
     * This and the other intercept methods run the deferred attachInfo on first use. They act only
     * on a provider that was recorded and is not yet attached, using the context recorded for it.
     */
    public static void interceptGetType(FileProvider fileProvider, final Uri uri) {
        PendingAttach attachInfo = attachInfoMap.get(fileProvider);
        if (attachInfo != null && attachInfo.enabled && !attachInfo.attached) {
            if (BuildFlags.isDebug())
                trace("aroundGetTypeBefore actual call attachInfo begin[getType]");
            synchronized (fileProvider) {
                // Another thread may have attached while this one waited for the lock, and the
                // recheck keeps attachInfo from running twice.
                if (attachInfo.attached) return;
                // If attachInfo throws, attached stays false and the next intercepted call tries
                // again.
                fileProvider.attachInfo(attachInfo.context, attachInfo.providerInfo);
                attachInfo.attached = true;
            }
        }
    }

    /**
     * 第一次调用时记录 ProviderInfo 并返回 false；之后已记录时返回 true。
     */
    public static boolean interceptAttachInfo(FileProvider fileProvider, Context context, ProviderInfo info) {
        // A repeat call keeps the first record, so the first context and ProviderInfo are the ones
        // attached later. It returns true whether or not the attach has happened yet.
        if (attachInfoMap.containsKey(fileProvider)) {
            PendingAttach attachInfo = attachInfoMap.get(fileProvider);
            if (attachInfo != null && attachInfo.enabled) {
                if (BuildFlags.isDebug())
                    trace("interceptAttachInfo actual call attachInfo begin");
                return true;
            }
        }
        // Every record made here is enabled, so the enabled checks in the other methods pass for
        // it.
        PendingAttach pending = new PendingAttach(true, info);
        pending.context = context;
        attachInfoMap.put(fileProvider, pending);
        if (BuildFlags.isDebug())
            trace("interceptAttachInfo non- call attachInfo");
        return false;
    }

    public static void interceptQuery(FileProvider fileProvider, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        PendingAttach attachInfo = attachInfoMap.get(fileProvider);
        if (attachInfo != null && attachInfo.enabled && !attachInfo.attached) {
            if (BuildFlags.isDebug())
                trace("aroundQueryBefore actual call attachInfo begin[query]");
            synchronized (fileProvider) {
                if (attachInfo.attached) return;
                fileProvider.attachInfo(attachInfo.context, attachInfo.providerInfo);
                attachInfo.attached = true;
            }
        }
    }

    /**
     * The authority is not used to pick a provider. Every recorded provider not yet attached is
     * attached, with the context recorded for it.
     */
    public static void interceptGetUriForFile(@NonNull Context context, @NonNull String authority, @NonNull File file) {
        // Iterating the concurrent map tolerates providers recorded during the loop, though such a
        // provider may or may not be visited.
        for (Map.Entry<FileProvider, PendingAttach> entry : attachInfoMap.entrySet()) {
            FileProvider mFileProvider = entry.getKey();
            PendingAttach attachInfo = entry.getValue();
            if (BuildFlags.isDebug())
                trace(attachInfo.attached + "<=== isAttached, aroundGetUriForFileBefore actual call attachInfo begin[getUriForFile]");
            if (mFileProvider != null && attachInfo != null && attachInfo.enabled && !attachInfo.attached) {
                synchronized (mFileProvider) {
                    // Inside the loop the recheck skips to the next provider instead of returning,
                    // so one attached provider does not stop the rest.
                    if (attachInfo.attached) continue;
                    mFileProvider.attachInfo(attachInfo.context, attachInfo.providerInfo);
                    attachInfo.attached = true;
                }
            }
        }
    }

    public static void interceptOpenFile(FileProvider fileProvider, @NonNull Uri uri, @NonNull String mode) {
        PendingAttach attachInfo = attachInfoMap.get(fileProvider);
        if (attachInfo != null && attachInfo.enabled && !attachInfo.attached) {
            if (BuildFlags.isDebug())
                trace(attachInfo.attached + "<=== isAttached, aroundOpenFileBefore actual call attachInfo begin[openFile]");
            synchronized (fileProvider) {
                if (attachInfo.attached) return;
                fileProvider.attachInfo(attachInfo.context, attachInfo.providerInfo);
                attachInfo.attached = true;
            }
        }
    }

    public static void interceptDelete(FileProvider fileProvider, @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        PendingAttach attachInfo = attachInfoMap.get(fileProvider);
        if (attachInfo != null && attachInfo.enabled && !attachInfo.attached) {
            if (BuildFlags.isDebug())
                trace("aroundDeleteBefore actual call attachInfo begin[delete]");
            synchronized (fileProvider) {
                if (attachInfo.attached) return;
                fileProvider.attachInfo(attachInfo.context, attachInfo.providerInfo);
                attachInfo.attached = true;
            }
        }
    }

    public static void preloadAttachInfo() {
        // The preload attaches with the application context rather than the context recorded for
        // each provider.
        Application context = AppContext.getInstance().getApplication();
        for (Map.Entry<FileProvider, PendingAttach> entry : attachInfoMap.entrySet()) {
            FileProvider mFileProvider = entry.getKey();
            PendingAttach attachInfo = entry.getValue();
            if (BuildFlags.isDebug())
                trace(attachInfo.attached + "<=== isAttached, preloadAttachInfo actual call after BeemApp.onCreate MMKV init");
            if (mFileProvider != null && attachInfo != null && attachInfo.enabled && !attachInfo.attached) {
                synchronized (mFileProvider) {
                    if (attachInfo.attached) continue;
                    mFileProvider.attachInfo(context, attachInfo.providerInfo);
                    attachInfo.attached = true;
                    if (BuildFlags.isDebug())
                        trace(attachInfo.attached + "<=== isAttached, preloadAttachInfo actual call end");
                }
            }
        }
    }

    public static void schedulePreload() {
        // The preload runs on TaskExecutor, so it can overlap with intercept calls on other
        // threads; the per-provider lock serializes them.
        TaskExecutor.getInstance().execute(FileProviderHook::preloadAttachInfo);
    }

    /**
     * Debug trace hook; does nothing.
     */
    public static void trace(String msg) {
    }

    public static class PendingAttach {
        public final boolean enabled;

        public final ProviderInfo providerInfo;

        /**
         * Set to true only under the provider's monitor, after attachInfo returns.
         */
        public boolean attached = false;

        /**
         * Filled in by interceptAttachInfo right after construction, and passed to attachInfo by
         * the intercept methods.
         */
        public Context context;

        public PendingAttach(boolean enabled, ProviderInfo providerInfo) {
            this.enabled = enabled;
            this.providerInfo = providerInfo;
        }
    }
}
