/*
 * Supplies the fixed codes "ru" and "en" in that order. LocalizedStrings wraps it in a lazy
 * delegate, so one array is built and reused, and the order sets matching priority.
 */
package app.locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SupportedLanguages extends Lambda<String[]> implements Function0<String[]> {
   public static final SupportedLanguages INSTANCE = new SupportedLanguages();

   public SupportedLanguages() {
      super(0);
   }

   @Override
   public final String[] invoke() {
      return new String[]{"ru", "en"};
   }
}
