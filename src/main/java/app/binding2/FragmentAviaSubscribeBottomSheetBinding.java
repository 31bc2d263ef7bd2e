/*
 * Carries the views of a layout rooted in a RelativeLayout: two CustomMaterialButton fields, a
 * RecyclerView and a CustomMaterialTextView. The constructor stores the five views it is given
 * without checks. getRoot returns the RelativeLayout as the layout's top view.
 */
package app.binding2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class FragmentAviaSubscribeBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialButton btnClose;
    public final CustomMaterialButton btnTrack;
    public final RecyclerView recyclerView;
    public final CustomMaterialTextView trackingPriceView;
    public FragmentAviaSubscribeBottomSheetBinding(RelativeLayout rootView, CustomMaterialButton btnClose, CustomMaterialButton btnTrack, RecyclerView recyclerView, CustomMaterialTextView trackingPriceView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnTrack = btnTrack;
        this.recyclerView = recyclerView;
        this.trackingPriceView = trackingPriceView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
