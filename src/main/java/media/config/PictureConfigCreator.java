package media.config;

import com.qualatec.imkit.picture.config.PictureSelectionConfig;

/**
 * The config of a one-tap album chooser (e.g. picking a chat wallpaper from the bottom sheet): one
 * item, returned as soon as it is tapped (no preview, no check box), of the given kind
 * (chooseMode: 0 all, 1 pictures, 2 videos), GIFs listed only when asked for.
 */
public final class PictureConfigCreator {
    private PictureConfigCreator() {
    }

    public static PictureSelectionConfig create(int chooseMode, boolean includeGif) {
        PictureSelectionConfig config = new PictureSelectionConfig();
        config.chooseMode = chooseMode;
        config.selectionMode = 1;
        config.singleMode = true;
        config.directReturn = true;
        config.minSelectNum = 1;
        config.maxSelectNum = 1;
        config.previewEnabled = false;
        config.enablePreviewVideo = false;
        config.enableCheckClick = false;
        config.showCheckBox = false;
        config.isCamera = false;
        config.showGif = includeGif;
        config.showWebpImages = true;
        config.showLongImages = true;
        config.showVideoDuration = true;
        return config;
    }
}
