/*
 * Marker interface with no methods, implemented by Product; it adds only Serializable.
 */
package com.renlebex.model;

import java.io.Serializable;

public interface Salable extends Serializable {
}
