/*
 * One-argument Kotlin lambda that forwards a text value to the SettingsPresenter's
 * SystemMessageSender and returns Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import message.SystemMessageSender;

import ru.cybenia.app.presentation.settings.SettingsPresenter;

public final class SettingsInputHandlerAlt extends Lambda implements Function1 {
  public final SettingsPresenter presenter;

  // Passes the received text on to the presenter's lazily created message sender.
  @Override
  public final Object invoke(Object input) {
    String text = (String) input;
    // A null argument throws here, so show is never called with null.
    Intrinsics.checkNotNullParameter(text, "it");
    ((SystemMessageSender) presenter.systemMessageSenderOver.getValue()).show(text);
    return Unit.INSTANCE;
  }

  public SettingsInputHandlerAlt(SettingsPresenter presenter) {
    // Arity 1 matches the single argument invoke expects.
    super(1);
    this.presenter = presenter;
  }
}
