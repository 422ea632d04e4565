/*
 * Trims the selected videos on a background executor and reports the outcome through three lazily
 * created LiveData objects: a loading flag, a result code and the updated selection. cutVideos
 * sets loading to true on the calling thread, trims every entry of the map, then posts loading
 * false. It then drops failed items from the selection, posts ALL_FAILED or SOME_FAILED if there
 * were failures, and posts the list. A successful trim writes the cache file URI and the new
 * duration back into the LocalMedia.
 */
package com.qualatec.kit.picture.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.VideoEditBean;
import com.qualatec.imkit.picture.entity.LocalMedia;

import app.util5.TaskExecutor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fileutil.FileUtils;

import videotrim.VideoTrimmer;

public class MediaPreviewEditModel extends AndroidViewModel {

    private static final String TAG = "MediaPreviewEditModel";
    /**
     * 已全部裁剪失败
     */
    public static final int CUT_VIDEO_ALL_FAILED = 1;
    /**
     * 部分裁剪失败
     */
    public static final int CUT_VIDEO_SOME_FAILED = 2;

    /**
     * Only posted when at least one trim failed; it carries CUT_VIDEO_ALL_FAILED or
     * CUT_VIDEO_SOME_FAILED.
     */
    private MediatorLiveData<Integer> mMediaCutLiveData;
    private MediatorLiveData<List<LocalMedia>> mSelectMediaListLiveData;
    private MediatorLiveData<Boolean> mShowLoadingLiveData;

    public MediaPreviewEditModel(@NonNull Application application) {
        super(application);
    }


    public void cutVideos(ArrayList<LocalMedia> selectedMediaList, ArrayMap<LocalMedia, VideoEditBean> videoCutInfoMap) {
        // Uses setValue, not postValue, so cutVideos must be called on the main thread; the later
        // updates are posted from the worker.
        getShowLoadingLiveData().setValue(true);
        TaskExecutor.getInstance().execute(() -> {
            // One timestamp per call, with the current millisecond appended to each output file
            // name.
            String formatTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
            HashSet<LocalMedia> failCutList = new HashSet<>();
            // Trim callbacks remove their entry through this same iterator, so every handled entry
            // is taken out of the caller's map.
            for (Iterator<Map.Entry<LocalMedia, VideoEditBean>> iterator = videoCutInfoMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<LocalMedia, VideoEditBean> entry = iterator.next();
                LocalMedia cutVideo = entry.getKey();
                VideoEditBean cutPosition = entry.getValue();
                String cutVideoCacheFilePath = FileUtils.createCacheFilePath(getApplication(), "small_video/trimmedVideo", "trimmedVideo_", formatTime + "_" + System.currentTimeMillis());
                Logger.get().d(TAG, "start cut " + cutVideo.getUriPath());
                // Falls back to a file URI built from the path when the media has no content URI.
                Uri video_uri = cutVideo.getUri() == null ? Uri.fromFile(new File(cutVideo.getPath())) : cutVideo.getUri();
                VideoTrimmer videoCut = new VideoTrimmer(video_uri, cutVideoCacheFilePath, getApplication());
                videoCut.trim(cutPosition.getStartPosition(), cutPosition.getEndPosition())
                        .setListener(new VideoTrimmer.Listener() {
                            @Override
                            public void onProgress(double progress) {

                            }

                            @Override
                            public void onCurrentWrittenVideoTime(long timeUs) {

                            }

                            @Override
                            public void onCompleted() {
                                iterator.remove();
                                // The new duration comes from the edit bean rather than from the
                                // trimmed file.
                                cutVideo.setDuration(cutPosition.getDuration());
                                String cachePath = Uri.fromFile(new File(cutVideoCacheFilePath)).toString();
                                // Marks the media as edited, which makes the preview adapter show
                                // this trimmed file instead of the original.
                                cutVideo.setEditInfo(cachePath, true);
                            }

                            @Override
                            public void onFailed(Exception exception) {
                                iterator.remove();
                                // Kept in a HashSet, so the same media failing twice is counted
                                // once.
                                failCutList.add(cutVideo);
                            }

                            @Override
                            public void onCanceled() {

                            }
                        }).start();
            }
            getShowLoadingLiveData().postValue(false);
            if (failCutList.size() > 0) {
                Iterator<LocalMedia> iterator = failCutList.iterator();
                // The failure count is compared with the whole selection. For example, 2 failures
                // out of 2 selected items gives ALL_FAILED and an empty list, while 1 failure out
                // of 3 removes that item and gives SOME_FAILED with 2 left.
                if (failCutList.size() == selectedMediaList.size()) {
                    getCutResultLiveData().postValue(CUT_VIDEO_ALL_FAILED);
                    selectedMediaList.clear();
                } else {
                    while (iterator.hasNext()) {
                        LocalMedia failData = iterator.next();
                        // Removes only the first item equal to the failed one, then goes on to the
                        // next failure.
                        for (int i = 0; i < selectedMediaList.size(); i++) {
                            LocalMedia localMedia = selectedMediaList.get(i);
                            if (failData.equals(localMedia)) {
                                selectedMediaList.remove(i);
                                break;
                            }
                        }
                    }
                    getCutResultLiveData().postValue(CUT_VIDEO_SOME_FAILED);
                }
            }
            // Always posted, even when nothing failed, so observers receive the list after every
            // run.
            getSelectMediaListLiveData().postValue(selectedMediaList);
            Logger.get().d(TAG, "all complete");
        });
    }


    /**
     * Created on first use; the worker thread and observers then share the same instance for the
     * model's lifetime.
     */
    public MediatorLiveData<Integer> getCutResultLiveData() {
        if (mMediaCutLiveData == null) {
            mMediaCutLiveData = new MediatorLiveData<>();
        }
        return mMediaCutLiveData;
    }


    public MediatorLiveData<List<LocalMedia>> getSelectMediaListLiveData() {
        if (mSelectMediaListLiveData == null) {
            mSelectMediaListLiveData = new MediatorLiveData<>();
        }
        return mSelectMediaListLiveData;
    }


    public MediatorLiveData<Boolean> getShowLoadingLiveData() {
        if (mShowLoadingLiveData == null) {
            mShowLoadingLiveData = new MediatorLiveData<>();
        }
        return mShowLoadingLiveData;
    }

}
