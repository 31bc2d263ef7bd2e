/*
 * Renders one taxi service as a card in a FastAdapter list, backed by the TaxiService model it
 * wraps. Binding fills in the status color and label, the trip text, the price with its currency,
 * a fixed logo in a widened icon box, and a nested passenger list. Unbinding clears the logo and
 * restores the icon box. The nested list's item adapter and fast adapter live in two holders keyed
 * by the passengerAdapterProperties descriptors. The fast adapter is built from a factory that
 * reads the item adapter holder.
 */
package app.ui.taxi;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.core.content.res.ResourcesCompat;
import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import d.RecyclerAdapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.bottomsheet.ReflectKt;

import viewbinding.BindingContext;

import app.binding2.ServiceItemBinding;

import app.ui.decoration.SpacingItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import app.passenger.items.ServicePassengerItem;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.CommonServiceItem;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.ServiceStatusColorExtensionKt;
import ru.cybenia.app.domain.model.service.taxi.TaxiCustomer;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;

import app.locale.UiUtils;

public final class TaxiServiceItem extends ModelAbstractBindingItem implements CommonServiceItem {
    /**
     * Two property descriptors used as keys. Index 0 looks up the passenger item adapter in its
     * holder, and index 1 the passenger fast adapter when it is attached to the RecyclerView.
     */
    public static final KProperty[] passengerAdapterProperties = {ReflectKt.createProperty(TaxiServiceItem.class, "passengerItemAdapter", "getPassengerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(TaxiServiceItem.class, "passengerFastAdapter", "getPassengerFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    public final String currencySymbol;
    public long identifier;
    public final int typeId;
    public final EventHolder passengerItemAdapterHolder;
    public final InterceptorChain passengerFastAdapterHolder;

    public TaxiServiceItem(final TaxiService service, String currencySymbol) {
        super(service);
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        this.currencySymbol = currencySymbol;
        // The identifier starts as the service id; setIdentifier may overwrite it later.
        this.identifier = ((TaxiService) getModel()).getServiceId();
        this.typeId = R.id.service_cyronor_item_id;
        this.passengerItemAdapterHolder = new EventHolder();
        // Supplies the passenger fast adapter with a one-element adapter list, holding the item
        // adapter read from its holder at call time.
        final class PassengerFastAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return kotlin.collections.CollectionsKt.listOf(TaxiServiceItem.this.passengerItemAdapterHolder.getState(TaxiServiceItem.passengerAdapterProperties[0]));
            }

            PassengerFastAdapterFactory() {
                super(0);
            }
        }
        this.passengerFastAdapterHolder = new InterceptorChain(new PassengerFastAdapterFactory());
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ServiceItemBinding binding = (ServiceItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        // The aeroexpress card shares this view type, so a recycled card may hold its title, banner, countdown, buttons and icon tint.
        binding.title.setText(null);
        binding.requireAcceptation.setText(null);
        binding.time.setText(null);
        binding.actionButtons.removeAllViews();
        binding.icon.setScaleX(1f);
        binding.icon.setScaleY(1f);
        binding.icon.clearColorFilter();
        // The status background color is a color string parsed here; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        int parseColor = Color.parseColor(ServiceStatusColorExtensionKt.getBackgroundColor(((TaxiService) getModel()).getServiceStatus()));
        AppCompatImageView bind = binding.icon;
        // The logo gets a 120 by 24 dp box. FIT_CENTER scales it to fit that box while keeping its
        // aspect ratio.
        int width = UiUtils.dpToPx(120);
        int height = UiUtils.dpToPx(24);
        bind.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        bind.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Resources resources = BindingContext.getResources(binding);
        bind.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.logo_yandex_go, null));
        binding.dates.setText(((TaxiService) getModel()).getTripInfo());
        binding.statusView.setBackgroundTintList(ColorStateList.valueOf(parseColor));
        // A reserved service shows the reserve-expiry label; any other status shows its own title
        // resource.
        binding.statusName.setText(ViewUtils.getString(((TaxiService) getModel()).getServiceStatus() != ServiceStatus.RESERVED ? ((TaxiService) getModel()).getServiceStatus().getTitleRes() : R.string.service_reserve_expires_in));
        View time = binding.time;
        Intrinsics.checkNotNullExpressionValue(time, "serviceTime");
        // 0 and 8 are View.VISIBLE and View.GONE, so the time view takes space only for a reserved
        // service.
        time.setVisibility(((TaxiService) getModel()).getServiceStatus() == ServiceStatus.RESERVED ? 0 : 8);
        TextView cost = binding.cost;
        // Every symbol other than "$" goes through price_formatted, with the price first and the
        // symbol second.
        String symbol = this.currencySymbol;
        String price = PriceFormatter.format(((TaxiService) getModel()).getTotal(), false);
        Intrinsics.checkNotNullParameter(symbol, "currencySymbol");
        // The dollar sign has its own format, with the symbol passed first.
        cost.setText(Intrinsics.areEqual(symbol, "$") ? ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, symbol, price)
                : ViewUtils.getFormattedString(R.string.price_formatted, price, symbol));
        RecyclerView passengers = binding.passengers;
        // addItemDecoration adds another decoration on every call. The spacing decoration, using
        // the 10 dp baseline grid dimension, is added only when attach returns 0.
        if (RecyclerAdapters.attach(this.passengerFastAdapterHolder, passengerAdapterProperties[1], passengers) == 0) {
            Context context2 = BindingContext.getContext(binding);
            passengers.addItemDecoration(new SpacingItemDecoration(context2, R.dimen.baseline_grid_10dp, -1));
        }
        // At most three passengers are shown; the third one carries the count of the rest.
        Iterable customers = CollectionsKt.take(((TaxiService) getModel()).getCustomers(), 3);
        // Capacity is the taken count, which is at most 3.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(customers, 10));
        int index = 0;
        Iterator item = customers.iterator();
        while (item.hasNext()) {
            Object person$iv$iv = item.next();
            int position = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                TaxiCustomer it = (TaxiCustomer) person$iv$iv;
                String firstName = it.getPassengerLastNameAndFirstName();
                // Each customer becomes a passenger item built from its id, name, two-letter
                // initials and gender. Only index 2 gets an extra count, and only when there are
                // more than three customers. For example, five customers give three items with the
                // third carrying 5 - 3 = 2, while exactly three customers give no count.
                arrayList.add(new ServicePassengerItem(new DigestModel(it.getUserId(), firstName, it.getPassengerInitialsTwoLetters(), null, false, null, null, it.getGender(), 120, null), ((TaxiService) getModel()).getCustomers().size() > 3 && index == 2 ? Integer.valueOf(((TaxiService) getModel()).getCustomers().size() - 3) : null,null,12));
                index = position;
            }
        }
        ((IItemAdapter) this.passengerItemAdapterHolder.getState(passengerAdapterProperties[0])).setNewList(arrayList, false);
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        ServiceItemBinding binding = (ServiceItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Clearing the drawable keeps a recycled view from showing this card's logo.
        binding.icon.setImageDrawable(null);
        // ...and gives the icon back the layout's 24 dp box, which an aeroexpress card bound here next keeps.
        binding.icon.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dpToPx(24), UiUtils.dpToPx(24)));
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        // The fixed view id serves as the type, so every taxi item reports the same type.
        return this.typeId;
    }

    @Override
    public final void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public final LocalDateTime getDate() {
        // The card's date is the service start date, read from the model on each call.
        return ((TaxiService) getModel()).getStartDate();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates ServiceItemBinding into the given parent; bindView and unbindView cast to this
        // binding type.
        return ServiceItemBinding.inflate(inflater, viewGroup);
    }
}
