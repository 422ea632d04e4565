package mvp

/**
 * Lifecycle of a call-module presenter: init once its view is ready, release when the view goes
 * away. Both do nothing for a presenter that has nothing to set up or tear down.
 */
interface CallLogListActions {
    fun init() {}

    fun release() {}
}
