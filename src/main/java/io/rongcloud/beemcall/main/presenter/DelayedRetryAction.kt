/*
 * Function object that restarts the call by calling presenter.startCall with 1.
 */
package io.rongcloud.beemcall.main.presenter

internal class DelayedRetryAction(
    private val presenter: CallPresenter,
) : () -> Unit {

    override fun invoke() {
        presenter.startCall(1)
    }
}
