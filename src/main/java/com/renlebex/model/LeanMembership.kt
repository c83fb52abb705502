/*
 * Holds a membership's title and two purchase IDs, read from JSON keys kid_purchase_id and
 * purchase_id.
 */
package com.renlebex.model

import com.google.gson.annotations.SerializedName

class LeanMembership : GaloreObject() {
    var title: String? = null

    @SerializedName("kid_purchase_id")
    var kidPurchaseId: Long? = null

    @SerializedName("purchase_id")
    var purchaseId: Long? = null
}
