/*
 * Serves localized text for the language codes "ru" and "en", choosing between them from a shared
 * current locale. Text is looked up by resource id in per-language SparseArray maps, falling back
 * to English and then to the app's own resources. readStringsXml turns Android-style strings XML
 * files into name-to-value maps, and PluralIds picks a resource id for a quantity using ICU plural
 * rules. All state is static: appContext, currentLocale and langStringsById must be assigned
 * before the lookup methods that read them, or those methods throw
 * UninitializedPropertyAccessException.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.text.PluralRules;
import android.os.Build;
import android.util.SparseArray;
import android.util.Xml;




import kotlin.Lazy;
import kotlin.LazyKt;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import org.xmlpull.v1.XmlPullParser;


import kotlin.text.StringsKt;

public final class LocalizedStrings {
   /**
    * Read by getResourcesFor, getLocalizedString and getStringResId; only getStringResId survives
    * it being unset, printing the error and returning null.
    */
   public static Context appContext;
   /**
    * Drives resolveLanguage and the formatting locale in formatString; reading it through
    * getCurrentLocale before it is set throws.
    */
   public static Locale currentLocale;
   public static HashMap<String, File> langFiles;
   public static File defaultLangFile;
   public static File customLangFile;
   public static File xmlCacheDir;
   public static File langDir;
   /**
    * Outer key is a language code such as "ru" or "en"; the inner SparseArray maps resource ids to
    * text.
    */
   public static HashMap<String, SparseArray<String>> langStringsById;
   public static HashMap<String, HashMap<String, String>> langStringsByName;
   public static HashMap<String, String> fallbackStrings;
   public static HashMap<String, String[]> pluralForms;
   public static SparseArray<Integer[]> pluralIdsCache;
   public static HashMap<String, PluralStrings> pluralsByLang;
   public static SparseArray<PluralIds> pluralIdsById;
   public static final LocalizedStrings INSTANCE = new LocalizedStrings();
   public static final PluralRules ruPluralRules;
   public static final PluralRules enPluralRules;
   public static final Lazy supportedLanguages$delegate;
   public static final Lazy localizedResources$delegate;

   static {
      int sdk = Build.VERSION.SDK_INT;
      // android.icu PluralRules exists only from API 24, so both rule fields are null on older
      // devices and PluralIds.resolveForQuantity then returns null.
      ruPluralRules = sdk >= 24 ? PluralRules.forLocale(new Locale("ru")) : null;
      enPluralRules = sdk >= 24 ? PluralRules.forLocale(new Locale("en")) : null;
      // Neither delegate runs until first access; the resource map calls getResourcesFor, which
      // needs appContext by then.
      supportedLanguages$delegate = (Lazy) LazyKt.lazy(SupportedLanguages.INSTANCE);
      localizedResources$delegate = (Lazy) LazyKt.lazy(LocalizedResourcesMap.INSTANCE);
   }

   /**
    * Copies an asset into a file in 4096-byte chunks. Any failure is logged and swallowed, so the
    * caller cannot tell success from failure, and a partly written file may remain.
    */
   public final void copyAssetToFile(Context context, String assetName, File file) {
      try {
         InputStream input = context.getAssets().open(assetName);
         Throwable inputError = null;
         try {
            FileOutputStream output = new FileOutputStream(file);
            Throwable outputError = null;
            try {
               byte[] buffer = new byte[4096];
               for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                  output.write(buffer, 0, read);
               }
            } catch (Throwable e) {
               outputError = e;
               throw e;
            } finally {
               // closeFinally closes the stream and, if the copy already threw, attaches a close
               // error to that first error instead of replacing it.
               kotlin.io.CloseableKt.closeFinally(output, outputError);
            }
         } catch (Throwable e) {
            inputError = e;
            throw e;
         } finally {
            kotlin.io.CloseableKt.closeFinally(input, inputError);
         }
      } catch (Throwable error) {
         // Every error from opening, copying or closing lands here; the stack trace is passed to
         // UiUtils.logChunked under a fixed tag and not rethrown.
         Context logContext = UiUtils.appContext;
         String prefix = "";
         StringWriter writer = new StringWriter();
         PrintWriter printWriter = new PrintWriter(writer);
         error.printStackTrace(printWriter);
         printWriter.flush();
         String stackTrace = writer.toString();
         UiUtils.logChunked("CybeniaApp", prefix + " " + stackTrace);
      }
   }

   /**
    * Returns the first supported code whose language matches the current locale's, else "en".
    * Running each code through Locale normalizes it the same way as the locale's own language.
    * Example: locale ru_RU gives "ru"; locale de_DE matches nothing and gives "en".
    */
   public final String resolveLanguage() {
      String found = null;
      for (String language : getSupportedLanguages()) {
         if (Intrinsics.areEqual(INSTANCE.getCurrentLocale().getLanguage(), new Locale(language).getLanguage())) {
            found = language;
            break;
         }
      }
      return found == null ? "en" : found;
   }

   /**
    * Reads entries of the form <string name="...">text</string> into a name-to-text map. A missing
    * file, a null file or any parse error yields an empty map.
    */
   public final HashMap<String, String> readStringsXml(File file) {
      FileInputStream input = null;
      try {
         // A null file throws NullPointerException here, which the catch below turns into an empty
         // map.
         Intrinsics.checkNotNull(file);
         if (!file.exists()) {
            return new HashMap<>();
         }
         HashMap<String, String> strings = new HashMap<>();
         XmlPullParser parser = Xml.newPullParser();
         input = new FileInputStream(file);
         parser.setInput(input, "UTF-8");
         int eventType = parser.getEventType();
         String key = null;
         String tag = null;
         String value = null;
         // Pull-parser loop: key and tag are set on an opening tag, value on text, and an entry is
         // stored once all three are present.
         while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
               tag = parser.getName();
               // the first attribute holds the string's name
               if (parser.getAttributeCount() > 0) {
                  key = parser.getAttributeValue(0);
               }
            } else if (eventType == XmlPullParser.END_TAG) {
               // Any closing tag clears pending state, so text after it is never attached to an
               // earlier name.
               key = null;
               tag = null;
               value = null;
            } else if (eventType == XmlPullParser.TEXT && key != null) {
               value = parser.getText();
               if (value != null) {
                  // strip characters up to and including the space from both ends
                  int startIndex = 0;
                  int endIndex = value.length() - 1;
                  boolean startFound = false;
                  while (startIndex <= endIndex) {
                     char current = value.charAt(!startFound ? startIndex : endIndex);
                     // Characters at or below the space code count as blank, so tabs and newlines
                     // are trimmed as well.
                     boolean isSpace = Intrinsics.compare(current, 32) <= 0;
                     if (!startFound) {
                        if (!isSpace) {
                           startFound = true;
                           continue;
                        }
                        startIndex++;
                        continue;
                     }
                     if (!isSpace) {
                        break;
                     }
                     endIndex--;
                  }
                  // Turns the inclusive end into an exclusive one. Example: "  ab " ends with
                  // startIndex 2 and endIndex 3, which becomes 4, and subSequence(2, 4) gives
                  // "ab". All-blank text gives an empty string, which is then not stored.
                  endIndex++;
                  // Order matters: the two-character sequence backslash-n becomes a newline before
                  // the remaining backslashes are removed; in the other order it would become a
                  // plain "n". Then &lt; becomes "<".
                  value = StringsKt.replace(StringsKt.replace(StringsKt.replace(value.subSequence(startIndex, endIndex)
                        .toString(), "\\n", "\n", false), "\\", "", false), "&lt;", "<", false);
               }
            }
            // Only "string" elements with a non-empty name and text are stored; a repeated name
            // overwrites the earlier value. State is reset so the same text cannot be stored
            // twice.
            if (tag != null && Intrinsics.areEqual(tag, "string") && value != null && key != null
                  && value.length() > 0 && key.length() > 0) {
               strings.put(key, value);
               key = null;
               tag = null;
               value = null;
            }
            eventType = parser.next();
         }
         return strings;
      } catch (Exception e) {
         e.printStackTrace();
         return new HashMap<>();
      } finally {
         if (input != null) {
            try {
               input.close();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Creates a context whose configuration carries only the given locale, so its Resources resolve
    * strings for that language. Throws if appContext is unset.
    */
   public final Resources getResourcesFor(String languageCode) {
      Configuration config = new Configuration();
      config.setLocale(new Locale(languageCode));
      Context context = appContext;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
         throw null;
      }
      return context.createConfigurationContext(config).getResources();
   }

   /**
    * Lookup order: the current language's map, then the English map, then context.getString. If
    * the current language has no map at all, the English map is used in its place. Example: with
    * "ru" active and an id missing from the ru map but present in the en map, the English text is
    * returned.
    */
   public final String getLocalizedString(int id) {
      HashMap<String, SparseArray<String>> stringsById = langStringsById;
      if (stringsById == null) {
         Intrinsics.throwUninitializedPropertyAccessException("langStringsById");
         throw null;
      }
      SparseArray<String> strings = stringsById.get(resolveLanguage());
      if (strings == null) {
         HashMap<String, SparseArray<String>> fallbackById = langStringsById;
         if (fallbackById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("langStringsById");
            throw null;
         }
         strings = fallbackById.get("en");
         if (strings == null) {
            Context context = appContext;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
               throw null;
            }
            // Neither the language map nor the English map exists, so the text comes from the
            // app's own resources, which throw for an unknown id.
            return context.getString(id);
         }
      }
      String value = strings.get(id);
      if (value == null) {
         HashMap<String, SparseArray<String>> fallbackById = langStringsById;
         if (fallbackById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("langStringsById");
            throw null;
         }
         // Reached when the language map exists but lacks this id; the English map is tried next,
         // if it is loaded.
         if (fallbackById.get("en") != null) {
            HashMap<String, SparseArray<String>> englishById = langStringsById;
            if (englishById == null) {
               Intrinsics.throwUninitializedPropertyAccessException("langStringsById");
               throw null;
            }
            SparseArray<String> englishStrings = englishById.get("en");
            Intrinsics.checkNotNull(englishStrings);
            value = englishStrings.get(id);
         } else {
            value = null;
         }
         if (value == null) {
            Context context = appContext;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
               throw null;
            }
            value = context.getString(id);
         }
      }
      return value;
   }

   /**
    * Formats with the current locale, so digits and separators follow it; arguments that do not
    * match the format throw IllegalFormatException.
    */
   public final String formatString(int id, Object... formatArgs) {
      Locale locale = getCurrentLocale();
      String format = getLocalizedString(id);
      return String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
   }

   /**
    * Builds a path inside the app's private files directory without checking whether the file
    * exists.
    */
   public final String getFilePath(Context context, String fileName) {
      return context.getFilesDir().toString() + File.separator + fileName;
   }

   /**
    * Returns null for a null name or on any error, and 0 when no string resource has that name,
    * since getIdentifier reports a missing resource as 0.
    */
   public final Integer getStringResId(String name) {
      Integer resId = null;
      if (name == null) {
         return null;
      }
      try {
         Context context = appContext;
         // This throw happens inside the try, so an unset appContext is printed and yields null
         // instead of propagating.
         if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
         }
         Resources resources = context.getResources();
         Context packageContext = appContext;
         if (packageContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
         }
         resId = resources.getIdentifier(name, "string", packageContext.getPackageName());
      } catch (Throwable e) {
         e.printStackTrace();
      }
      return resId;
   }

   public final String getCurrentLanguage() {
      return getCurrentLocale().getLanguage();
   }

   public static Locale getCurrentLocale() {
      Locale locale = currentLocale;
      if (locale == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentLocale");
         throw null;
      }
      return locale;
   }

   /**
    * The lazy delegate builds the array once and returns that same instance on every call; its
    * order is the matching priority in resolveLanguage.
    */
   public final String[] getSupportedLanguages() {
      return (String[]) supportedLanguages$delegate.getValue();
   }

   /**
    * Same directory as getFilePath, with the language code plus ".xml" as the file name, e.g. "en"
    * gives files/en.xml.
    */
   public final String getXmlPath(Context context, String languageCode) {
      return context.getFilesDir().toString() + File.separator + languageCode + ".xml";
   }

   public static final class PluralStrings {
      public String other = null;
      public String zero = null;
      public String one = null;
      public String two = null;
      public String few = null;

      public PluralStrings(String other, String zero, String one, String two, String few, int mask, DefaultConstructorMarker marker) {
      }

      public PluralStrings() {
         this(null, null, null, null, null, 31, null);
      }

      @Override
      public final String toString() {
         return "Plural(other=" + this.other + ", zero=" + this.zero + ", one=" + this.one + ", two=" + this.two + ", few=" + this.few + ")";
      }

      /**
       * Value equality over all five forms, null-safe through Intrinsics.areEqual; hashCode
       * combines the same fields with a multiplier of 31, so equal objects hash alike.
       */
      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof PluralStrings)) {
            return false;
         }
         PluralStrings that = (PluralStrings) o;
         if (!Intrinsics.areEqual(other, that.other)) {
            return false;
         }
         if (!Intrinsics.areEqual(zero, that.zero)) {
            return false;
         }
         if (!Intrinsics.areEqual(one, that.one)) {
            return false;
         }
         if (!Intrinsics.areEqual(two, that.two)) {
            return false;
         }
         if (!Intrinsics.areEqual(few, that.few)) {
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         int result = (other == null ? 0 : other.hashCode()) * 31;
         result = (result + (zero == null ? 0 : zero.hashCode())) * 31;
         result = (result + (one == null ? 0 : one.hashCode())) * 31;
         result = (result + (two == null ? 0 : two.hashCode())) * 31;
         return result + (few != null ? few.hashCode() : 0);
      }
   }

   /**
    * Holds one optional resource id per CLDR plural form for a single pluralized string.
    */
   public static final class PluralIds {
      public Integer other;
      public Integer zero;
      public Integer one;
      public Integer two;
      public Integer few;
      public Integer many;

      /**
       * Each set bit in mask discards the matching argument: 1 other, 2 zero, 4 one, 8 two, 16
       * few. Example: mask 5 leaves other and one null and keeps zero, two and few. The many field
       * is always null here and can only be filled through its public field.
       */
      public PluralIds(Integer other, Integer zero, Integer one, Integer two, Integer few, int mask) {
         this.other = (mask & 1) != 0 ? null : other;
         this.zero = (mask & 2) != 0 ? null : zero;
         this.one = (mask & 4) != 0 ? null : one;
         this.two = (mask & 8) != 0 ? null : two;
         this.few = (mask & 16) != 0 ? null : few;
         this.many = null;
      }

      /**
       * Mask 63 sets every bit used above, so all ids start null.
       */
      public PluralIds() {
         this(null, null, null, null, null, 63);
      }

      /**
       * Returns null below API 24. Otherwise the ICU keyword for the quantity chooses the id.
       * Example: Russian rules give "one" for 21, "few" for 3 and "many" for 5; English rules give
       * "one" for 1 and "other" for 5.
       */
      public final Integer resolveForQuantity(int quantity) {
         Integer resolved = null;
         if (Build.VERSION.SDK_INT >= 24) {
            PluralRules rules;
            // Russian rules apply only when the resolved language is "ru"; every other language
            // uses the English rules.
            if (Intrinsics.areEqual(LocalizedStrings.INSTANCE.resolveLanguage(), "ru")) {
               rules = LocalizedStrings.ruPluralRules;
            } else {
               rules = LocalizedStrings.enPluralRules;
            }
            Object keyword = null;
            if (rules != null) {
               keyword = rules.select(quantity);
            }
            if (keyword == null) {
               keyword = "";
            }
            // falls back to "other" when the keyword has no id
            if ((!Intrinsics.areEqual(keyword, "zero") || (resolved = zero) == null)
                  && ((!Intrinsics.areEqual(keyword, "one") || (resolved = one) == null)
                  && ((!Intrinsics.areEqual(keyword, "two") || (resolved = two) == null)
                  && ((!Intrinsics.areEqual(keyword, "few") || (resolved = few) == null)
                  && (!Intrinsics.areEqual(keyword, "many") || (resolved = many) == null))))) {
               resolved = other;
            }
         }
         return resolved;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("PluralOfIds(other=");
         builder.append(this.other);
         builder.append(", zero=");
         builder.append(this.zero);
         builder.append(", one=");
         builder.append(this.one).append(", two=").append(this.two).append(", few=");
         return builder.append(this.few).append(", many=").append(this.many).append(")").toString();
      }

      /**
       * Same field-by-field equality as PluralStrings, with many included in both equals and
       * hashCode.
       */
      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof PluralIds)) {
            return false;
         }
         PluralIds that = (PluralIds) o;
         if (!Intrinsics.areEqual(other, that.other)) {
            return false;
         }
         if (!Intrinsics.areEqual(zero, that.zero)) {
            return false;
         }
         if (!Intrinsics.areEqual(one, that.one)) {
            return false;
         }
         if (!Intrinsics.areEqual(two, that.two)) {
            return false;
         }
         if (!Intrinsics.areEqual(few, that.few)) {
            return false;
         }
         if (!Intrinsics.areEqual(many, that.many)) {
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         int result = (other == null ? 0 : other.hashCode()) * 31;
         result = (result + (zero == null ? 0 : zero.hashCode())) * 31;
         result = (result + (one == null ? 0 : one.hashCode())) * 31;
         result = (result + (two == null ? 0 : two.hashCode())) * 31;
         result = (result + (few == null ? 0 : few.hashCode())) * 31;
         return result + (many != null ? many.hashCode() : 0);
      }
   }
}
