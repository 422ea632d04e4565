/*
 * Models the upload request that page script hands to the app: file metadata in payload, a
 * callback name, and a request carrying the URL, method, body data, form entries and headers.
 * Nested objects are created in field initializers, so a new instance has non-null payload,
 * request, data, dataArrays and headers, while their strings start null. Request, Data and
 * DataFromArray are inner classes that need an enclosing instance, whereas Meta and Headers are
 * static. Each toString prints that level's fields and nests the children's output.
 */
package com.qualatec.ultradrive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * js调用上传接口中 包含的文件实体
 */
public class ShimoJsCallbackUploadFile {

    public Meta payload = new Meta();
    /**
     * The callback name stays null until it is assigned.
     */
    public String callback;
    public Request request = new Request();

    @Override
    public String toString() {
        return "JsCallbackUploadFiles{" +
                "payload=" + payload +
                ", callback='" + callback + '\'' +
                ", request=" + request +
                '}';
    }

    public static class Meta {
        public String name;
        public String mime;
        public String type;

        @Override
        public String toString() {
            return "Meta{" +
                    "name='" + name + '\'' +
                    ", mime='" + mime + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }


    public class Request {
        public String url;
        public String method;
        public Data data = new Data();
        /**
         * A list of named entries, each with a string value and a Data path holder.
         */
        public List<DataFromArray> dataArrays = new ArrayList<>();
        public Headers headers = new Headers();

        @Override
        public String toString() {
            return "Request{" +
                    "url='" + url + '\'' +
                    ", method='" + method + '\'' +
                    ", data=" + data +
                    ", dataArrays=" + dataArrays +
                    ", headers=" + headers +
                    '}';
        }
    }

    public class Data {
        public String path;

        @Override
        public String toString() {
            return "Data{" +
                    "path='" + path + '\'' +
                    '}';
        }
    }

    public class DataFromArray {
        public String name;
        /**
         * Unlike Request.data, this is not pre-created and starts null.
         */
        public Data dataValue;
        public String value;

        @Override
        public String toString() {
            return "DataArray{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", dataValue=" + dataValue +
                    '}';
        }
    }

    public static class Headers {
        /**
         * These serialized names map the fields to the header keys Content-Type and the x-file-*
         * names.
         */
        @SerializedName("Content-Type")
        public String contentType;
        @SerializedName("x-file-parent-guid")
        public String fileParentGuid;
        /**
         * The file size is held as a string, not a number.
         */
        @SerializedName("x-file-size")
        public String fileSize;
        @SerializedName("x-file-type")
        public String fileType;

        @Override
        public String toString() {
            return "Headers{" +
                    "contentType='" + contentType + '\'' +
                    ", fileParentGuid='" + fileParentGuid + '\'' +
                    ", fileSize='" + fileSize + '\'' +
                    ", fileType='" + fileType + '\'' +
                    '}';
        }
    }
}
