package listener;

import com.qualatec.im.db.dbentity.StickImageEntity;

/**
 * What a cell of the sticker page's grid asks of the page (StickerPagerAdapter to StickerPage): a tap on a
 * sticker sends it, a long press asks to delete it, the add cell opens the add-sticker dialog.
 */
public interface StickerActionListener {

    void onStickerSend(StickImageEntity entity);

    void onDeleteStickerRequested(StickImageEntity entity);

    void onAddStickerRequested();
}
