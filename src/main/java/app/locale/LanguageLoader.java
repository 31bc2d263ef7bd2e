/*
 * Picks the app's display language and, when it changes, rebuilds the string tables kept in static
 * fields of LocalizedStrings. applyLanguage resolves a requested or system language against the
 * supported list and falls back to English. It copies each language's strings XML, the
 * non-localizable strings and the plurals file out of assets, then reads them into name-keyed
 * maps. It parses the string-array and plurals files line by line and maps resource names to
 * integer ids through Resources.getIdentifier and getStringResId. The steps must run in this order
 * because each later table is built from maps filled before it, and the call ends by handing the
 * current language to a listener when the application context provides one.
 */
package app.locale;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * Holds no state of its own; every table it fills lives in static fields of LocalizedStrings.
 */
final public class LanguageLoader {
    /**
     * A null or empty lng means follow the system locale, and the chosen code is always a
     * supported one or "en". UiUtils.appContext must be set first, since checkNotNullParameter
     * throws on a null context.
     */
    public static final void applyLanguage(String lng) {
        final boolean hasLanguage = !TextUtils.isEmpty(lng);
        Locale l;
        // From Android N the configuration holds a locale list whose first entry is the top
        // preference; older releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            l = UiUtils.appContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            l = UiUtils.appContext.getResources().getConfiguration().locale;
        }
        String l2;
        if (hasLanguage) {
            l2 = lng;
        } else {
            l2 = l.getLanguage();
        }
        final LocalizedStrings strings = LocalizedStrings.INSTANCE;
        final Context context = UiUtils.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // Stored before any table is built because the resource id lookups further down read the
        // context from this field, not from the local variable.
        LocalizedStrings.appContext = context;
        if (l2 == null) {
            l2 = "";
        }
        final String[] supportedLanguages = strings.getSupportedLanguages();
        String matchedLanguage = null;
        // Linear scan where the first match wins. Only the supported codes pass through Locale,
        // which lowercases them, while l2 is compared as given: a request of "FR" does not equal
        // "fr" and ends up as English.
        for (int length = supportedLanguages.length, i = 0; i < length; ++i) {
            if (Intrinsics.areEqual(l2, new Locale(supportedLanguages[i]).getLanguage())) {
                matchedLanguage = supportedLanguages[i];
                break;
            }
        }
        // Any language not in the list, including the empty string, becomes English; for example,
        // an unsupported system language with lng null yields Locale("en").
        final String languageCode = matchedLanguage == null ? "en" : matchedLanguage;
        final Locale currentLocale = new Locale(languageCode);
        // Reload all string tables when the locale changes
        if (LocalizedStrings.currentLocale == null || !Intrinsics.areEqual(currentLocale, strings.getCurrentLocale())) {
            LocalizedStrings.currentLocale = currentLocale;
            // Every table is replaced with a fresh map rather than cleared, so nothing from the
            // previous language survives the rebuild.
            LocalizedStrings.langFiles = new HashMap<String, File>();
            LocalizedStrings.langStringsById = new HashMap<String, SparseArray<String>>();
            LocalizedStrings.langStringsByName = new HashMap<String, HashMap<String, String>>();
            LocalizedStrings.pluralForms = new HashMap<String, String[]>();
            LocalizedStrings.pluralIdsCache = new SparseArray<Integer[]>();
            LocalizedStrings.pluralsByLang = new HashMap<String, LocalizedStrings.PluralStrings>();
            LocalizedStrings.pluralIdsById = new SparseArray<LocalizedStrings.PluralIds>();
            final String[] supportedLanguages2 = strings.getSupportedLanguages();
            // Each supported language's asset, named code plus ".xml", is copied to the path
            // getXmlPath returns, and the File is recorded under its code for the reads further
            // down.
            for (int length2 = supportedLanguages2.length, j = 0; j < length2; ++j) {
                final String s = supportedLanguages2[j];
                final LocalizedStrings instance = LocalizedStrings.INSTANCE;
                final String xmlPath = instance.getXmlPath(context, s);
                final File value = new File(xmlPath);
                final HashMap<String, File> langFiles = LocalizedStrings.langFiles;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; the same guard repeats for every static table below.
                if (langFiles == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langFiles");
                    throw null;
                }
                langFiles.put(s, value);
                instance.copyAssetToFile(context, s + ".xml", value);
            }
            final String xmlPath2 = strings.getXmlPath(context, "non_localizable_strings");
            final File nonLangFile = new File(xmlPath2);
            LocalizedStrings.defaultLangFile = nonLangFile;
            strings.copyAssetToFile(context, "non_localizable_strings.xml", nonLangFile);
            // Only the path is resolved for the string-array file; the parsing below reads
            // whatever exists there and treats a missing file as having no arrays.
            final String filePath = strings.getFilePath(context, "string_arrays.xml");
            LocalizedStrings.customLangFile = new File(filePath);
            final String filePath2 = strings.getFilePath(context, "plurals.xml");
            final File pluralsFile = new File(filePath2);
            LocalizedStrings.xmlCacheDir = pluralsFile;
            strings.copyAssetToFile(context, "plurals.xml", pluralsFile);
            final File nonLangFiles = LocalizedStrings.defaultLangFile;
            if (nonLangFiles == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nonLangFiles");
                throw null;
            }
            // Read once and merged into every language in the next loop, so it must be loaded
            // before that loop runs.
            LocalizedStrings.fallbackStrings = strings.readStringsXml(nonLangFiles);
            final String[] supportedLanguages3 = strings.getSupportedLanguages();
            for (int length3 = supportedLanguages3.length, k = 0; k < length3; ++k) {
                final String key = supportedLanguages3[k];
                final HashMap<String, SparseArray<String>> langStringsById = LocalizedStrings.langStringsById;
                if (langStringsById == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langStringsById");
                    throw null;
                }
                // An empty id map is created for each language now and filled only after all the
                // name maps exist.
                langStringsById.put(key, new SparseArray<String>());
                final HashMap<String, HashMap<String, String>> langStringsByName = LocalizedStrings.langStringsByName;
                if (langStringsByName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langStringsByName");
                    throw null;
                }
                final LocalizedStrings instance3 = LocalizedStrings.INSTANCE;
                final HashMap<String, File> langFiles2 = LocalizedStrings.langFiles;
                if (langFiles2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langFiles");
                    throw null;
                }
                langStringsByName.put(key, instance3.readStringsXml(langFiles2.get(key)));
                final HashMap<String, HashMap<String, String>> langStringsByName2 = LocalizedStrings.langStringsByName;
                if (langStringsByName2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langStringsByName");
                    throw null;
                }
                final HashMap<String, String> hashMap = langStringsByName2.get(key);
                if (hashMap != null) {
                    final HashMap<String, String> fallbackStrings = LocalizedStrings.fallbackStrings;
                    if (fallbackStrings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nonLangStringsByName");
                        throw null;
                    }
                    // putAll overwrites, so a name present in both files takes the non-localizable
                    // value: if a language file and the non-localizable file both define "title",
                    // the language's own entry is replaced.
                    hashMap.putAll(fallbackStrings);
                }
            }
            final File stringArraysFile = LocalizedStrings.customLangFile;
            if (stringArraysFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stringArraysFile");
                throw null;
            }
            HashMap<String, String[]> stringArrays;
            // Parse string-array resources line by line; any failure yields an empty map
            parseArrays: {
                // Recognises one tag per trimmed line. <string-array name="colors"> opens an
                // array, <item>@string/red</item> adds "red", and </string-array> stores the
                // collected names under "colors". Items that appear before any opening line are
                // ignored.
                try {
                    if (!stringArraysFile.exists()) {
                        stringArrays = new HashMap<String, String[]>();
                        break parseArrays;
                    }
                    stringArrays = new HashMap<String, String[]>();
                    try (final BufferedReader bufferedReader = new BufferedReader(new FileReader(stringArraysFile))) {
                    ArrayList<String> items = null;
                    String arrayName = null;
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line != null) {
                            line = StringsKt.trim(line).toString();
                        }
                        if (line == null) {
                            // End of input leaves the block with the filled map; the labelled
                            // break skips the reset below, and try-with-resources closes the
                            // reader.
                            break parseArrays;
                        }
                        if (StringsKt.startsWith(line, "<string-array name=\"", false) && StringsKt.endsWith(line, "\">", false)) {
                            arrayName = StringsKt.replace(StringsKt.removePrefix(line, "<string-array name=\""), "\">", "", false);
                            items = new ArrayList<String>();
                        }
                        if (StringsKt.startsWith(line, "<item>@string/", false) && StringsKt.endsWith(line, "</item>", false) && items != null) {
                            items.add(StringsKt.replace(StringsKt.removePrefix(line, "<item>@string/"), "</item>", "", false));
                        }
                        // arrayName and items are always set together on an opening line, so a
                        // non-empty name means items is non-null here.
                        if (Intrinsics.areEqual(line, "</string-array>") && !TextUtils.isEmpty(arrayName)) {
                            Intrinsics.checkNotNull(arrayName);
                            Intrinsics.checkNotNull(items);
                            final int size = items.size();
                            final String[] t = new String[size];
                            for (int index = 0; index < size; ++index) {
                                final String value4 = items.get(index);
                                Intrinsics.checkNotNullExpressionValue(value4, "get(...)");
                                t[index] = value4;
                            }
                            stringArrays.put(arrayName, t);
                        }
                    }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached only after an exception, so a partly filled map is discarded and an
                // empty one is used instead.
                stringArrays = new HashMap<String, String[]>();
            }
            LocalizedStrings.pluralForms = stringArrays;
            final File stringPluralsFile = LocalizedStrings.xmlCacheDir;
            if (stringPluralsFile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stringPluralsFile");
                throw null;
            }
            HashMap<String, LocalizedStrings.PluralStrings> plurals;
            // Parse plurals resources line by line; any failure yields an empty map
            parsePlurals: {
                // Uses the same line-based scheme as the arrays. Only items for the quantities
                // other, zero, one, two and few are recognised, and each stores the string name
                // after @string/. An entry is stored at </plurals> only when its name is not
                // blank.
                try {
                    if (!stringPluralsFile.exists()) {
                        plurals = new HashMap<String, LocalizedStrings.PluralStrings>();
                        break parsePlurals;
                    }
                    plurals = new HashMap<String, LocalizedStrings.PluralStrings>();
                    try (final BufferedReader bufferedReader2 = new BufferedReader(new FileReader(stringPluralsFile))) {
                    LocalizedStrings.PluralStrings plural = null;
                    String pluralName = null;
                    while (true) {
                        String line = bufferedReader2.readLine();
                        if (line != null) {
                            line = StringsKt.trim(line).toString();
                        }
                        if (line == null) {
                            break parsePlurals;
                        }
                        if (StringsKt.startsWith(line, "<plurals name=\"", false) && StringsKt.endsWith(line, "\">", false)) {
                            pluralName = StringsKt.replace(StringsKt.removePrefix(line, "<plurals name=\""), "\">", "", false);
                            plural = new LocalizedStrings.PluralStrings(null, null, null, null, null, 31, null);
                        }
                        if (StringsKt.startsWith(line, "<item quantity=\"other\">@string/", false) && StringsKt.endsWith(line, "</item>", false) && plural != null) {
                            plural.other = StringsKt.replace(StringsKt.removePrefix(line, "<item quantity=\"other\">@string/"), "</item>", "", false);
                        }
                        if (StringsKt.startsWith(line, "<item quantity=\"zero\">@string/", false) && StringsKt.endsWith(line, "</item>", false) && plural != null) {
                            plural.zero = StringsKt.replace(StringsKt.removePrefix(line, "<item quantity=\"zero\">@string/"), "</item>", "", false);
                        }
                        if (StringsKt.startsWith(line, "<item quantity=\"one\">@string/", false) && StringsKt.endsWith(line, "</item>", false) && plural != null) {
                            plural.one = StringsKt.replace(StringsKt.removePrefix(line, "<item quantity=\"one\">@string/"), "</item>", "", false);
                        }
                        if (StringsKt.startsWith(line, "<item quantity=\"two\">@string/", false) && StringsKt.endsWith(line, "</item>", false) && plural != null) {
                            plural.two = StringsKt.replace(StringsKt.removePrefix(line, "<item quantity=\"two\">@string/"), "</item>", "", false);
                        }
                        if (StringsKt.startsWith(line, "<item quantity=\"few\">@string/", false) && StringsKt.endsWith(line, "</item>", false) && plural != null) {
                            plural.few = StringsKt.replace(StringsKt.removePrefix(line, "<item quantity=\"few\">@string/"), "</item>", "", false);
                        }
                        if (Intrinsics.areEqual(line, "</plurals>") && (pluralName != null && !StringsKt.isBlank(pluralName)) && plural != null) {
                            plurals.put(pluralName, plural);
                        }
                    }
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                // As with the arrays, only an exception reaches this reset.
                plurals = new HashMap<String, LocalizedStrings.PluralStrings>();
            }
            LocalizedStrings.pluralsByLang = plurals;
            final HashMap<String, HashMap<String, String>> langStringsByName3 = LocalizedStrings.langStringsByName;
            if (langStringsByName3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("langStringsByName");
                throw null;
            }
            final Set<String> languageKeys = langStringsByName3.keySet();
            Intrinsics.checkNotNullExpressionValue(languageKeys, "<get-keys>(...)");
            // Second pass turns each language's name map into an id map; names for which
            // getStringResId returns null stay reachable by name only.
            for (final String language : languageKeys) {
                final HashMap<String, HashMap<String, String>> langStringsByName4 = LocalizedStrings.langStringsByName;
                if (langStringsByName4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langStringsByName");
                    throw null;
                }
                final HashMap<String, String> namedStrings = langStringsByName4.get(language);
                if (namedStrings != null) {
                    final Set<String> names = namedStrings.keySet();
                    if (names != null) {
                        for (final String name : names) {
                            final Integer stringResId = LocalizedStrings.INSTANCE.getStringResId(name);
                            if (stringResId != null) {
                                final HashMap<String, SparseArray<String>> langStringsById2 = LocalizedStrings.langStringsById;
                                if (langStringsById2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("langStringsById");
                                    throw null;
                                }
                                final SparseArray<String> sparseArray = langStringsById2.get(language);
                                if (sparseArray != null) {
                                    sparseArray.put(stringResId, namedStrings.get(name));
                                }
                            }
                        }
                    }
                }
            }
            final HashMap<String, String[]> pluralForms = LocalizedStrings.pluralForms;
            if (pluralForms == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stringIdArrayByName");
                throw null;
            }
            final Set<String> arrayNames = pluralForms.keySet();
            Intrinsics.checkNotNullExpressionValue(arrayNames, "<get-keys>(...)");
            for (final String resourceName : arrayNames) {
                final HashMap<String, String[]> pluralForms2 = LocalizedStrings.pluralForms;
                if (pluralForms2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stringIdArrayByName");
                    throw null;
                }
                final String[] itemNames = pluralForms2.get(resourceName);
                // Each array is handled in its own try, so a failure for one resource name is
                // printed and the remaining arrays still load.
                try {
                    final Context appContext = LocalizedStrings.appContext;
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                        throw null;
                    }
                    final Resources resources = appContext.getResources();
                    final Context appContext2 = LocalizedStrings.appContext;
                    if (appContext2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                        throw null;
                    }
                    // getIdentifier returns 0 when no array resource has this name, and the entry
                    // is then stored under key 0.
                    final int identifier = resources.getIdentifier(resourceName, "array", appContext2.getPackageName());
                    final SparseArray<Integer[]> pluralIdsCache = LocalizedStrings.pluralIdsCache;
                    if (pluralIdsCache == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stringIdArrayById");
                        throw null;
                    }
                    // Slots start at 0 and stay aligned with itemNames because index advances even
                    // when a name has no id: for items [a, b] where only b resolves, the stored
                    // array is [0, idOfB].
                    final Integer[] itemIds = new Integer[(itemNames != null) ? itemNames.length : 0];
                    for (int l4 = 0; l4 < itemIds.length; ++l4) {
                        itemIds[l4] = 0;
                    }
                    pluralIdsCache.put(identifier, itemIds);
                    if (itemNames != null) {
                        int index = 0;
                        for (final String itemName : itemNames) {
                            final Integer stringResId2 = LocalizedStrings.INSTANCE.getStringResId(itemName);
                            if (stringResId2 != null) {
                                final SparseArray<Integer[]> pluralIdsCache2 = LocalizedStrings.pluralIdsCache;
                                if (pluralIdsCache2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("stringIdArrayById");
                                    throw null;
                                }
                                // Writes into the array just stored under identifier, which is the
                                // same object as itemIds.
                                pluralIdsCache2.get(identifier)[index] = stringResId2;
                            }
                            ++index;
                        }
                    }
                } catch (Throwable t4) {
                    t4.printStackTrace();
                }
            }
            final HashMap<String, LocalizedStrings.PluralStrings> pluralsByLang = LocalizedStrings.pluralsByLang;
            if (pluralsByLang == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stringIdPluralByName");
                throw null;
            }
            final Set<String> pluralNames = pluralsByLang.keySet();
            Intrinsics.checkNotNullExpressionValue(pluralNames, "<get-keys>(...)");
            for (final String s15 : pluralNames) {
                final HashMap<String, LocalizedStrings.PluralStrings> pluralsByLang2 = LocalizedStrings.pluralsByLang;
                if (pluralsByLang2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stringIdPluralByName");
                    throw null;
                }
                final LocalizedStrings.PluralStrings pluralStrings = pluralsByLang2.get(s15);
                try {
                    final Context appContext3 = LocalizedStrings.appContext;
                    if (appContext3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                        throw null;
                    }
                    final Resources resources2 = appContext3.getResources();
                    final Context appContext4 = LocalizedStrings.appContext;
                    if (appContext4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                        throw null;
                    }
                    // Looked up as a plurals resource; a name with no such resource gives 0.
                    final int identifier2 = resources2.getIdentifier(s15, "plurals", appContext4.getPackageName());
                    final SparseArray<LocalizedStrings.PluralIds> pluralIdsById = LocalizedStrings.pluralIdsById;
                    if (pluralIdsById == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stringIdPluralById");
                        throw null;
                    }
                    final LocalizedStrings.PluralIds pluralIds;
                    // Each quantity name from the parsed file is turned into a string id with
                    // getStringResId, and the ids are grouped under the plural resource id found
                    // above.
                    if (pluralStrings != null) {
                        final LocalizedStrings instance4 = LocalizedStrings.INSTANCE;
                        final Integer stringResId3 = instance4.getStringResId(pluralStrings.other);
                        final Integer stringResId4 = instance4.getStringResId(pluralStrings.zero);
                        final Integer stringResId5 = instance4.getStringResId(pluralStrings.one);
                        final Integer stringResId6 = instance4.getStringResId(pluralStrings.two);
                        final Integer stringResId7 = instance4.getStringResId(pluralStrings.few);
                        pluralIds = new LocalizedStrings.PluralIds(stringResId3, stringResId4, stringResId5, stringResId6, stringResId7, 32);
                    } else {
                        pluralIds = null;
                    }
                    pluralIdsById.put(identifier2, pluralIds);
                } catch (Throwable t6) {
                    t6.printStackTrace();
                }
            }
        }
        // Runs on every call, whether or not the tables were rebuilt, so a listener is notified
        // even when the language is unchanged.
        final Context applicationContext = LocalizedStrings.appContext;
        if (applicationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        final Context uiContext = UiUtils.appContext;
        final ListenerHolder holder;
        // The listener is reached only when the stored context itself implements ListenerHolder;
        // otherwise no one is notified.
        if (applicationContext instanceof ListenerHolder) {
            holder = (ListenerHolder) applicationContext;
        } else {
            holder = null;
        }
        final StringListener listener = holder != null ? holder.getListener() : null;
        if (listener != null) {
            listener.accept(strings.getCurrentLanguage());
        }
    }

    public LanguageLoader() {
    }
}
