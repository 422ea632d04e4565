/*
 * Plain holder that pairs an account id with a Long timestamp.
 */
package com.qualatec.im.qrcode

class QROfficialAccountInfo(val id: String, val ts: Long) {}
