package ru.cybenia.app.ui.fragment.navigation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import viewbinding.viewBinding
import extensions.setEnabledAnimated
import dialogs.showAlertDialog
import fragments.instantiate
import insets.applyWindowInsets
import java.util.EnumMap
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import app.screen.MainSection
import app.screen.MainView
import app.screen.observeWaitingMessages
import app.ui.click.ClickDispatcher
import app.navigation.NavigationResultCallback
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentNavigationNewBinding
import app.ui.bottomsheet.BaseFragment
import ru.cybenia.app.presentation.navigation.NavigationPresenter
import ru.cybenia.app.ui.fragment.desktop.DesktopFragment
import ru.cybenia.app.ui.fragment.misc.MiscFragment
import ru.cybenia.app.ui.fragment.support.SupportDialogsContainerFragment
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment
import ru.cybenia.app.ui.fragment.trips.list.TripsFragment
import navigation.fragmentScreen
import extensions.setVisible

class NavigationFragment : BaseFragment(R.layout.fragment_navigation_new), MainView {

    @InjectPresenter
    lateinit var presenter: NavigationPresenter

    /**
     * EnumMap iterates in MainSection declaration order.
     */
    private val tabViews = EnumMap<MainSection, ViewGroup>(MainSection::class.java)
    private val tabFragments = EnumMap<MainSection, Fragment>(MainSection::class.java)

    val binding by viewBinding(FragmentNavigationNewBinding::bind)


    override fun getWindowMode(): WindowMode =
        WindowMode.NORMAL

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), NavigationResultCallback.INSTANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first makes the map hold only the instances found or created in this call.
        tabFragments.clear()
        // A restored child fragment manager already holds these fragments under their tags, so
        // they are looked up first to avoid adding a second copy.
        val desktop = findOrAddFragment(childFragmentManager, "DESKTOP", DesktopFragment::class)
        val tickets = findOrAddFragment(childFragmentManager, "TICKETS", TripsFragment::class)
        val support = findOrAddFragment(childFragmentManager, "SUPPORT", SupportDialogsContainerFragment::class)
        val misc = findOrAddFragment(childFragmentManager, "MISC", MiscFragment::class)

        tabFragments += mapOf(
            MainSection.DESKTOP to desktop,
            MainSection.TICKETS to tickets,
            MainSection.SUPPORT to support,
            MainSection.MISC to misc
        )

        // Only on first creation: after a restore the presenter already holds the chosen tab. The
        // "tab" argument is applied only when it equals a MainSection name, so an unknown or
        // missing value leaves the presenter unchanged.
        if (savedInstanceState == null) {
            val tab = requireArguments().getString("tab")
            tabFragments.filterKeys { it.name == tab }.forEach {
                presenter.platform = tab
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setNavigationBarColor(R.color.white)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        presenter.presenterScope.launch { presenter.observeWaitingMessages() }

        // Highlights the tab whose fragment is currently visible
        val selectedTab = tabFragments.firstNotNullOfOrNull { (section, fragment) ->
            if (fragment.isVisible) section else null
        }
        // Null when no tab fragment is visible, which clears every highlight.
        updateTabSelection(selectedTab?.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsets(isNeedSpaceBottom = false)

        tabViews.clear()
        tabViews += with(binding) {
            mapOf(
                MainSection.DESKTOP to navigationDesktop,
                MainSection.TICKETS to navigationTickets,
                MainSection.SUPPORT to navigationSupport,
                MainSection.MISC to navigationMisc
            )
        }

        // Restores the stored tab whenever the view is rebuilt. If the stored name is null or
        // matches no section, no fragment is attached and no tab is highlighted.
        selectTab(presenter.platform)

        tabViews.onEach { (section, view) ->
            view.setOnClickListener {
                selectTab(section.name)
            }
        }

        binding.navigationAdd.setOnClickListener { presenter.onAddClicked() }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. The dialog appears on every
        // view creation while the permission is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val requestPermissionNotification =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                )

            if (requestPermissionNotification != PackageManager.PERMISSION_GRANTED) {
                showAlertDialog(
                    messageResId = R.string.request_permission_notification,
                    yesClickListener = { permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) }
                )
            }

        }

    }

    override fun rotateButton(isShow: Boolean) {
        // Only a true value animates, rotating back to 0 degrees over 300 ms. A false value keeps
        // the current rotation.
        if (isShow) {
            binding.navigationImageView
                .animate()
                .rotation(0F)
                .setDuration(300)
                .start()
        }
    }

    /**
     * Every tab fragment must extend BaseFragment, or this cast throws.
     */
    override fun refresh() {
        tabFragments.filter { it.value.isVisible }.forEach {
            (it.value as BaseFragment).refresh()
        }
    }

    override fun openTripDialog(id: Long) {
        router.replaceWith(
            fragmentScreen(
                TripDetailsFragment::class,
                "trip_id" to id,
                "is_future_trip" to false,
                "is_details_id" to null,
                "need_open_details" to false
            )
        )
    }

    override fun updateUnreadMessages(visible: Boolean) {
        binding.navigationSupportUnreadBadgeView.setVisible(visible)
    }

    override fun activateButton(isEnable: Boolean) {

        binding.navigationAdd
            .apply {
                setEnabledAnimated(isEnable)
            }

    }

    /**
     * Unlike openTripDialog, this passes the details id and asks the screen to open those details.
     */
    override fun openTripDetailsDialog(tripId: Long, detailsId: Long) {
        router.replaceWith(
            fragmentScreen(
                TripDetailsFragment::class,
                "trip_id" to tripId,
                "is_future_trip" to false,
                "is_details_id" to detailsId,
                "need_open_details" to true
            )
        )
    }

    // Switches the shown tab fragment and remembers the choice in the presenter
    fun selectTab(tabName: String?) {
        val transaction = childFragmentManager.beginTransaction()
        // Tabs are matched by enum name string, so at most one fragment is attached.
        tabFragments.forEach { (section, fragment) ->
            if (section.name == tabName) {
                transaction.attach(fragment)
            } else {
                transaction.detach(fragment)
            }
        }
        transaction.commit()
        presenter.platform = tabName
        updateTabSelection(tabName)
    }

    /**
     * Exactly the matching tab is marked selected, and null deselects them all.
     */
    private fun updateTabSelection(tabName: String?) {
        tabViews.onEach {
            it.value.isSelected = it.key.name == tabName
        }
    }

    // Reuses a tab fragment restored under the given tag, otherwise creates and adds it
    private fun findOrAddFragment(
        fragmentManager: FragmentManager,
        name: String,
        clazz: KClass<out Fragment>
    ): Fragment {
        val args = Bundle(0)

        // A fragment that is already present is returned as is, without a new transaction.
        return fragmentManager.findFragmentByTag(name) ?: clazz.instantiate(
            fragmentManager.fragmentFactory,
            requireContext().classLoader,
            args
        ).also {

            fragmentManager.beginTransaction().apply {
                // The tag must be the same one looked up above so that a restore finds this
                // instance.
                add(R.id.fragmentContainer, it, name)
                detach(it)
                commit()
            }

        }

    }

    override fun openServiceAdd() = ClickDispatcher(this, 9).onClick(binding.navigationAdd)

    companion object {
        @JvmField val companion = this
    }

}
