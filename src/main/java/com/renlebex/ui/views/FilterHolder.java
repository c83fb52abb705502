package com.renlebex.ui.views;

import com.renlebex.util.Filter;

/**
 * Implemented by views that hold the shared filter and are notified when it changes.
 */
public interface FilterHolder {
  /**
   * Called after the shared filter has been changed in place.
   */
  void filterUpdated();

  Filter getFilter();
}
