/*
 * Static helpers: one writes a map layer's id together with an exception message, and the other
 * checks the arguments of a list click.
 */
package app.selector.items;

import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer;
import com.mikepenz.fastadapter.IAdapter;

import app.digest.ui.DigestItem;

import kotlin.jvm.internal.Intrinsics;

public final class LayerDebugUtils {

  /**
   * Appends the layer id, prefix, message and suffix to sb in that order, and returns the layer id
   * rather than the built text.
   */
  public static String appendLayerInfo(LocationIndicatorLayer layer, StringBuilder sb, String prefix, RuntimeException e, String suffix) {
    sb.append(layer.getLayerId());
    sb.append(prefix);
    sb.append(e.getMessage());
    sb.append(suffix);
    return layer.getLayerId();
  }

  public static void checkClickArguments(Number position, IAdapter adapter, String adapterName, DigestItem item, String itemName) {
    // Unboxing makes a null position fail; its value is not used.
    position.intValue();
    Intrinsics.checkNotNullParameter(adapter, adapterName);
    Intrinsics.checkNotNullParameter(item, itemName);
  }
}
