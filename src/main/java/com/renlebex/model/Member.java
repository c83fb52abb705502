package com.renlebex.model;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the provider's member list: a person with the memberships they hold.
 */
public class Member implements Serializable {

    /**
     * Not a GaloreObject: it has no id and no equals(), so two members are equal only when they
     * are the same instance.
     */
    private String name;

    private List<LeanMembership> memberships;

    private String allergies;

    private String notes;

    public String getName() {
        return name;
    }

    public List<LeanMembership> getMemberships() {
        return memberships;
    }

    public String getAllergies() {
        return allergies;
    }

    public String getNotes() {
        return notes;
    }
}
