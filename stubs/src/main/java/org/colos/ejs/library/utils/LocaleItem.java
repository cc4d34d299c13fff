/* Stand-in for the simulation library's LocaleItem: the default item or an available Java locale. */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  /** Null for the default item. */
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, a code such as "es" or "en_US" naming an available
   * locale gives its item, any other code null. */
  public static LocaleItem getLocaleItem(String code) {
    if ("_default_".equals(code)) return DEFAULT;
    Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return locale == null; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
  }

  @Override
  public int hashCode() { return Objects.hashCode(locale); }
}
