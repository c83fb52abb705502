/*
 * Gson-mapped tag exposing only its title.
 */
package com.renlebex.model;

public class Tag extends GaloreObject {
    private String title;

    public String getTitle() {
        return title;
    }
}
