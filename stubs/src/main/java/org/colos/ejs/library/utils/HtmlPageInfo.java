/* Stand-in for the simulation library's HtmlPageInfo: a page of the model, in one locale. */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;

  /** Nothing here opens the page, so only its locale is kept. */
  public HtmlPageInfo(LocaleItem localeItem, String url, String title) { this.localeItem = localeItem; }

  public LocaleItem getLocaleItem() { return localeItem; }
}
