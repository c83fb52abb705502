/*
 * Gson-mapped package credit; remaining comes from remaining_uses and reads 0 when that key is
 * absent.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class PackageCredit extends GaloreObject {
    String title;
    @SerializedName("remaining_uses")
    int remaining;

    public int getRemaining() {
        return remaining;
    }
}
