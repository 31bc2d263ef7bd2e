/*
 * Lists additional service kinds, each with an integer code and a string resource id for its
 * title. The Companion turns a code back into a constant and defaults to OTHER.
 */
package ru.cybenia.app.domain.model.service;

import ru.cybenia.app.R;

public enum AdditionalService {
    VIP_HALL(0, R.string.vip_hall),
    VISA_SUPPORT(1, R.string.visa_support),
    BUS(2, R.string.bus),
    INSURANCE(3, R.string.insurance),
    OTHER(4, R.string.other);

    private final int code;
    private final int title;
    public static final Companion Companion = new Companion();

    AdditionalService(final int code, final int title) {
        this.code = code;
        this.title = title;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getTitle() {
        return this.title;
    }

    public static final class Companion {
        // Unknown codes fall back to OTHER.
        public final AdditionalService get(final int code) {
            AdditionalService type = null;
            AdditionalService[] services = AdditionalService.values();
            // Linear scan over values(). For example, get(2) gives BUS, while an unmapped code
            // such as 7 ends with type still null and is replaced by OTHER, the same constant that
            // code 4 returns.
            for (AdditionalService value : services) {
                if (value.getCode() == code) {
                    type = value;
                    break;
                }
            }

            if (type == null) {
                type = AdditionalService.OTHER;
            }

            return type;
        }

        private Companion() {
        }

    }
}
