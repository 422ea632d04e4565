/*
 * Declares the Room queries for the sticker_image_entity table: inserting one or many sticker
 * rows, observing the rows whose status is not 3 newest first by create_time, and updating a
 * sticker's local_url or setting its status to 3 by id, which drops it from the observed list.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.StickImageEntity;

import java.util.List;

@Dao
public interface StickerImageDao {
    @Insert(entity = StickImageEntity.class, onConflict = 5)
    void insertStickImage(StickImageEntity stickImageEntity);

    @Insert(entity = StickImageEntity.class, onConflict = 5)
    void insertStickImages(List<StickImageEntity> list);

    @Query("SELECT * FROM STICKER_IMAGE_ENTITY WHERE status != 3 ORDER BY create_time desc")
    LiveData<List<StickImageEntity>> getActiveStickerImages();

    /**
     * Returns the number of rows changed, so 0 means no sticker has that id.
     */
    @Query("UPDATE sticker_image_entity SET local_url = :localUrl where sticker_image_entity.id = :stickerId")
    int updateLocalUrl(String localUrl, String stickerId);

    @Query("UPDATE sticker_image_entity SET status = 3 where sticker_image_entity.id = :stickerId")
    int markStickerDeleted(String stickerId);
}
