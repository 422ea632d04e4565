/*
 * Combines subscribe results and cancel notices into one internal listener type.
 */
package com.qualatec.rtc.common.business.stream

internal interface StreamListener<S : Stream> :
    StreamSubscribeCallback, StreamCancelCallback<S>
