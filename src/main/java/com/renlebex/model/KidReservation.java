/*
 * Holds one kid's place in a reservation, with attendance and sign-out flags that read false when
 * absent.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class KidReservation extends GaloreObject {
    private Kid kid;
    private boolean attended;
    @SerializedName("signed_out")
    private boolean signedOut;
    @SerializedName("active_membership")
    private Boolean activeMembership;

    public Kid getKid() {
        return kid;
    }

    public void setKid(Kid kid) {
        this.kid = kid;
    }

    public boolean isAttending() {
        return attended;
    }

    public boolean isSignedOut() {
        return signedOut;
    }

    /**
     * A missing active_membership reads as true, not false.
     */
    public boolean isActiveMembership() {
        return activeMembership == null ? true : activeMembership;
    }
}
