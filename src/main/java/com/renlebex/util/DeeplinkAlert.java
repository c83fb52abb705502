/*
 * Serializable value object carrying one message string, set once at construction.
 */
package com.renlebex.util;

import java.io.Serializable;

public class DeeplinkAlert implements Serializable {
    String message;

    public DeeplinkAlert(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
