/*
 * Tells the Moxy library how to fill the fragment's presenter field. It reports one presenter
 * field, tagged "presenter" with no presenter id, whose provider builds a new
 * DesktopSupportPresenter on each call and whose bind step writes the delivered instance into the
 * fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.desktop.support;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.desktop.support.DesktopSupportPresenter;

public class DesktopSupportBottomSheetFragment$$PresentersBinder extends PresenterBinder<DesktopSupportBottomSheetFragment> {
   @Override
   public List<PresenterField<? super DesktopSupportBottomSheetFragment>> getPresenterFields() {
      // Capacity 1 matches the single presenter field declared on the fragment.
      ArrayList fields = new ArrayList(1);
      fields.add(new PresenterFieldBinder());
      return fields;
   }

   public final class PresenterFieldBinder extends PresenterField<DesktopSupportBottomSheetFragment> {
      public PresenterFieldBinder() {
         super("presenter", null, DesktopSupportPresenter.class);
      }

      @Override
      public void bind(DesktopSupportBottomSheetFragment fragment, MvpPresenter presenter) {
         fragment.presenter = (DesktopSupportPresenter)presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(DesktopSupportBottomSheetFragment fragment) {
         return new DesktopSupportPresenter();
      }
   }
}
