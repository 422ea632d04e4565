package com.qualatec.baselib.translation.bean;

import java.util.List;

/**
 * Reply of the translate call: {"data": {"translations": [{"translatedText": ..}]}}, one
 * translation per input text.
 */
public class TranslateResultBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Translation> translations;

        public List<Translation> getTranslations() {
            return translations;
        }
    }

    public static class Translation {
        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
