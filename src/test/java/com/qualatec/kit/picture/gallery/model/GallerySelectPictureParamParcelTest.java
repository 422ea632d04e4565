package com.qualatec.kit.picture.gallery.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;
import com.qualatec.imkit.picture.entity.SnapInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The gallery's parameters reach the next page with the chosen media, their edits and snap timer, and the open album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GallerySelectPictureParamParcelTest {

    @Test
    public void selectedMediaAndFolderSurviveTheParcel() {
        LocalMedia media = new LocalMedia("/sdcard/DCIM/a.jpg", 0, 1, "image/jpeg", 640, 480, 2048);
        media.setId(7);
        media.setEditInfo("/cache/a_edit.jpg", true);
        media.setSnapInfo(new SnapInfo("10s", 10));
        ArrayList<LocalMedia> selected = new ArrayList<>();
        selected.add(media);
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setBucketId("42");
        folder.setName("Camera");

        GallerySelectPictureParam param = new GallerySelectPictureParam.Builder()
                .setMediaType(1).setSelectedList2(selected).setFolder2(folder).build();

        Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GallerySelectPictureParam read = GallerySelectPictureParam.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        LocalMedia got = read.getSelectedList().get(0);
        assertEquals(media, got);
        assertEquals("/cache/a_edit.jpg", got.getEditPath());
        assertTrue(got.getIsEdit());
        assertEquals(10, got.getSnapInfo().getCountdown());
        assertEquals("42", read.getFolder().getBucketId());
    }
}
