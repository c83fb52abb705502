/*
 * Serializable objects identified by a readable and settable Long id.
 */
package com.renlebex.model;

import java.io.Serializable;

public interface GaloreObjectInterface extends Serializable {
    public Long getId();
    public void setId(Long id);
}
