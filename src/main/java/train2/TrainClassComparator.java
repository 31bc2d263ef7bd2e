package train2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.variant.train.TorraVan;

// Orders carriage classes by the declaration order of their type
public final class TrainClassComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Reordering the enum constants of the class type changes carriage display order.
        return ComparisonsKt.compareValues(((TorraVan.TorraVanClass) t).getType().ordinal(), ((TorraVan.TorraVanClass) t2).getType().ordinal());
    }
}
