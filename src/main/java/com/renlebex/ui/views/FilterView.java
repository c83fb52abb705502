package com.renlebex.ui.views;

import com.renlebex.util.Filter;

/**
 * Interface for a filter view.
 */
public interface FilterView {
  /**
   * The holder provides the shared filter and receives change notifications.
   */
  void setFilterHolder(FilterHolder parent);

  void show(Filter filter);

  void filterOpened(Filter filter);

  /**
   * Reports whether this filter section currently restricts results.
   */
  boolean isActive();
}
