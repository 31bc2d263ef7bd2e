/*
 * Provides a base bottom sheet dialog fragment that inflates the layout passed to its constructor
 * and applies the theme from themeResId. Once the view exists, it sets up the dialog: it is
 * cancelable, closes on an outside tap only when isDismissOnTouchOutside is true, gets a
 * navigation bar colour and a show listener. Each dismissal publishes an event on the shared
 * EventBus. flowViewModel finds its navigator by walking up the parent fragments to a
 * ContainerFragment.
 */
package app.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core2.StoragePermissions
import app.events.EventBus
import app.module.SearchParam
import app.navigation2.AppNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import org.koin.android.ext.android.inject
import ru.cybenia.app.R

abstract class BaseTripBottomSheetFragment(@LayoutRes private val layoutResId: Int) : MvpBottomSheetDialogFragment() {
    private val eventBus by inject<EventBus>()
    protected val resourceProvider by inject<StoragePermissions>()
    /**
     * Resolved on first access from the dialog's design_bottom_sheet view; reading it before the
     * dialog exists, or when the dialog is not a BottomSheetDialog, throws on the cast.
     */
    protected val sheetBehavior: BottomSheetBehavior<FrameLayout> by lazy {
        val dialog = dialog as BottomSheetDialog
        BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
    }

    /**
     * Looked up again on every read, not cached.
     */
    val flowViewModel: AppNavigator
        get() = findFlowHost(this).viewModel

    /**
     * Checks the fragment itself first and then recurses through its parents; a chain with no
     * ContainerFragment ends in IllegalStateException.
     */
    fun findFlowHost(fragment: Fragment): ContainerFragment {
        return when {
            fragment is ContainerFragment -> fragment
            fragment.parentFragment == null -> error("Fragment must have FlowFragment or Activity parent")
            else -> findFlowHost(fragment.requireParentFragment())
        }
    }

    /**
     * Если true, то тап по прозрачной области выше BottomSheet диалога закроет его,
     * если false - то нет
     */
    protected open val isDismissOnTouchOutside: Boolean = true

    @StyleRes
    protected open val themeResId: Int = R.style.AppTheme_BottomSheetDialogTheme

    /**
     * Final, so subclasses change the theme only by overriding themeResId.
     */
    final override fun getTheme(): Int {
        return themeResId
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutResId, container)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // Published before super.onDismiss, on every dismissal.
        eventBus.publish(SearchParam.NoArgsParam3())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When dialog is null, none of this setup runs.
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(isDismissOnTouchOutside)
            window?.apply {
                this.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.bgBright)
            }
            setOnShowListener(BottomSheetShowListener(this@BaseTripBottomSheetFragment))
        }
    }

}
