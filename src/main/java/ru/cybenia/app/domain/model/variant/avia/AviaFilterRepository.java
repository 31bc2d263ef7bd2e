/*
 * Holds one replaceable list of air variants: read, replace or clear it.
 */
package ru.cybenia.app.domain.model.variant.avia;

import java.util.List;

public interface AviaFilterRepository {

    List<AviaVariant> getAviaVariantList();

    void setAviaVariantList(List<AviaVariant> list);

    void deleteAll();
}
