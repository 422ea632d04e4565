/*
 * Bundles the bucket, paging and filter arguments for one media load.
 */
package com.qualatec.imkit.picture.entity

data class LoadMediaParam(
    val bucketId: String,
    val pageSize: Int,
    val offset: Int,
    val mediaType: Int,
    val includeGif: Boolean,
    val chooseMode: Int
)
