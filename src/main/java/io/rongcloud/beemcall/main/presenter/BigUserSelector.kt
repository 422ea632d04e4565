package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.presenter.group.PageInfo

/** The page info's update when the user shown big changes: whether it is this user. */
class BigUserSelector(private val bigUserInfo: CallUserInfo) : (PageInfo) -> PageInfo {
    override fun invoke(pageInfo: PageInfo): PageInfo =
        pageInfo.copy(firstPageBigIsMine = bigUserInfo.userId == CurrentUserLoader.getUserSync().userId)
}
