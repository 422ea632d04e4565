/*
 * Direction of a media transfer: either upload or download.
 */
package com.qualatec.protocol.model

enum class MediaDirection {
    UPLOAD,
    DOWNLOAD
}
