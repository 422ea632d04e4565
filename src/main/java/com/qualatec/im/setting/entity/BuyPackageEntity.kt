package com.qualatec.im.setting.entity

/**
 * One page of the plan-purchase pager: the address of the plan's picture.
 */
data class BuyPackageEntity(val imageUrl: String)
