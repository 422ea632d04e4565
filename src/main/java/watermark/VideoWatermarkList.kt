package watermark

/**
 * The overlays of one video, drawn in list order (a later item covers an earlier one).
 */
class VideoWatermarkList(val items: List<WatermarkItem>)
