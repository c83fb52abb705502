/*
 * Serializable paging state holding the page number and whether it is the last, with last_page as
 * the JSON key for the flag.
 */
package com.renlebex.util;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Page implements Serializable {

  private int page;

  @SerializedName("last_page")
  private boolean lastPage;

  public Page(int page, boolean lastPage) {
    this.page = page;
    this.lastPage = lastPage;
  }

  public int getPage() {
    return page;
  }

  public boolean isLastPage() {
    return lastPage;
  }
}
