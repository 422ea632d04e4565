/*
 * Holds one snapshot of background picker state along with its list rows.
 */
package meeting.background

data class BackgroundMeta(
    val selectedId: String,
    val isRemoving: Boolean,
    val isCameraFront: Boolean,
    val canAdd: Boolean,
    val backgrounds: List<BackgroundItem>,
)
