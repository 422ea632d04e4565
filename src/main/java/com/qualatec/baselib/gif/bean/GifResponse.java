package com.qualatec.baselib.gif.bean;

import java.util.List;

/** One page of GIFs from the GIF service, and the key of the next page (empty after the last). */
public class GifResponse {
    private List<GifResult> results;
    private String next;

    public List<GifResult> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }
}
