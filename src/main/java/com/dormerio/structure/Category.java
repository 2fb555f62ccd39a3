/*
 * Gson fills these fields from the backend's category JSON by matching its key names.
 */
package com.dormerio.structure;

/** A course category as the backend sends it. */
public class Category {
    /** The name of the level tab. */
    public static final String LEVEL = "level";

    public String title;
    public String introduction;
    public String related;
    public String application;
    public String image;
}
