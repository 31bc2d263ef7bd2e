/*
 * Holds a ConstraintLayout root and sixteen views. These are two ConstraintLayout fields, three
 * MaterialTextView fields and an AppCompatImageView, four LinearLayout and CustomMaterialCheckBox
 * pairs, a ProgressView and a Toolbar. The constructor stores each argument in a final field, and
 * getRoot returns the root. No listener, setting value or other state lives in this class.
 */
package app.binding2;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialCheckBox;

public final class FragmentSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * btnCurrency and btnLanguage are typed as ConstraintLayout, not as buttons, so any click
     * listener for them is set on that container itself.
     */
    public final ConstraintLayout btnCurrency;
    public final ConstraintLayout btnLanguage;
    public final MaterialTextView menuItemCurrencySymbolView;
    public final AppCompatImageView menuItemImageLanguageView;
    public final MaterialTextView menuItemLabelCurrencyView;
    public final MaterialTextView menuItemLabelLanguageView;
    /**
     * Each notifications entry has a LinearLayout field and a CustomMaterialCheckBox field. This
     * class keeps them as two separate references and does not tie the checkbox state to its
     * container.
     */
    public final LinearLayout notificationsMessagesSwitchButton;
    public final CustomMaterialCheckBox notificationsMessagesSwitchView;
    public final LinearLayout notificationsStatusSwitchButton;
    public final CustomMaterialCheckBox notificationsStatusSwitchView;
    public final LinearLayout notificationsTimeLimitSwitchButton;
    public final CustomMaterialCheckBox notificationsTimeLimitSwitchView;
    public final LinearLayout notificationsUpcomingTravelSwitchButton;
    public final CustomMaterialCheckBox notificationsUpcomingTravelSwitchView;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    /**
     * Takes seventeen views in field order, with the four LinearLayout and CustomMaterialCheckBox
     * pairs alternating. Shifting one argument by a single position mixes the two types and fails
     * to compile. Swapping two LinearLayout or two checkbox arguments still compiles, for example
     * notificationsStatusSwitchButton passed where notificationsMessagesSwitchButton belongs, and
     * binds the wrong container.
     */
    public FragmentSettingsBinding(ConstraintLayout rootView, ConstraintLayout btnCurrency, ConstraintLayout btnLanguage, MaterialTextView menuItemCurrencySymbolView, AppCompatImageView menuItemImageLanguageView, MaterialTextView menuItemLabelCurrencyView, MaterialTextView menuItemLabelLanguageView, LinearLayout notificationsMessagesSwitchButton, CustomMaterialCheckBox notificationsMessagesSwitchView, LinearLayout notificationsStatusSwitchButton, CustomMaterialCheckBox notificationsStatusSwitchView, LinearLayout notificationsTimeLimitSwitchButton, CustomMaterialCheckBox notificationsTimeLimitSwitchView, LinearLayout notificationsUpcomingTravelSwitchButton, CustomMaterialCheckBox notificationsUpcomingTravelSwitchView, ProgressView progressView, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnCurrency = btnCurrency;
        this.btnLanguage = btnLanguage;
        this.menuItemCurrencySymbolView = menuItemCurrencySymbolView;
        this.menuItemImageLanguageView = menuItemImageLanguageView;
        this.menuItemLabelCurrencyView = menuItemLabelCurrencyView;
        this.menuItemLabelLanguageView = menuItemLabelLanguageView;
        this.notificationsMessagesSwitchButton = notificationsMessagesSwitchButton;
        this.notificationsMessagesSwitchView = notificationsMessagesSwitchView;
        this.notificationsStatusSwitchButton = notificationsStatusSwitchButton;
        this.notificationsStatusSwitchView = notificationsStatusSwitchView;
        this.notificationsTimeLimitSwitchButton = notificationsTimeLimitSwitchButton;
        this.notificationsTimeLimitSwitchView = notificationsTimeLimitSwitchView;
        this.notificationsUpcomingTravelSwitchButton = notificationsUpcomingTravelSwitchButton;
        this.notificationsUpcomingTravelSwitchView = notificationsUpcomingTravelSwitchView;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
