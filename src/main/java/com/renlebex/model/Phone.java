package com.renlebex.model;

/**
 * A named phone number, e.g. an organization's or venue's.
 */
public class Phone {

    /**
     * Not a GaloreObject: it has no id, and two phones with the same values are not equal.
     */
    private String name;
    private String phone;

    public Phone(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
