/*
 * Lists support dialogs from SupportDialogsListPresenter with search and paging. onCreate passes
 * the argument flag to the presenter; onViewCreated attaches the paging adapter, which holds the
 * one ItemAdapter at index 0, and wires taps, the search box and its clear button. The presenter
 * answers with populateDialogs, the progress calls, and logout when the session ends. newInstance
 * is the way to build the fragment with its argument.
 */
package ru.cybenia.app.ui.fragment.support

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.dialogs.DialogsView
import app.task.ViewUtils
import app.ui.bottomsheet.BaseFragment
import app.ui.support.DialogClickHandler
import app.ui.support.SearchTextWatcher
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import databinding.FragmentSupportDialogsBinding
import login.LoginScreen
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.presentation.support.SupportDialogsListPresenter
import screens.FragmentScreens
import supportchat.DialogItem
import viewbinding.viewBinding

/** One tab of the support screen: the searchable list of support dialogs, all or only the user's own. */
class SupportDialogsFragment : BaseFragment(R.layout.fragment_support_dialogs), DialogsView {

    @InjectPresenter
    lateinit var presenter: SupportDialogsListPresenter

    /**
     * Holds the dialog rows; it sits at index 0 of fastAdapter, so its positions are the list's
     * positions.
     */
    val itemAdapter = ItemAdapter<GenericItem>()
    // Its onBindViewHolder asks for the next page near the end of the list.
    val fastAdapter: FastAdapter<GenericItem> = app.ui.support.DialogsPagingAdapter(this).apply { addAdapter(0, itemAdapter) }
    val binding by viewBinding(FragmentSupportDialogsBinding::bind)

    fun requirePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as false.
        presenter.showAll = requireArguments().getBoolean(ARG_ONLY_MY_DIALOGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentView.adapter = fastAdapter
        // A tapped dialog opens its chat (the first commit's handler of the list's taps).
        @Suppress("UNCHECKED_CAST")
        fastAdapter.onClickListener = DialogClickHandler(this) as (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean
        // Each change of the search text goes to SearchTextWatcher, which gets this fragment.
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        // Setting the text to empty fires the search watcher too, so clearing also reruns the
        // search with an empty query.
        binding.clearSearchButton.setOnClickListener { binding.searchInput.setText("") }
    }

    override fun populateDialogs(dialogs: List<Dialog>) {
        // set replaces the whole list, so each call must carry every dialog to show, not just a
        // new page.
        itemAdapter.set(dialogs.map { DialogItem(it) })
    }

    override fun showProgress() = ViewUtils.setVisible(binding.progressView, true)

    override fun hideProgress() = ViewUtils.setVisible(binding.progressView, false)

    override fun logout() {
        // newRootScreen clears the navigation chain and makes the login screen the only one, so
        // back cannot return to the support list.
        router.newRootScreen(FragmentScreens.create(LoginScreen::class))
    }

    companion object FACTORY {
        private const val ARG_ONLY_MY_DIALOGS = "only_my_dialogs"

        /**
         * JvmStatic lets Java callers use FACTORY.newInstance as a plain static method.
         */
        @JvmStatic
        fun newInstance(onlyMyDialogs: Boolean) = SupportDialogsFragment().apply {
            arguments = bundleOf(ARG_ONLY_MY_DIALOGS to onlyMyDialogs)
        }
    }
}
