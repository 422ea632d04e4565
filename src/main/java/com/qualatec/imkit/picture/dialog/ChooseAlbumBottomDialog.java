package com.qualatec.imkit.picture.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qualatec.im.common.R;

import ui.album.AlbumChooserPresenter;

/**
 * Bottom sheet that shows the device's albums as a grid (AlbumChooserPresenter does the loading
 * and the folder switch). Arguments: "type" (the caller's select mode), "chooseMode"
 * (MediaTypes.CHOOSE_MODE_*) and "isGif" (whether GIFs are listed). The first picked item is handed
 * to the ChooseImageListener as a Uri and the sheet closes.
 */
public class ChooseAlbumBottomDialog extends BottomSheetDialogFragment {

    public static final String KEY_TYPE = "type";
    public static final String KEY_CHOOSE_MODE = "chooseMode";
    public static final String KEY_IS_GIF = "isGif";

    public int type;
    public int chooseMode;
    public boolean includeGif;
    public ChooseImageListener chooseImageListener;
    public AlbumChooserPresenter presenter;

    /** Called by the presenter with the picked media. */
    public SelectListener selectListener = (dialog, uri) -> {
        if (chooseImageListener != null) {
            chooseImageListener.onImageChosen(uri);
        }
        dialog.dismissAllowingStateLoss();
    };

    public void setChooseImageListener(ChooseImageListener listener) {
        this.chooseImageListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(KEY_TYPE);
            chooseMode = args.getInt(KEY_CHOOSE_MODE);
            includeGif = args.getBoolean(KEY_IS_GIF);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_album_list_bottom_dialog, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        presenter = new AlbumChooserPresenter(this, view);
        return view;
    }

    public int getType() {
        return type;
    }

    public int getChooseMode() {
        return chooseMode;
    }

    /** Whether GIFs are listed (the "isGif" argument). */
    public boolean isIncludeGif() {
        return includeGif;
    }

    public interface ChooseImageListener {
        void onImageChosen(Uri imageUri);
    }

    public interface SelectListener {
        void onSelected(ChooseAlbumBottomDialog dialog, Uri uri);
    }
}
