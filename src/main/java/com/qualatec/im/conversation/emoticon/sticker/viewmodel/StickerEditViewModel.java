/*
 * Does the sticker editor's background work and reports results through two LiveData fields that
 * the UI observes. autoClip writes the source bitmap to a temporary PNG in the cache directory. If
 * the longer side is over 1000 pixels it first scales the bitmap down. It then passes the file to
 * the matting utility and posts the returned path, or null. addSticker observes the manager's
 * upload LiveData until it leaves the loading state, then reposts that final resource. Both
 * results use postValue, so a worker thread can set them and observers get them on the main
 * thread.
 */
package com.qualatec.im.conversation.emoticon.sticker.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cache.CacheDirs;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;

import app.sticker.StickerAutoClipUtil;
import app.util5.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sticker2.StickerManager;

public class StickerEditViewModel extends AndroidViewModel {
    private final StickerManager stickerTask = new StickerManager();
    /**
     * Gets the matted image path, or null when the utility returns null or an empty string.
     * Nothing is posted when the source bitmap is null.
     */
    private final MutableLiveData<String> autoClipResultIssuer = new MutableLiveData<>();
    private final MutableLiveData<Resource<AddStickerResult>> addStickerResultIssuer = new MutableLiveData<>();

    public StickerEditViewModel(@NonNull Application application) {
        super(application);
    }

    public void autoClip(final Bitmap source) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (source == null) {
                    return;
                }
                int originWidth = source.getWidth();
                int originHeight = source.getHeight();
                // The millisecond timestamp keeps file names apart for calls made in different
                // milliseconds.
                String tmpPath = CacheDirs.getCachePath() + File.separator + "sticker_edit_" + System.currentTimeMillis() + ".png";
                File tmpFile = new File(tmpPath);
                CacheDirs.prepareFile(tmpFile);
                try {
                    // A failure here is only logged, and the code still goes on to write to
                    // tmpPath.
                    tmpFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Bitmap destImage;

                // Images larger than this on either side are scaled down before clipping
                int expectSize = 1000;
                // For example, an 800x600 image is copied at full size. A 4000x3000 image gets
                // scaleFactor 1000/4000 = 0.25 and becomes 1000x750.
                if (originWidth <= expectSize && originHeight <= expectSize) {
                    destImage = Bitmap.createBitmap(source, 0, 0, originWidth, originHeight);
                    try (FileOutputStream fos = new FileOutputStream(tmpPath)) {
                        // PNG is lossless, so Android ignores the quality value of 100.
                        destImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    int maxBorder = Math.max(originWidth, originHeight);
                    float scaleFactor = (float) expectSize / maxBorder;
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.postScale(scaleFactor, scaleFactor);
                    // The filter flag true turns on bilinear filtering while the bitmap is scaled
                    // down.
                    destImage = Bitmap.createBitmap(source, 0, 0, originWidth, originHeight, scaleMatrix, true);
                    try (FileOutputStream fos = new FileOutputStream(tmpPath)) {
                        destImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs synchronously on this worker thread, and it reads the file that was just
                // written, so the write must finish first.
                String newImage = StickerAutoClipUtil.getInstance().matteImage(tmpPath);
                if (TextUtils.isEmpty(newImage)) {
                    autoClipResultIssuer.postValue(null);
                } else {
                    autoClipResultIssuer.postValue(newImage);
                }
            }
        });
    }

    public void addSticker(String name, int fileCount, String fileType, String pid) {
        // Each call gets a new LiveData and its own observer, so overlapping calls each post their
        // own final result.
        LiveData result = stickerTask.addSticker(name, fileCount, fileType, pid);
        // observeForever needs no lifecycle owner and has to be called on the main thread. The
        // observer stays registered until it removes itself.
        result.observeForever(new Observer<Resource<AddStickerResult>>() {
            @Override
            public void onChanged(Resource<AddStickerResult> resource) {
                if (resource == null) {
                    return;
                }
                // Only the first resource that is not LOADING is forwarded, whether success or
                // error. The observer is then removed so later emissions are not posted again.
                if (resource.status != Status.LOADING) {
                    addStickerResultIssuer.postValue(resource);
                    result.removeObserver(this);
                }
            }
        });
    }

    /**
     * Returns the mutable instance itself, so anyone holding it can set values as well.
     */
    public MutableLiveData<String> getAutoClipResultIssuer() {
        return autoClipResultIssuer;
    }

    public MutableLiveData<Resource<AddStickerResult>> getAddStickerResultIssuer() {
        return addStickerResultIssuer;
    }
}
