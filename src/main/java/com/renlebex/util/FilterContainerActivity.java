/*
 * Hosts of the filter apply a Filter, optionally storing it, and give their query text.
 */
package com.renlebex.util;

public interface FilterContainerActivity {

    void applyFilter(Filter filter, boolean storeFilter);
    String getQuery();
}
