/*
 * Binds an already inflated document form to typed fields. bind searches under the given root for
 * ten required ids in a fixed order, and only when all are found does it build the binding with
 * the root cast to ConstraintLayout. The first absent id ends the search, so later ids are never
 * looked up, and it becomes an exception naming that id's resource. The constructor only stores
 * views, so bind is the path that guarantees they exist. getRoot returns the same root that was
 * passed to bind.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomEditText;
import androidx.viewbinding.ViewBinding;

public final class DocumentFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnClear;

  public final MaterialCardView containerCitizenship;

  public final AppCompatImageView countryFlag;

  public final MaterialTextView documentCitizenship;

  public final MaterialTextView expirationDate;

  public final CustomEditText firstNameInput;

  public final CustomEditText lastNameInput;

  public final CustomEditText middleNameInput;

  public final CustomEditText numberInput;

  public final MaterialTextView type;

  /**
   * Stores the given views without checks; only bind guarantees that none is null.
   */
  public DocumentFormBinding(ConstraintLayout rootView,
      AppCompatImageView btnClear, MaterialCardView containerCitizenship,
      AppCompatImageView countryFlag, MaterialTextView documentCitizenship,
      MaterialTextView expirationDate, CustomEditText firstNameInput,
      CustomEditText lastNameInput, CustomEditText middleNameInput,
      CustomEditText numberInput, MaterialTextView type) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.containerCitizenship = containerCitizenship;
    this.countryFlag = countryFlag;
    this.documentCitizenship = documentCitizenship;
    this.expirationDate = expirationDate;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.middleNameInput = middleNameInput;
    this.numberInput = numberInput;
    this.type = type;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout holding all ten views. The cast comes at the end,
   * so a wrong root type fails with ClassCastException only after every lookup succeeds.
   */
  public static DocumentFormBinding bind(View rootView) {
    // id always holds the id being searched, so after a break it identifies the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the shared error path; reaching the return
    // inside means all views were found.
    missingId: {
      id = R.id.btnClear;
      // Each cast assumes the layout's widget type; a view of another class under an id throws
      // ClassCastException instead of reaching the absent-view error.
      AppCompatImageView btnClear = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.containerDocumentCitizenship;
      MaterialCardView containerCitizenship = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerCitizenship == null) {
        break missingId;
      }

      id = R.id.countryFlagView;
      AppCompatImageView countryFlag = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.documentCitizenshipSpinner;
      MaterialTextView documentCitizenship = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (documentCitizenship == null) {
        break missingId;
      }

      id = R.id.documentExpirationDateView;
      MaterialTextView expirationDate = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.documentFirstNameInputView;
      CustomEditText firstNameInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.documentLastNameInputView;
      CustomEditText lastNameInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.documentMiddleNameInputView;
      CustomEditText middleNameInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleNameInput == null) {
        break missingId;
      }

      id = R.id.documentNumberInputView;
      CustomEditText numberInput = (CustomEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.documentTypeView;
      MaterialTextView type = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Views are passed in the order they were looked up, matching the constructor; some field
      // names shorten their ids, e.g. containerDocumentCitizenship is stored as
      // containerCitizenship and documentCitizenshipSpinner as documentCitizenship.
      return new DocumentFormBinding((ConstraintLayout) rootView, btnClear, containerCitizenship,
          countryFlag, documentCitizenship, expirationDate, firstNameInput, lastNameInput,
          middleNameInput, numberInput, type);
    }
    // Example: if btnClear and containerDocumentCitizenship are found but countryFlagView is not,
    // id still equals R.id.countryFlagView here, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
