package app.map.cluster;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import bd.l_2;

import cd.k_2;
import cd.m_2;

import java.util.List;

import oc.o_2;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;

public final class GeoJsonSourceConfig extends m_2 implements l_2 {
    public final l_2<List<HotelVariantPin>, FeatureCollection> featureMapper;
    public final List<HotelVariantPin> pins;

    public GeoJsonSourceConfig(l_2<? super List<HotelVariantPin>, FeatureCollection> mapper, List<HotelVariantPin> list) {
        super(1);
        this.featureMapper = (l_2<List<HotelVariantPin>, FeatureCollection>) (l_2) mapper;
        this.pins = list;
    }

    @Override
    public final Object invoke(Object o) {
        GeoJsonSource.Builder builder = (GeoJsonSource.Builder) o;

        k_2.g(builder, "$this$geoJsonSource");
        // Clustering makes the source emit cluster features carrying point_count, which the
        // cluster filters test. Without it, every pin stays separate.
        builder.cluster(true);
        // The pins list is stored without copying and is mapped anew on every invoke.
        builder.featureCollection(this.featureMapper.invoke(this.pins));

        return o_2.a;
    }
}
