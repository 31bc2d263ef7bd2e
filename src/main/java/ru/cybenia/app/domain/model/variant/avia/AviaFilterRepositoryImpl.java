/*
 * Keeps the current air variant list in one field that both the repository methods and the
 * variants property read and write.
 */
package ru.cybenia.app.domain.model.variant.avia;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AviaFilterRepositoryImpl implements AviaFilterRepository {

    /**
     * Starts as Kotlin's shared empty list, so a read before any set returns an empty list rather
     * than null.
     */
    private List<AviaVariant> variants = EmptyList.INSTANCE;

    @Override
    public List<AviaVariant> getAviaVariantList() {
        return variants;
    }

    @Override
    public void setAviaVariantList(List<AviaVariant> list) {
        // Null is rejected with an exception; otherwise the given list itself is stored.
        Intrinsics.checkNotNullParameter(list, "list");
        variants = list;
    }

    @Override
    public void deleteAll() {
        variants = EmptyList.INSTANCE;
    }

    public final List<AviaVariant> getVariants() {
        return variants;
    }

    public final void setVariants(List<AviaVariant> variants) {
        Intrinsics.checkNotNullParameter(variants, "<set-?>");
        this.variants = variants;
    }
}
