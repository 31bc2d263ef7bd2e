/*
 * Turns a list of hotel pins into a GeoJSON FeatureCollection. Each pin becomes one point feature
 * whose properties carry its id, price, thumbnail URL and coordinates, and whose feature id is the
 * pin id as text. Output order follows list order, and an empty list yields an empty collection.
 */
package app.map.cluster;

import kotlin.collections.CollectionsKt;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;

public final class HotelPinsToFeatures extends Lambda implements Function1 {
    public static final HotelPinsToFeatures INSTANCE = new HotelPinsToFeatures();

    @Override
    public final Object invoke(Object o) {
        List<? extends HotelVariantPin> list = (List<? extends HotelVariantPin>) o;
        Intrinsics.checkNotNullParameter(list, "item");

        // The list is a Collection, so the initial capacity is its size; the default of 10 applies
        // only to iterables that are not collections.
        ArrayList<Feature> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (HotelVariantPin hotelVariantPin : list) {

            // GeoJSON points take longitude first, then latitude.
            Point pointFromLngLat = Point.fromLngLat(hotelVariantPin.getLongitude(), hotelVariantPin.getLatitude());

            JsonObject jsonObjection = new JsonObject();
            // HasHotelIdExpression tests this hotelId property, which is how the unclustered pin
            // layer recognises pin features.
            jsonObjection.addProperty("hotelId", Long.valueOf(hotelVariantPin.getId()));
            jsonObjection.addProperty("hotelPrice", hotelVariantPin.getPrice());
            // String.valueOf turns a null thumbnail into the text "null" rather than leaving the
            // property out.
            jsonObjection.addProperty("hotelUrl", String.valueOf(hotelVariantPin.getThumbnailUrl()));
            jsonObjection.addProperty("hotelLatitude", hotelVariantPin.getLatitude());
            jsonObjection.addProperty("hotelLongitude", hotelVariantPin.getLongitude());

            // The pin id also becomes the feature id as a string; for example, pin 42 gives
            // feature id "42".
            arrayList.add(Feature.fromGeometry(pointFromLngLat, jsonObjection, String.valueOf(hotelVariantPin.getId())));
        }

        FeatureCollection featureCollectionFromFeatures = FeatureCollection.fromFeatures(arrayList);

        Intrinsics.checkNotNullExpressionValue(featureCollectionFromFeatures, "let(...)");
        return featureCollectionFromFeatures;
    }

    public HotelPinsToFeatures() {
        super(1);
    }
}
