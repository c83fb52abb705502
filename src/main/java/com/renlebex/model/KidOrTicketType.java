/*
 * Three-way choice among KID, TICKET and BOTH, stored by FullEvent.setType.
 */
package com.renlebex.model;

public enum KidOrTicketType {
    KID, TICKET, BOTH
}
