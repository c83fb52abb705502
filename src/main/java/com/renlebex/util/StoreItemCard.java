package com.renlebex.util;

import com.renlebex.model.Salable;

import java.io.Serializable;

/**
 * What a store list row shows for a membership, class pack or product, plus the item itself.
 * Subclasses fill the fields in their parse method.
 */
public abstract class StoreItemCard implements DataCard, Serializable {

    protected String title;

    protected String subtitle;

    /**
     * The price is display text, not a number, so it shows exactly as the subclass formatted it.
     */
    protected String price;

    /**
     * The item itself, kept next to its display text so a tapped row can act on it.
     */
    protected Salable salable;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrice() {
        return price;
    }

    public Salable getSalable() {
        return salable;
    }
}
