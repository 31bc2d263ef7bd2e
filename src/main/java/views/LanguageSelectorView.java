package views;

/** The language selector sheet as its presenter's view. */
public interface LanguageSelectorView extends app.presentation.views.LanguageSelectorView {
}
