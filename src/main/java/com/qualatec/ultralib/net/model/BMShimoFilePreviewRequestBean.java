/*
 * Groups a download URL, an extension and a language into one request for a file preview.
 */
package com.qualatec.ultralib.net.model;

public class BMShimoFilePreviewRequestBean {
    public String ext;
    public String lang;
    public String downloadUrl;

    /**
     * The parameter order is downloadUrl, ext, lang, which differs from the field order.
     */
    public BMShimoFilePreviewRequestBean(String downloadUrl, String ext, String lang) {
        this.downloadUrl = downloadUrl;
        this.ext = ext;
        this.lang = lang;
    }
}
