/*
 * Resolves assets bundled in the app to real files on disk and copies them out of the assets when
 * needed. One shared instance, reached through getInstance and its holder class, lazily creates
 * and caches the AssetManager that each path method checks first. Paths ending in .so go under the
 * app's internal files directory and all others under its external files directory: 'lib/a.so'
 * becomes filesDir/lib/a.so, while 'img/b.png' becomes externalFilesDir/img/b.png. Failures come
 * back as an empty string rather than as an exception.
 */
package com.qualatec.im.loadpadresources;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import app.util5.AppInfo;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.BeemApp;

import java.io.File;
import java.io.IOException;

public class BeemAssetManager {
    private static final String TAG = "BeemAssetManager";

    public static final String SO_SUFFIX = ".so";

    /**
     * 静态内部类实现单例
     */
    public static class Holder {
        /**
         * The holder class is initialized only on the first getManager call, so the instance is
         * created lazily, and JVM class initialization creates it once.
         */
        private static BeemAssetManager mgr = new BeemAssetManager();

        public static BeemAssetManager getManager() {
            return mgr;
        }

        private Holder() {
        }
    }

    private AssetManager mAssetManager;

    /**
     * On first use this builds the AssetManager from a package context for the app's own package
     * and caches it. If the lookup fails it returns null and leaves the cache empty, so the next
     * call tries again. Callers then read mAssetManager directly, which works because a non-null
     * result means the field was set.
     */
    private AssetManager getAssetManager() {
        try {
            if (mAssetManager == null) {
                Context context = BeemApp.getInstance().createPackageContext(BeemApp.getInstance().getPackageName(), 0);
                return mAssetManager = context.getAssets();
            }
            return mAssetManager;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static BeemAssetManager getInstance() {
        return Holder.getManager();
    }

    /**
     * 获得资源的绝对路径
     * 本地不存在时从 assets 中复制
     *
     * @param relativeAssetPath pad 中的相对路径
     * @return 本地绝对路径，失败时返回空串
     */
    public String getAbsoluteAssetPath(String relativeAssetPath) {
        Logger.get().i(TAG, "relativeAssetPath=" + relativeAssetPath);
        if (getAssetManager() == null) {
            return "";
        }
        // The asset is opened before the local check, so a missing asset yields an empty string
        // even when a local copy exists. Try-with-resources closes the descriptor on every path.
        try (AssetFileDescriptor fd = mAssetManager.openFd(relativeAssetPath)) {
            String absoluteAssetPath;
            // 以".so"结尾的放内部存储，否则放外部存储
            if (relativeAssetPath.endsWith(SO_SUFFIX)) {
                absoluteAssetPath = BeemApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + relativeAssetPath;
            } else {
                absoluteAssetPath = BeemApp.getInstance().getExternalFilesDir(null).getAbsolutePath() + File.separator + relativeAssetPath;
            }
            final File file = new File(absoluteAssetPath);
            // An existing file is returned as it is, without being compared to the asset.
            if (file.exists()) {
                return absoluteAssetPath;
            }
            final File parentFile = new File(file.getParent() + File.separator);
            parentFile.mkdirs();
            // A failed copy throws, so the catch returns an empty string.
            FileUtils.copyFile(fd.createInputStream(), absoluteAssetPath);
            Logger.get().i(TAG, "getAssetResourceInstall: file=" + absoluteAssetPath);
            return absoluteAssetPath;
        } catch (IOException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.BEEM_FILE_COPY_E, "ver|url|desc", AppInfo.getAppVersionName(), relativeAssetPath, e.getMessage());
        }
        return "";
    }

    /**
     * 将 assets 中的 so 拷贝到本地
     * 版本号缓存在 sp 中，版本一致时不重复拷贝
     *
     * @param context   上下文
     * @param assetPath so在本地的asset文件目录名
     */
    public void copyBisonLibSo(Context context, String assetPath) {
        SharedPreferences preferences = context.getSharedPreferences("BISON_VIEW_SO", Context.MODE_PRIVATE);
        String version = preferences.getString("version_key", "");
        // A match means an earlier copy succeeded, so the method skips all work.
        if ("1.2.1.8".equals(version)) {
            // 版本一致，无需重复拷贝
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // 先认为复制成功
        editor.putString("version_key", "1.2.1.8");

        // Returning here leaves the editor unapplied, so the stored version stays unchanged and
        // the next call tries the copy again.
        if (getAssetManager() == null) {
            return;
        }
        try (AssetFileDescriptor fd = mAssetManager.openFd(assetPath)) {
            String absoluteAssetPath;
            if (assetPath.endsWith(SO_SUFFIX)) {
                absoluteAssetPath = BeemApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + assetPath;
            } else {
                absoluteAssetPath = BeemApp.getInstance().getExternalFilesDir(null).getAbsolutePath() + File.separator + assetPath;
            }
            File file = new File(absoluteAssetPath);
            // An old copy is deleted so that the asset replaces it. When there is no old copy, the
            // parent directories are created instead.
            if (file.exists()) {
                file.delete();
            } else {
                final File parentFile = new File(file.getParent() + File.separator);
                parentFile.mkdirs();
            }
            // Any failure, the copy's own included, reaches the catch and restores the old version.
            FileUtils.copyFile(fd.createInputStream(), absoluteAssetPath);
            //说明拷贝成功了，更新sp
            editor.putString("version_key", "1.2.1.8");
        } catch (IOException e) {
            e.printStackTrace();
            //说明异常了，将sp版本还原
            editor.putString("version_key", version);
        } finally {
            // apply runs on both paths: it saves the new version after a copy and the earlier
            // version after a failure.
            editor.apply();
        }
    }

    /**
     * 获取Bison so文件路径，文件不存在时返回空串
     *
     * @param relativeAssetPath pad 中的相对路径
     * @return 本地绝对路径，不存在时返回空串
     */
    public String getBisonSoAbsoluteAssetPath(String relativeAssetPath) {
        // This method never copies from assets, so the file must already have been written, for
        // example by copyBisonLibSo. It still returns an empty string when no AssetManager is
        // available.
        if (getAssetManager() == null) {
            return "";
        }
        String absoluteAssetPath;
        // 以".so"结尾的放内部存储，否则放外部存储
        if (relativeAssetPath.endsWith(SO_SUFFIX)) {
            absoluteAssetPath = BeemApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + relativeAssetPath;
        } else {
            absoluteAssetPath = BeemApp.getInstance().getExternalFilesDir(null).getAbsolutePath() + File.separator + relativeAssetPath;
        }
        File file = new File(absoluteAssetPath);
        if (file.exists()) {
            return absoluteAssetPath;
        }
        return "";
    }
}
