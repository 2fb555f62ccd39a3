/*
 * Static strings that all start null except universal; the test sets namaz to "universal" and
 * expects fixed text on the course screen.
 */
package com.dormerio.util;

/** One field per app: the app being built holds "universal". */
public class HaamimApps {
    public static String namaz;
    public static String tajvidq;
    public static String ravankhani;
    public static String soutvalahnq;
    public static String universal = "universal";
    public static String universal1;
}
