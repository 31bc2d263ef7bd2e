/*
 * Configures a Mapbox GeoJSON source builder for hotel pins. Clustering is turned on, and the
 * features are produced by the stored mapper from the stored pin list.
 */
package app.map.cluster;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;

public final class GeoJsonSourceConfig extends Lambda implements Function1 {
    public final Function1<List<HotelVariantPin>, FeatureCollection> featureMapper;
    public final List<HotelVariantPin> pins;

    public GeoJsonSourceConfig(Function1<? super List<HotelVariantPin>, FeatureCollection> mapper, List<HotelVariantPin> list) {
        super(1);
        // The unchecked cast only narrows the wildcard type so the mapper can be stored and
        // invoked with a List of pins.
        this.featureMapper = (Function1<List<HotelVariantPin>, FeatureCollection>) (Function1) mapper;
        this.pins = list;
    }

    @Override
    public final Object invoke(Object o) {
        GeoJsonSource.Builder builder = (GeoJsonSource.Builder) o;

        Intrinsics.checkNotNullParameter(builder, "$this$geoJsonSource");
        builder.cluster(true);
        // The mapper runs here, each time this builder lambda is applied, not when the object is
        // constructed. The pins list is therefore read at that moment.
        builder.featureCollection(this.featureMapper.invoke(this.pins));

        return Unit.INSTANCE;
    }
}
