package com.renlebex.util;

import java.io.Serializable;

/**
 * Marks the display summary of a sellable item (an event card or a store item card) that a picker
 * screen hands back with the item itself.
 */
public interface DataCard extends Serializable {
}
