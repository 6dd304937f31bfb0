package unnamed;

import java.util.Locale;

public interface LocaleProvider {

  /**
   * Returns the locale at the given position in preference order.
   */
  Locale get(int preferencePosition);

  Object getLocaleList();
}
