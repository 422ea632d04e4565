/*
 * Holds two LiveData results for a sticker editing screen, which observes them through the
 * getters. addSticker passes its arguments to StickerTask and forwards the first result whose
 * status is not LOADING into addStickerResultIssuer. autoClip works on a TaskExecutor thread: it
 * writes the bitmap as a PNG in the cache directory, shrinking it so its longer side is at most
 * 1000 pixels, then uploads the file and posts the returned URL, or null, to autoClipResultIssuer.
 * Both results use postValue, which is needed when the value is set off the main thread.
 */
package com.qualatec.im.conversation.extension.component.sticker.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;

import upload.MediaUploader;

import task.StickerTask;

import app.util5.TaskExecutor;

import storage.FileUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StickerEditViewModel extends AndroidViewModel {
    private final StickerTask stickerTask;

    /**
     * Receives the uploaded file's URL, or null when the upload returned an empty or null string.
     */
    private final MutableLiveData<String> autoClipResultIssuer;

    private final MutableLiveData<Resource<AddStickerResult>> addStickerResultIssuer;

    public StickerEditViewModel(@NonNull Application application) {
        super(application);
        stickerTask = new StickerTask(application);
        autoClipResultIssuer = new MutableLiveData<>();
        addStickerResultIssuer = new MutableLiveData<>();
    }

    public void addSticker(String path, int sourceType, String width, String height) {
        LiveData<Resource<AddStickerResult>> liveData = stickerTask.addSticker(path, sourceType, width, height);
        // observeForever is used because a ViewModel has no LifecycleOwner; each addSticker call
        // adds its own observer, which removes itself once a final result arrives.
        liveData.observeForever(new Observer<Resource<AddStickerResult>>() {
            @Override
            public void onChanged(Resource<AddStickerResult> addStickerResultResource) {
                // Null emissions are skipped and the observer keeps waiting for a real result.
                if (addStickerResultResource == null) {
                    return;
                }

                if (addStickerResultResource.status != Status.LOADING) {
                    addStickerResultIssuer.postValue(addStickerResultResource);
                    // Removing the observer through this means later emissions from the same
                    // LiveData are not forwarded again.
                    liveData.removeObserver(this);
                }
            }
        });
    }

    public void autoClip(Bitmap bitmap) {
        // The bitmap is read inside the task, so it must stay usable until the task has run.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                FileOutputStream fos = null;
                // The current time in milliseconds makes the file name differ from call to call,
                // so earlier outputs are not overwritten.
                String filePath = FileUtils2.getCachePath() + File.separator + "sticker_edit_" + System.currentTimeMillis() + ".png";
                File colorStickerFile = new File(filePath);
                FileUtils2.prepareFile(colorStickerFile);
                try {
                    // A failure here is only printed, and the code goes on to open and write the
                    // file anyway.
                    colorStickerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Downscale so that the longer side is at most 1000 pixels
                if (width > 1000 || height > 1000) {
                    Bitmap stickerBitmap;
                    float scale;
                    // The scale comes from the longer side: 3000x2000 gives 1000/3000 ≈ 0.333,
                    // about 1000x667, and 800x1200 gives 1000/1200 ≈ 0.833, about 667x1000; equal
                    // sides take the height branch with the same result.
                    if (width > height) {
                        scale = 1000f / (float) width;
                    } else {
                        scale = 1000f / (float) height;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    // Filtering is set to true so that the scaled pixels are smoothed instead of
                    // sampled.
                    stickerBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    try {
                        fos = new FileOutputStream(filePath);
                        // PNG is lossless, so the quality value of 100 is ignored.
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // When neither side is over 1000 the bitmap is written at its original size.
                    Bitmap stickerBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    try {
                        fos = new FileOutputStream(filePath);
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // The upload runs synchronously on this worker thread, so the result is posted
                // only after the upload has returned.
                String url = MediaUploader.getInstance().uploadFile(filePath, "", false);
                if (TextUtils.isEmpty(url)) {
                    autoClipResultIssuer.postValue(null);
                } else {
                    autoClipResultIssuer.postValue(url);
                }
            }
        });

    }

    /**
     * These getters return the MutableLiveData objects themselves rather than read-only LiveData
     * views.
     */
    public MutableLiveData<Resource<AddStickerResult>> getAddStickerResultIssuer() {
        return addStickerResultIssuer;
    }

    public MutableLiveData<String> getAutoClipResultIssuer() {
        return autoClipResultIssuer;
    }
}
