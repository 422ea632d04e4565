/*
 * Public-field holder that pairs a region string with its zh and en texts.
 */
package com.qualatec.imkit.model;

public class RegionResult {
    public String region;
    public Locale locale;

    public static class Locale {
        public String zh ;
        public String en ;
    }

}
