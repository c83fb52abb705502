package com.renlebex.model;

/**
 * A named web address, e.g. an event's, organization's or venue's site.
 */
public class Link {

    /**
     * Not a GaloreObject: it has no id, and two links with the same name and url are not equal.
     */
    private String name;
    private String url;

    /**
     * Both values are stored as given. Nothing here checks them or rejects null.
     */
    public Link(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
