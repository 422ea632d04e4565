package com.qualatec.kit.widget;

/**
 * Offered each link tap in a text view before the link's own click runs.
 */
public interface AutoLinkListener {
    /**
     * @param url the tapped link's URL, or null when the tapped span is not a URL span
     * @return true when the tap is handled here and the link's own click must not run
     */
    boolean onLinkClick(String url);
}
