/*
 * Shows one VIP hall variant from its fragment arguments. onCreate hands the trip id, filter and
 * variant to the presenter before any view exists, and onViewCreated wires the toolbar, the paged
 * photo list and the buttons. The screen is then filled through populateVariant and
 * populateImages, while a scroll listener keeps the photo counter in step with the page shown.
 */
package ru.cybenia.app.ui.fragment.variant.alrabex.details

import android.os.Bundle
import android.view.View
import app.presentation.alrabex.AlraBexView
import app.ui.alraBexDetails.InteriorPhotosHandler
import app.ui.alraBexDetails.RefreshAction
import app.ui.bottomsheet.BaseFragment
import app.ui.click2.ClickHandler
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import hotel.service.item.HotelImageItem
import insets.applyInsets
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantAlraBexDetailsBinding
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails
import ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter
import viewbinding.viewBinding

/** One VIP hall variant: its photos and conditions, and the way on to its checkout. */
class AlraBexVariantDetailsFragment : BaseFragment(R.layout.fragment_variant_alrabex_details), AlraBexView {

    companion object

    @InjectPresenter
    lateinit var presenter: AlraBexVariantDetailsPresenter

    val binding by viewBinding(FragmentVariantAlraBexDetailsBinding::bind)

    /** The user's currency symbol, as the variants list shows the price with it. */
    private val currencySymbol by ru.cybenia.app.presentation.CurrencySymbolDelegate()

    private val imageAdapter = ItemAdapter<HotelImageItem>()
    private val imageFastAdapter = FastAdapter.with(imageAdapter)

    fun requirePresenter(): AlraBexVariantDetailsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Written through a property delegate: the value is the trip id, and
        // delegatedProperties[0] is the property it is stored for. getLong gives 0 when trip_id is
        // missing.
        presenter.pendingRequests.setValue(presenter, AlraBexVariantDetailsPresenter.delegatedProperties[0], args.getLong("trip_id"))
        // getParcelable returns null for a missing key, so ticketFilter and variant may stay null.
        // populateVariant shows a price only when variant is set.
        presenter.ticketFilter = args.getParcelable("filtering")
        presenter.variant = args.getParcelable("variant")
        val openPhotos = InteriorPhotosHandler(this)
        // Photo taps go to InteriorPhotosHandler; its result is cast to Boolean, which FastAdapter
        // uses to tell whether the click was consumed.
        imageFastAdapter.onClickListener = { view, adapter, item, position -> openPhotos.invoke(view, adapter, item, position) as Boolean }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyInsets(top = true)
        view.applyInsets(bottom = true)
        with(binding.toolbar) {
            setBackButtonVisible(true)
            setNavigationOnClickListener { viewModel.back() }
        }
        binding.imagesRecyclerView.adapter = imageFastAdapter
        // The pictures page one by one, the counter following the one shown (as PictureIndicatorListener does on the
        // first commit's pager).
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.imagesRecyclerView)
        binding.imagesRecyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(list: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // The position is -1 while no page is fully visible, when the list is empty, or
                // when the layout manager is not a LinearLayoutManager; the counter then keeps its
                // last text.
                val shown = (list.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
                // The counter is 1-based: the third photo of five is shown as 3 and 5 in the
                // indicator string.
                if (shown >= 0) binding.pictureIndicatorView.text = getString(R.string.service_hotel_picture_indicator, (shown + 1).toString(), imageAdapter.adapterItemCount.toString())
            }
        })
        binding.bookButton.setOnClickListener(ClickHandler(this, 15))
        binding.progressView.setOnClickListener { RefreshAction(this).invoke() }
    }

    override fun populateVariant(details: AlraBexServiceDetails) {
        binding.toolbar.setTitle(details.name)
        binding.nameView.text = details.name
        // the stay is a number of hours, so it reads with its words; the price is the variant's, as the list showed it
        binding.openingHoursView.text = listOf(details.openingHours, details.hoursToStay.takeIf { it.isNotBlank() }?.let { app.task.ViewUtils.getString(R.string.screens_vip_hours_to_stay, it) } ?: "")
            .filter { it.isNotBlank() }.joinToString("\n")
        // The price comes from the variant passed in the arguments, not from details. With no
        // variant, the price view keeps whatever text it had.
        presenter.variant?.let { variant ->
            val price = app.task.PriceFormatter.format(variant.cost, false)
            // For the symbol "$", the no-white-space string gets the symbol and then the price;
            // for any other symbol, price_formatted gets the price and then the symbol.
            binding.root.findViewById<android.widget.TextView>(R.id.priceView).text = if (currencySymbol == "$") app.task.ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, price)
                else app.task.ViewUtils.getString(R.string.price_formatted, price, currencySymbol)
        }
        binding.descriptionView.text = details.detailedDescription.ifBlank { details.description }
        // Blank parts are dropped before joining, so a missing section leaves no empty paragraph.
        // For example, only conditions and cancellation give two paragraphs with one blank line
        // between them.
        binding.conditionsView.text = listOf(details.specialConditions, details.importantInformation, details.cancellationDescription)
            .filter { it.isNotBlank() }.joinToString("\n\n")
    }

    override fun populateImages(items: List<String>) {
        imageAdapter.setNewList(items.map { HotelImageItem(it) })
        // With photos, the counter starts at 1 of the list size (for example 1 of 4); an empty
        // list clears it.
        binding.pictureIndicatorView.text = if (items.isEmpty()) null else getString(R.string.service_hotel_picture_indicator, "1", items.size.toString())
    }

    override fun showProgress() = binding.progressView.show(false)

    override fun hideProgress() = binding.progressView.hide(false)
}
