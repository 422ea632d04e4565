package input

/**
 * What the meeting screen itself feeds into the video pool's scene computation (VideoPool keeps it
 * in a MutableStateFlow that is one input of its combine): changing it re-runs the layout.
 *
 * - speakingUserId: the user the speaker monitors picked as the current speaker (VideoPool.syncUiInput);
 *   with three or more users that user takes the main page (BaseLayoutStrategy).
 * - isSystemWindow: the meeting is shown in the system (floating) window; it outranks every other
 *   scene (SceneTypeResolver.resolveSystemWindowSceneType).
 * - isViewSwapped: the user asked to swap the big and the small tile of a two-person page
 *   (VideoPool.toggleViewSwap); TwoPageTransformer applies it and clears it where a swap is not
 *   possible, so it is a var on purpose.
 * - inputBusy: a page change is pending (VideoPool.markPending / resetUiInput).
 */
data class UiInputState(
    val speakingUserId: String? = null,
    val isSystemWindow: Boolean = false,
    var isViewSwapped: Boolean = false,
    val inputBusy: Boolean = false,
)
