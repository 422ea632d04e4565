/*
 * Wraps one LocalMedia with month and year grouping values and mutable selection and deletability
 * flags.
 */
package app.media

import com.qualatec.imkit.picture.entity.LocalMedia

data class PictureData(
    val dataType: Int = 2,
    val month: Int = 0,
    val year: Int = 0,
    val media: LocalMedia,
    var isSelected: Boolean = false,
    var canDelete: Boolean = false

) {
    companion object {
    }
}
