/*
 * Plain holder for a uid, an oid and a Long timestamp.
 */
package com.qualatec.im.qrcode

class QRPersonalProfileInfo(val uid: String, val oid : String, val ts: Long) {

}
