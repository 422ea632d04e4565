/*
 * Holds a file preview reply that has the request's fields plus a preview URL, a file id and a
 * signature.
 */
package com.qualatec.ultralib.net.model;

public class BMShimoFilePreviewResponseBean {
    public String downloadUrl;
    public String ext;
    public String fileID;
    public String lang;
    public String previewUrl;
    public String signature;
}
