package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the server models: every object carries the server's "id". Two objects are equal when
 * one's class is the other's (or a subclass of it) and both have the same non-null id; without an
 * id an object only equals itself.
 */
public abstract class GaloreObject implements GaloreObjectInterface, Serializable {

    @SerializedName("id")
    private Long id;

    public GaloreObject() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The class check runs both ways, so a subclass instance and a superclass instance with
        // the same id are equal, and equals() stays symmetric.
        if (!getClass().isInstance(o) && !o.getClass().isInstance(this)) return false;

        Long thisId = getId();
        Long thatId = ((GaloreObject) o).getId();
        return thisId != null && thisId.equals(thatId);
    }

    @Override
    public int hashCode() {
        Long thisId = getId();
        // Falls back to the identity hash, which matches equals() when there is no id. Giving an
        // object an id changes its hash, so don't do that while it sits in a hash set or map.
        return thisId != null ? thisId.hashCode() : System.identityHashCode(this);
    }
}
