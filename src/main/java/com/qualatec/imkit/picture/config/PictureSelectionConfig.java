package com.qualatec.imkit.picture.config;

import android.content.Context;
import android.widget.ImageView;

import com.qualatec.imkit.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * What a media picker shows and allows: which media (chooseMode: 1 pictures, as the camera takes
 * when it is 0), how many may be chosen, single or multiple selection, preview, original and
 * time-range options, and how the rows draw their selection. The pickers read the fields directly.
 */
public class PictureSelectionConfig {

    /** Loads a picture into a view; the preview form may load it at full size. */
    public interface ImageEngine {
        void loadImage(Context context, String path, ImageView imageView);

        void loadPreviewImage(Context context, String path, ImageView imageView);
    }

    public int chooseMode;
    public int selectionMode;
    public int minSelectNum;
    public int maxSelectNum;
    public boolean singleMode;
    public boolean directReturn;

    public boolean previewEnabled;
    public boolean enablePreviewVideo;
    public boolean originalEnabled;
    public boolean isCheckOriginalImage;
    public boolean compressEnabled;

    public boolean timeRangeEnabled;
    public long startTime;
    public long endTime;
    public String customTag;
    public String sourceKey;

    public boolean showSelectNumber;
    public boolean hideCheckNum;
    public boolean checkNumMode;
    public boolean showCheckBox;
    public boolean animateSelection;
    public boolean suppressSelectionUpdate;
    public boolean enableCheckClick;
    public boolean playSound;

    public boolean isCamera;
    public boolean showGif;
    public boolean showWebpImages;
    public boolean showLongImages;
    public boolean showDoodleImages;
    public boolean showRecycleBin;
    public boolean showVideoDuration;

    public int themeStyleId;
    public int requestedOrientation = -1;
    public boolean isFadeOutExitAnim;
    public String outPutCameraFileName;
    public String outPutCameraFileSuffix;

    public ImageEngine imageEngine;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    @Override
    public String toString() {
        return "PictureSelectionConfig{chooseMode=" + chooseMode + ", selectionMode=" + selectionMode
                + ", minSelectNum=" + minSelectNum + ", maxSelectNum=" + maxSelectNum
                + ", previewEnabled=" + previewEnabled + ", originalEnabled=" + originalEnabled
                + ", timeRangeEnabled=" + timeRangeEnabled + ", startTime=" + startTime + ", endTime=" + endTime
                + ", isCamera=" + isCamera + ", showGif=" + showGif + '}';
    }
}
