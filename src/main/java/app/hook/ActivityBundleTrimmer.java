/*
 * Moves oversized saved instance state out of the Bundle into an in-process map. After an activity
 * saves, trimBundle marshals outState and, above 1024 bytes, stores the bytes under a random UUID
 * and leaves only that key in the bundle. Before the next onCreate, restoreBundle copies those
 * bytes back into savedInstanceState. activityKeys ties each activity to its current key, so
 * entries that are replaced or belong to a finished activity are dropped. The stored bytes live
 * only in memory, so after a process restart a trimmed bundle keeps just its key.
 */
package app.hook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.im2.CrashReporter;

/**
 * 通过 Activity 生命周期回调，把 onSaveInstanceState 产生的过大 Bundle 暂存在内存中，只在 Bundle 里留下一个 key，
 * 并在 Activity 重建前恢复原有内容，以避免 TransactionTooLargeException。
 */
public class ActivityBundleTrimmer implements Application.ActivityLifecycleCallbacks {

    private static final String KEY_OPT_LARGE_BUNDLE = "TransactionTooLargeOptKey";

    /**
     * Threshold on the marshalled size in bytes. A state that marshals to 3000 bytes is trimmed,
     * and one of 800 bytes is left as is.
     */
    private static final int BUNDLE_MAX_LEN = 1024;


    public final Map<String, byte[]> trimmedBundles = new ConcurrentHashMap<>();

    /**
     * Maps each live activity to the key of its latest stored state. An entry stays until
     * onActivityDestroyed removes it.
     */
    private final Map<Activity, String> activityKeys = new ConcurrentHashMap<>();

    @Nullable
    public static byte[] marshallBundle(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            // Marshalling throws for bundles that hold Binder objects. That case returns null, and
            // trimBundle then leaves the bundle unchanged.
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    public static Bundle unmarshallBundle(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound before the
            // Bundle is read back.
            parcel.setDataPosition(0);
            return Bundle.CREATOR.createFromParcel(parcel);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parcel.recycle();
        }
        return null;
    }

    public final void trimBundle(@NonNull Bundle bundle) {
        byte[] bytes = marshallBundle(bundle);
        if (bytes == null) {
            return;
        }
        // Eviction runs before the insert, and clear comes before putString. A 5000-byte state
        // therefore ends as a bundle with the single key entry.
        if (bytes.length > BUNDLE_MAX_LEN) {
            limitRestoreBundleCnt();
            bundle.clear();
            String uuid = UUID.randomUUID().toString();
            trimmedBundles.put(uuid, bytes);
            bundle.putString(KEY_OPT_LARGE_BUNDLE, uuid);
        }
    }

    public final void restoreBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String key = bundle.getString(KEY_OPT_LARGE_BUNDLE);
        if (key == null) {
            return;
        }
        // If the bytes are missing, after eviction or a process restart, the bundle keeps only the
        // key.
        byte[] bytes = trimmedBundles.get(key);
        if (bytes != null) {
            Bundle restored = unmarshallBundle(bytes);
            if (restored != null) {
                // clear also drops the key entry, because the stored contents were captured before
                // the key was added.
                bundle.clear();
                bundle.putAll(restored);
            }
        }
    }

    private void limitRestoreBundleCnt() {
        // 对暂存的 bundle 进行数量上限的控制
        if (trimmedBundles.size() > 64) {
            Set<Map.Entry<String, byte[]>> set = trimmedBundles.entrySet();
            List<String> removeKeys = new ArrayList<>();
            for (Map.Entry<String, byte[]> entry : set) {
                removeKeys.add(entry.getKey());
                if (removeKeys.size() >= 12) {
                    break;
                }
            }
            for (String removeKey : removeKeys) {
                trimmedBundles.remove(removeKey);
            }
        }
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        try {
            // The key is read before restoreBundle runs, because restoring clears the bundle and
            // the key is gone afterwards.
            if (savedInstanceState != null) {
                String key = savedInstanceState.getString(KEY_OPT_LARGE_BUNDLE);
                if (key != null) {
                    activityKeys.put(activity, key);
                }
            }
            restoreBundle(savedInstanceState);
        } catch (Exception e) {
            CrashReporter.log(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ViewRootHook.installViewRootHook(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        try {
            trimBundle(outState);
            // newKey is null when the state stayed under the limit or failed to marshal. The
            // previous key returned by put or remove is freed unless it matches. After saves that
            // store A and then B, only B remains, and a later small save frees B.
            String newKey = outState.getString(KEY_OPT_LARGE_BUNDLE);
            String oldKey = newKey != null ? activityKeys.put(activity, newKey) : activityKeys.remove(activity);
            if (oldKey != null && !oldKey.equals(newKey)) {
                trimmedBundles.remove(oldKey);
            }
        } catch (Exception e) {
            CrashReporter.log(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        String key = activityKeys.remove(activity);
        // An activity destroyed without finishing, as on a configuration change, keeps its bytes
        // so the recreated instance can restore them in onActivityPreCreated.
        if (key != null && activity.isFinishing()) {
            trimmedBundles.remove(key);
        }
    }
}
