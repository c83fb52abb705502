/*
 * Labels a Stripe Terminal reader by its device type and adds the serial when there is one.
 */
package com.renlebex.util

import com.stripe.stripeterminal.model.external.Reader

val Reader.nameAndSN: String
    get() {
        val name = deviceType.name
        val sn = serialNumber
        return if (sn != null) "$name ($sn)" else name
    }
