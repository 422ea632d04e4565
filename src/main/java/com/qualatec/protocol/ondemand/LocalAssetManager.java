/*
 * Copies a file from an absolute filesystem path into app storage, and later looks it up or
 * deletes it by file name. Every method maps the name to a destination the same way: names ending
 * in ".so" go under the internal files directory, all others under the external files directory. A
 * change to that rule must be made in installAsset, getAssetPath and removeAsset alike.
 * installAsset writes through copyStream, and the assetManager field is cached on first use.
 */
package com.qualatec.protocol.ondemand;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LocalAssetManager {
    public AssetManager assetManager;

    public void installAsset(Context context, String fileName, String assetFullName) {
        AssetManager mAsset = getAssetManager(context);
        if (null == mAsset) {
            return;
        }
        try {
            String filePath;
            // Example: "libx.so" becomes <filesDir>/libx.so, while "data.zip" becomes
            // <externalFilesDir>/data.zip.
            if (fileName.endsWith(".so")) {
                filePath = context.getFilesDir().getAbsolutePath() + File.separator + fileName;
            } else {
                filePath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
            }

            File saveFile = new File(filePath);
            // An old copy is deleted first so the new one replaces it; if none exists, the parent
            // directories are created instead.
            if (saveFile.exists()) {
                saveFile.delete();
            } else {
                new File(saveFile.getParent() + File.separator).mkdirs();
            }

            File assetFile = new File(assetFullName);
            // If assetFullName is missing or is a directory, nothing is copied, and any earlier
            // copy at the destination is already gone.
            if (assetFile.isFile()) {
                InputStream inputStream = new FileInputStream(assetFile);
                // 自定义一个方法来实现文件的拷贝
                copyStream(inputStream, filePath);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes ownership of inputStream: try-with-resources closes it and the output file, the copy
     * runs in 1024-byte chunks, and on an IOException the partial file is deleted before the error
     * is rethrown to the caller.
     */
    public final void copyStream(InputStream inputStream, String filePath) throws IOException {
        if (inputStream == null) {
            return;
        }
        try (
                InputStream is = inputStream;
                FileOutputStream fileOutputStream = new FileOutputStream(filePath)
        ) {

            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteCount);
            }
        } catch (IOException e) {
            // 拷贝失败时删除不完整的文件
            new File(filePath).delete();
            throw e;
        }
    }

    /**
     * Returns the destination path only if a file exists there, otherwise an empty string.
     */
    public String getAssetPath(Context context, String fileName) {
        String filePath = "";
        if (fileName.endsWith(".so")) {
            filePath = context.getFilesDir().getAbsolutePath() + File.separator + fileName;
        } else {
            filePath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
        }

        File saveFile = new File(filePath);
        if (saveFile.exists()) {
            return filePath;
        } else {
            return "";
        }
    }

    public final AssetManager getAssetManager(Context context) {
        if (null == assetManager) {
            assetManager = context.getAssets();
        }
        return assetManager;
    }

    public void removeAsset(Context context, String fileName) {
        AssetManager mAsset = getAssetManager(context);
        if (null == mAsset) {
            return;
        }

        try {
            String filePath = "";
            if (fileName.endsWith(".so")) {
                filePath = context.getFilesDir().getAbsolutePath() + File.separator + fileName;
            } else {
                filePath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
            }

            OnDemandNetworkUtil.INSTANCE.log("LocalAssetManager", "removeAsset filePath = " + filePath);
            File saveFile = new File(filePath);
            if (saveFile.exists()) {
                OnDemandNetworkUtil.INSTANCE.log("LocalAssetManager", "removeAsset success");
                saveFile.delete();
            }

        } catch ( Exception e) {
            OnDemandNetworkUtil.INSTANCE.log("LocalAssetManager", "removeAsset Exception = " + e);

            e.printStackTrace();
        }
    }
}
