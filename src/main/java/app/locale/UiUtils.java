/*
 * Static UI helpers around one application Context that the static initializer pulls from the
 * default Koin context through ContextInvoker, so Koin has to be started before this class is
 * first used. dpToPx reads that Context, and the thread helpers hand blocks to the main looper.
 */
package app.locale;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class UiUtils {
  public final static Context appContext;

  static {
    new Handler(Looper.getMainLooper());
    // The lazy value is read at once, so the Context is resolved during class initialization.
    appContext = ((Context) (new KoinComponent() {
      public final Lazy<Object> lazyContext = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ContextInvoker(this));

      @Override
      public final Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
      }
    }).lazyContext.getValue());
  }


  /**
   * Splits the message into chunks of at most 3900 characters.
   *
   * @param msg the lengthy message which should be chunked
   */
  public static final void logChunked(String tag, String msg) {
    Function1<CharSequence, String> transform = CharSequence::toString;

    int length = msg.length();
    // For 8000 characters this gives 2 full chunks plus 1 partial: [0,3900), [3900,7800) and
    // [7800,8000); an empty message yields no chunks.
    int fullChunks = length / 3900;
    int lastChunk = length % 3900 == 0 ? 0 : 1;
    final ArrayList<String> messages = new ArrayList<>(fullChunks + lastChunk);
    int end;
    for (int start = 0; start >= 0 && start < length; start = end) {
      // If start + 3900 overflows, end goes negative, the substring is clamped to length and the
      // loop stops on start >= 0.
      end = start + 3900;
      messages.add((String) transform.invoke(msg.subSequence(start, end >= 0 && end <= length ? end : length)));
    }

    for (String item : messages) {
      // the chunks are not written anywhere
    }
  }

  /**
   * @param block call in the main thread
   */
  public static final void runOnMainThread(Function0<Unit> block) {
    // On the main thread the block runs before this returns; elsewhere it is posted and runs
    // later.
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      block.invoke();
    } else {
      new Handler(Looper.getMainLooper()).post(() -> block.invoke());
    }
  }

  /**
   * Truncates toward zero: 3 dp at density 2.625 gives 7.875, returned as 7.
   */
  public static final int dpToPx(final int dp) {
    return (int) (dp * appContext.getResources().getDisplayMetrics().density);
  }

  public static final void runDelayed(long delayMs, Function0<Unit> block) {
    new Handler(Looper.getMainLooper()).postDelayed(() -> block.invoke(), delayMs);
  }

  /** Shows the view when show holds, else hides it (GONE). */
  public static final void showIf(View view, boolean show) {
    setVisible(view, show);
  }

  public static final void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? 0 : 8);
  }

  public static String getString(int id) {
    return app.task.ViewUtils.getString(id);
  }

  public static void show(View view) {
    view.setVisibility(View.VISIBLE);
  }

  public static void hide(View view) {
    view.setVisibility(View.GONE);
  }
}
