/*
 * Holds a named group with a color string, both read from JSON.
 */
package com.renlebex.model;

public class Cohort extends GaloreObject {

    String name;
    String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
