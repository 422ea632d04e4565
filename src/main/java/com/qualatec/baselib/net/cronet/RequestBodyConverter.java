package com.qualatec.baselib.net.cronet;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

import okhttp3.RequestBody;

/**
 * Failures while reading the body surface as IOException from the conversion.
 */
interface RequestBodyConverter {
    /**
     * Converts the request body to an UploadDataProvider.
     */
    UploadDataProvider convertRequestBody(RequestBody request, int contentLength) throws IOException;
}
