/*
 * A container fragment whose launch screen is built from its argument bundle. Values stored under
 * the "key_*" names are read once and passed on to AdditionalServicesFragment under that
 * fragment's own argument names.
 */
package app.ui.click2

import android.os.Parcelable
import navigation.fragmentScreen
import app.ui.bottomsheet.ContainerFragment
import com.github.terrakok.cicerone.Screen as NavigationScreen
import java.time.LocalDate
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.ui.fragment.variant.additional.AdditionalServicesFragment

class AdditionalServicesScreen() : ContainerFragment() {

	/**
	 * The lazy read waits until getLaunchScreen is first called. requireArguments throws if no
	 * bundle was set. Missing long or boolean keys read as 0 or false.
	 */
	private val args: Lazy<NavigationScreen> = lazy {
		requireArguments().run {
			val tripId = getLong("key_trip_id")
			val companyId = getLong("key_company_id")
			val isUser = getBoolean("key_is_user")
			val startDate = getSerializable("key_start_date") as LocalDate?
			val endDate = getSerializable("key_end_date") as LocalDate?
			val arrayList = if (containsKey("key_passengers"))
                    getParcelableArrayList<Parcelable>("key_passengers") ?: emptyList()
            else
                emptyList()
            // A missing selected service makes this non-null cast throw.
            val selectedService = getSerializable("key_selected_service") as ServiceType

			fragmentScreen(
				AdditionalServicesFragment::class,
				"trip_id" to tripId,
				"company_id" to companyId,
				"passengers" to arrayList,
				"selected_service" to selectedService,
				"is_user" to isUser,
				"key_start_date" to startDate,
				"key_end_date" to endDate
			)
		}
	}

	override fun getLaunchScreen(): NavigationScreen = args.value

	companion object
}
