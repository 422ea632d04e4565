/*
 * Gives a ViewPager2 one fragment per LocalMedia in mediaList: an image gets PictureFragment, a
 * video gets VideoEditFragment, and any other type gets MediaNotSupportFragment. Item ids are
 * built from each item's path hash and how often that path appeared earlier in the list. getItemId
 * and containsItem rebuild those ids the same way, which lets FragmentStateAdapter match its saved
 * fragments to positions after the list changes.
 */
package com.qualatec.kit.picture.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.fragment.MediaNotSupportFragment;
import com.qualatec.kit.picture.fragment.PictureFragment;
import com.qualatec.kit.video.VideoEditFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.MediaTypes;

/**
 * 提供Fragment，使得ViewPager可以根据数据源来自动适配正确的Fragment
 */
public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    /**
     * The reference is final; setMediaList replaces the contents of this list rather than the list
     * itself.
     */
    public final List<LocalMedia> mediaList = new ArrayList<>();

    public ViewPagerFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> list) {
        // A null list is ignored and the current items stay.
        if (list == null) return;
        this.mediaList.clear();
        this.mediaList.addAll(list);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LocalMedia localMedia = mediaList.get(position);
        // The image check runs before the video check, so a type that passes both gets a
        // PictureFragment.
        return isImage(localMedia.getMimeType()) ? PictureFragment.newInstance(localMedia)
                : isVideo(localMedia.getMimeType()) ? VideoEditFragment.newInstance(localMedia)
                    : MediaNotSupportFragment.newInstance(localMedia);
    }

    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id combines the path's hash with how often the same path occurs before this position.
        // Media that is neither image nor video uses "" as its path.
        String path = pathOf(mediaList.get(position));
        // Example: the paths [a, b, a] give occurrences 0, 0 and 1, so the two a entries get
        // different ids.
        int occurrence = 0;
        for (int i = 0; i < position; i++) {
            if (path.equals(pathOf(mediaList.get(i)))) occurrence++;
        }
        return itemIdOf(path, occurrence);
    }

    @Override
    public boolean containsItem(long itemId) {
        // True when some position currently yields this id from getItemId.
        Map<String, Integer> seen = new HashMap<>();
        // One pass counts how often each path has been seen so far, so each item gets the same
        // occurrence that getItemId would give it.
        for (LocalMedia localMedia : mediaList) {
            String path = pathOf(localMedia);
            Integer count = seen.get(path);
            int occurrence = count == null ? 0 : count;
            seen.put(path, occurrence + 1);
            if (itemIdOf(path, occurrence) == itemId) return true;
        }
        return false;
    }

    private String pathOf(LocalMedia localMedia) {
        String path = null;
        if (isImage(localMedia.getMimeType())) {
            path = localMedia.getPath();
        } else if (isVideo(localMedia.getMimeType())) {
            path = localMedia.getPath();
        }
        return path == null ? "" : path;
    }

    private static long itemIdOf(String path, int occurrence) {
        // The path hash fills the upper 32 bits and the occurrence the lower 32; for example, a
        // hash of 5 with occurrence 1 gives 5·2^32 + 1.
        return ((long) path.hashCode() << 32) | occurrence;
    }

    public final boolean isImage(String mediaType) {
        return MediaTypes.isImage(mediaType);
    }

    public final boolean isVideo(String mediaType) {
        return MediaTypes.isVideo(mediaType);
    }
}
