package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.presenter.group.PageInfo

internal class MemberStateMapper(
    private val bigUserInfo: CallUserInfo,
) : (PageInfo) -> PageInfo {

    override fun invoke(it: PageInfo): PageInfo {
        // Copies every other field; the current user is loaded synchronously on each invocation
        // and compared by its id.
        return it.copy(firstPageBigIsMine = bigUserInfo.userId == CurrentUserLoader.getUserSync().userId)
    }
}
