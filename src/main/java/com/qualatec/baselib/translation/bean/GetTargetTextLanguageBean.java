package com.qualatec.baselib.translation.bean;

import java.util.List;

/**
 * Reply of the detect call: {"data": {"detections": [[{"language": "ar", ..}]]}}, for each input
 * text a list of candidate languages.
 */
public class GetTargetTextLanguageBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<List<Detection>> detections;

        public List<List<Detection>> getDetections() {
            return detections;
        }
    }

    public static class Detection {
        private String language;

        public String getLanguage() {
            return language;
        }
    }
}
