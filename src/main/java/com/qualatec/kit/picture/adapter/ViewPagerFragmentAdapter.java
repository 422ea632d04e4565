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
import java.util.List;

import media.MediaTypes;

/**
 * 提供Fragment，使得ViewPager可以根据数据源来自动适配正确的Fragment
 */
public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    /**
     * Final and never null; setMediaList replaces its contents rather than the list.
     */
    public final List<LocalMedia> mediaList = new ArrayList<>();

    public ViewPagerFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> list) {
        // A null list is ignored and the current items are kept. Otherwise the caller's items are
        // copied, so later changes to that list do not reach the pager.
        if (list == null) return;
        this.mediaList.clear();
        this.mediaList.addAll(list);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LocalMedia localMedia = mediaList.get(position);
        // Images get PictureFragment, videos VideoEditFragment, anything else
        // MediaNotSupportFragment.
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
        // The id is the path's hash. Media that is neither image nor video hashes "", giving 0, so
        // all such items share one id, as do items with equal paths.
        LocalMedia localMedia = mediaList.get(position);
        String path = null;
        if (isImage(localMedia.getMimeType())) {
            path = localMedia.getPath();
        } else if (isVideo(localMedia.getMimeType())) {
            path = localMedia.getPath();
        }
        return (path == null ? "" : path).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Always false, so no id from getItemId is reported as present in the data set.
        return false;
    }

    public final boolean isImage(String mediaType) {
        return MediaTypes.isImage(mediaType);
    }

    public final boolean isVideo(String mediaType) {
        return MediaTypes.isVideo(mediaType);
    }
}
