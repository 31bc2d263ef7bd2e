/*
 * Builds a map from the language codes "ru" and "en" to Resources objects resolved for those
 * locales. LocalizedStrings wraps the singleton in a lazy delegate, so appContext must be set
 * before first access.
 */
package app.locale;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import kotlin.jvm.internal.Lambda;

public final class LocalizedResourcesMap extends Lambda implements Function0 {
   public static final LocalizedResourcesMap INSTANCE = new LocalizedResourcesMap();

   @Override
   public final Object invoke() {
      HashMap resources = new HashMap<>();
      LocalizedStrings strings = LocalizedStrings.INSTANCE;
      resources.put("ru", strings.getResourcesFor("ru"));
      resources.put("en", strings.getResourcesFor("en"));
      return resources;
   }

   public LocalizedResourcesMap() {
      super(0);
   }
}
