/*
 * Contract for objects that have an id and a bookmark that can be read and replaced.
 */
package com.renlebex.model;

public interface Bookmarkable {
    Long getId();

    Bookmark getBookmark();

    void setBookmark(Bookmark bookmark);
}
