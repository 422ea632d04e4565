package com.qualatec.baselib.net.cronet;

import java.io.IOException;

/**
 * A {@link java.io.IOException} for timeout.
 */
public class CronetTimeoutException extends IOException {
}
