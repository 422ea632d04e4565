// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
// Reports the app's asset packs as Play does on a phone where they are installed: each pack lies in the
// app's files under assetpacks/<pack>/assets, a fetch completes at once, and the registered listeners get
// the COMPLETED state on the main thread. The packs' files are empty: the maker's native code they carry
// on a phone (libbison_view.so) is not here, and nothing loads them (the Bison web view is a Java stand-in).
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AssetPackManagerFactory {
    /** The asset packs of the app's bundle, with the files each holds (relative to its assets folder). */
    private static final Map<String, List<String>> PACKS = Map.of("beem_resource_bison", List.of(
            "bundle/jni/arm64-v8a/libbison_view.so", "bundle/jni/armeabi-v7a/libbison_view.so"));

    private AssetPackManagerFactory() {
    }

    public static AssetPackManager getInstance(Context context) {
        File root = new File(context.getFilesDir(), "assetpacks");
        Handler main = new Handler(Looper.getMainLooper());
        List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
        List<AssetPackState> undelivered = new ArrayList<>();
        Runnable deliver = () -> {
            List<AssetPackState> states;
            synchronized (undelivered) {
                if (listeners.isEmpty()) {
                    return;
                }
                states = new ArrayList<>(undelivered);
                undelivered.clear();
            }
            for (AssetPackState state : states) {
                for (AssetPackStateUpdateListener listener : listeners) {
                    listener.onStateUpdate(state);
                }
            }
        };
        return new AssetPackManager() {
            @Override
            public void registerListener(AssetPackStateUpdateListener listener) {
                listeners.add(listener);
                main.post(deliver);
            }

            @Override
            public void unregisterListener(AssetPackStateUpdateListener listener) {
                listeners.remove(listener);
            }

            @Override
            public AssetPackLocation getPackLocation(String packName) {
                if (!PACKS.containsKey(packName)) {
                    return null;
                }
                File assets = new File(root, packName + "/assets");
                try {
                    for (String name : PACKS.get(packName)) {
                        File file = new File(assets, name);
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    return null;
                }
                return new AssetPackLocation() {
                    @Override
                    public int packStorageMethod() {
                        return 0; // STORAGE_FILES
                    }

                    @Override
                    public String path() {
                        return assets.getParent();
                    }

                    @Override
                    public String assetsPath() {
                        return assets.getPath();
                    }
                };
            }

            @Override
            public Task<AssetPackStates> fetch(List<String> packNames) {
                Map<String, AssetPackState> states = new HashMap<>();
                for (String name : packNames) {
                    boolean known = PACKS.containsKey(name);
                    AssetPackState state = state(name, known ? AssetPackStatus.COMPLETED : AssetPackStatus.FAILED,
                            known ? AssetPackErrorCode.NO_ERROR : AssetPackErrorCode.PACK_UNAVAILABLE);
                    states.put(name, state);
                    synchronized (undelivered) {
                        undelivered.add(state);
                    }
                }
                main.post(deliver);
                return Tasks.forResult(new AssetPackStates() {
                    @Override
                    public long totalBytes() {
                        return 0;
                    }

                    @Override
                    public Map<String, AssetPackState> packStates() {
                        return states;
                    }
                });
            }

            @Override
            public Task<Void> removePack(String packName) {
                return Tasks.forException(new AssetPackException(AssetPackErrorCode.API_NOT_AVAILABLE));
            }
        };
    }

    private static AssetPackState state(String name, int status, int errorCode) {
        return new AssetPackState() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public int status() {
                return status;
            }

            @Override
            public int errorCode() {
                return errorCode;
            }

            @Override
            public long bytesDownloaded() {
                return 0;
            }

            @Override
            public long totalBytesToDownload() {
                return 0;
            }
        };
    }
}
