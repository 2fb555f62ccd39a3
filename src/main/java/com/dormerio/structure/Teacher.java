/*
 * Gson fills these fields from the teacher JSON by matching key names.
 */
package com.dormerio.structure;

/** A teacher as the backend sends it. */
public class Teacher {
    public String name;
    public String description;
    public String other_courses;
    public String image;
}
