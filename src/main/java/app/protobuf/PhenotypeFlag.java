/*
 * Base for typed configuration flags that resolve their value lazily and cache it per global
 * version. getValue reloads only when cachedVersion is below globalVersion, so raising
 * globalVersion makes every flag reload on its next read. A reload needs flagContext to be set. It
 * then tries a content-provider or fallback store, then SettingsReader, then defaultValue, and
 * finally lets the context's override supplier replace the result. Subclasses supply parse to turn
 * stored objects or strings into T.
 */
package app.protobuf;

import android.net.Uri;
import android.util.Log;

import app.util.Holder;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag<T>
{
    public static final Object LOCK;
    public static final AtomicInteger globalVersion;
    public static volatile FlagContext flagContext;
    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;
    public volatile int cachedVersion;
    public volatile T cachedValue;

    static {
        LOCK = new Object();
        new AtomicReference<>();
        new Holder(FlagDefaults.DEFAULT);
        globalVersion = new AtomicInteger();
    }

    public PhenotypeFlag(final FlagFactory factory, final String name, final Object defaultValue) {
        // Starting at -1 means the first getValue never uses cachedValue, since globalVersion
        // starts at 0; a null contentUri is rejected here.
        this.cachedVersion = -1;
        if (factory.contentUri != null) {
            this.factory = factory;
            this.name = name;
            this.defaultValue = (T) defaultValue;
            return;
        }
        throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    }

    public final T getValue() {
        final int version = PhenotypeFlag.globalVersion.get();
        // Double-checked under this flag's monitor: the unsynchronized test skips locking when the
        // cache is current, and the repeated test inside stops a second reload when threads race.
        if (this.cachedVersion < version) {
            synchronized (this) {
                if (this.cachedVersion < version) {
                    final FlagContext current = PhenotypeFlag.flagContext;
                    if (current == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    Objects.requireNonNull(this.factory);
                    // When the debug bypass setting matches FlagPatterns.BYPASS, the store lookup
                    // is skipped and resolution starts from SettingsReader.
                    final String bypass = SettingsReader.getInstance(current.context).read("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
                    String override = null;
                    Object value;
                    if (bypass != null && FlagPatterns.BYPASS.matcher(bypass).matches()) {
                        if (Log.isLoggable("PhenotypeFlag", 3)) {
                            final String flagName = String.valueOf(this.getName());
                            if (flagName.length() != 0) {
                                "Bypass reading Phenotype values for flag: ".concat(flagName);
                            }
                        }
                        value = null;
                    }
                    else {
                        final Uri uri = this.factory.contentUri;
                        FlagStore store;
                        // A URI is read only when ProviderChecks.isAllowed approves it for this
                        // context. A disallowed URI leaves store null, and a null URI uses
                        // FallbackStore.
                        if (uri != null) {
                            if (ProviderChecks.isAllowed(current.context, uri)) {
                                Objects.requireNonNull(this.factory);
                                store = ContentProviderStore.forUri(current.context.getContentResolver(), this.factory.contentUri);
                            }
                            else {
                                store = null;
                            }
                        }
                        else {
                            store = FallbackStore.get();
                        }
                        if (store != null) {
                            final Object stored = store.get(this.getName());
                            if (stored != null) {
                                value = this.parse(stored);
                            }
                            else {
                                value = null;
                            }
                        }
                        else {
                            value = null;
                        }
                    }
                    // A null from the store or from parse falls through to SettingsReader with the
                    // flag name. A null there falls back to defaultValue, so value is non-null
                    // after this unless defaultValue is null.
                    if (value == null) {
                        Objects.requireNonNull(this.factory);
                        final SettingsReader reader = SettingsReader.getInstance(current.context);
                        Objects.requireNonNull(this.factory);
                        final String setting = reader.read(this.name);
                        if (setting != null) {
                            value = this.parse(setting);
                        }
                        else {
                            value = null;
                        }
                        if (value == null) {
                            value = this.defaultValue;
                        }
                    }
                    // When overrides are present they replace the result outright. The map for
                    // this URI's string form is searched by flag name, and a missing map or entry
                    // yields defaultValue, dropping the value resolved above.
                    final OptionalValue<TaskBody> overrides = current.overrides.get();
                    if (overrides.isPresent()) {
                        final TaskBody taskBody = overrides.get();
                        final Uri uri = this.factory.contentUri;
                        final String flagName = this.name;
                        Objects.requireNonNull(taskBody);
                        if (uri != null) {
                            final Map<String, String> map = taskBody.values.get(uri.toString());
                            if (map != null) {
                                override = map.get(String.valueOf(flagName));
                            }
                        }
                        if (override == null) {
                            value = this.defaultValue;
                        }
                        else {
                            value = this.parse(override);
                        }
                    }
                    // cachedValue is written before cachedVersion, so a reader that sees the new
                    // version through the volatile field also sees the new value.
                    this.cachedValue = (T) value;
                    this.cachedVersion = version;
                }
            }
        }
        return this.cachedValue;
    }

    public abstract T parse(final Object value);

    public final String getName() {
        Objects.requireNonNull(this.factory);
        return this.name;
    }
}
