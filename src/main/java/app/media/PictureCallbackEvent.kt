/*
 * Immutable payload for a picture-selection result. It carries the selected LocalMedia list, the
 * channel, target and conversation type the media is for (conversation type defaults to
 * RongPushClient's NONE value), and media marked for deletion keyed by Long. It also holds an
 * optional AppCompatActivity reference, per-key mention blocks and comments, and the original and
 * add-more flags.
 */
package app.media

import androidx.appcompat.app.AppCompatActivity
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.imkit.picture.entity.LocalMedia
import io.rong.push.RongPushClient

data class PictureCallbackEvent(
    val type: Int = 0,
    val selectedList: List<LocalMedia?>? = ArrayList<LocalMedia?>(),
    val channelId: String = "",
    val targetId: String = "",
    val conversationType: Int = RongPushClient.ConversationType.NONE.value,
    val fromPageCode: Int = -1,
    val deleteMedias: Map<Long, LocalMedia>? = null,
    val previewActivity: AppCompatActivity? = null,
    val from: Int = 0,
    val mentionedBlockMap: HashMap<String, ArrayList<MentionBlock>>? = null,
    val commentMap: HashMap<String?, String?>? = null,
    val isOriginal: Boolean = false,
    /** Set when the preview's "add more" hands the selection back to the picker. */
    val isAddMore: Boolean = false,
    ) {
    companion object {

    }
}
