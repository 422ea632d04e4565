package com.qualatec.kit.picture.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qualatec.im.conversation.databinding.MediaNotSupportFragmentLayoutBinding;
import com.qualatec.imkit.picture.entity.LocalMedia;

/**
 * The preview pager's page for media that is neither image nor video: an empty page, nothing to
 * show or edit.
 */
public class MediaNotSupportFragment extends Fragment {

    public static MediaNotSupportFragment newInstance(LocalMedia media) {
        Bundle args = new Bundle();
        args.putParcelable("intent_media", media);
        MediaNotSupportFragment fragment = new MediaNotSupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return MediaNotSupportFragmentLayoutBinding.inflate(inflater, container, false).getRoot();
    }
}
