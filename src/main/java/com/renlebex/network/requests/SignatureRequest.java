/*
 * Holds a sign-in or sign-out signature image with the kid reservation, reservation activity and
 * caregiver ids it covers. The constructor sets every field once and derives the type string from
 * the flag.
 */
package com.renlebex.network.requests;

import android.graphics.Bitmap;

import com.renlebex.network.ApiRequest;

import java.util.List;

public class SignatureRequest extends ApiRequest {

    List<Long> kidReservationIds;
    List<Long> reservationActivityIds;
    Long caregiverId;
    String signatureType;
    boolean signIn;

    /**
     * Transient, so Gson and Java serialization skip it and the bitmap stays out of any JSON body
     * built from this object.
     */
    transient Bitmap bitmap;

    public SignatureRequest(Bitmap bitmap, List<Long> kidReservationIds, List<Long> reservationActivityIds, Long caregiverId, boolean signIn) {
        this.bitmap = bitmap;
        this.kidReservationIds = kidReservationIds;
        this.reservationActivityIds = reservationActivityIds;
        this.caregiverId = caregiverId;
        this.signIn = signIn;

        // True gives "sign_in" and false gives "sign_out". There are no setters, so the string
        // always matches signIn.
        if (signIn) {
            this.signatureType = "sign_in";
        } else {
            this.signatureType = "sign_out";
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public List<Long> getKidReservationIds() {
        return kidReservationIds;
    }

    public List<Long> getReservationActivityIds() {
        return reservationActivityIds;
    }

    public Long getCaregiverId() {
        return caregiverId;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public boolean isSignIn() {
        return signIn;
    }
}
