/*
 * Holds two public static URL strings, both empty here.
 */
package com.evnenor.candystory;

public class Vars {
    public static String defaultUrl = "";
    public static String RateUrl = "";

}
