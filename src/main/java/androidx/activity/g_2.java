/*
 * Runs one of many unrelated deferred actions, picked by the kind number q fixed in the
 * constructor, against the object r it was built with. Each branch casts r to the type that action
 * expects. As a plain Runnable, an instance can be posted to a handler or executor and run later.
 * Nothing is kept between runs beyond what the branches write into r or objects it reaches.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x0_2;

import b0.e_2;

import com.mapbox.maps.plugin.gestures.GesturesPluginImpl;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import o9.s0_2;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.AcceptationView;
import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.presentation.support.SupportDialogsListPresenter;
import ru.cybenia.app.ui.AppActivityBackCallback;
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;
import ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment;

import app.task.ViewUtils;

public final class g_2 implements Runnable {
    /**
     * Selects the branch in run(); it must agree with the runtime type of r, or the cast there
     * throws ClassCastException.
     */
    public final int q;
    public final Object r;

    public g_2(Object target, int kind) {
        q = kind;
        r = target;
    }

    @Override
    public final void run() {
        switch(q) {
            case 0: {
                ((ComponentActivity)r).invalidateMenu();
                break;
            }
            case 1: {
                // Runs the pending task once and then clears it; if the task throws, r stays set.
                ComponentActivity.f_2 executor = (ComponentActivity.f_2)r;
                Runnable pending = executor.r;
                if (pending != null) {
                    pending.run();
                    executor.r = null;
                }
                break;
            }
            case 2: {
                ((Toolbar)r).p();
                break;
            }
            case 3: {
                ((x0_2)r).a();
                break;
            }
            case 4: {
                Activity activity = (Activity)r;
                int ignored = b0.a_2.b;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    Class<?> targetClass = b0.g_2.a;
                    boolean recreated = false;
                    // From API 28 the platform recreate is called directly.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else if (!(b0.g_2.a() && b0.g_2.f == null || b0.g_2.e == null && b0.g_2.d == null)) {
                        try {
                            Object token = b0.g_2.c.get(activity);
                            // If either field read returns null, nothing is registered and the
                            // code falls back to the plain recreate.
                            if (token != null) {
                                Object host = b0.g_2.b.get(activity);
                                if (host != null) {
                                    Application application = activity.getApplication();
                                    b0.g_2.a_2 callbacks = new b0.g_2.a_2(activity);
                                    // Callbacks are registered before the restart, and a b0.d_2
                                    // holding them and the token is posted to the handler.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = b0.g_2.g;
                                    handler.post(new b0.d_2(callbacks, token));
                                    try {
                                        if (b0.g_2.a()) {
                                            Method method = b0.g_2.f;
                                            // Nine arguments: the token first, 0 at index 3, and
                                            // null or false everywhere else. Method.invoke rejects
                                            // an array whose length differs from the reflected
                                            // method's parameter count.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean no = Boolean.FALSE;
                                            args[4] = no;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = no;
                                            args[8] = no;
                                            method.invoke(host, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable e) {
                                        // On failure an e_2 for the same callbacks is still posted
                                        // before rethrowing. The outer catch then swallows the
                                        // error, and the plain recreate runs.
                                        b0.g_2.g.post(new e_2(application, callbacks));
                                        throw e;
                                    }
                                    // The same e_2 is posted after success too, so it is queued on
                                    // both paths.
                                    handler.post(new e_2(application, callbacks));
                                    recreated = true;
                                }
                            }
                        } catch (Throwable e) {
                            // falls back to a plain recreate below
                        }
                    }
                    // Reached when no step above reported a restart, for example a null token, a
                    // null host or any exception.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                break;
            }
            case 5: {
                ((androidx.emoji2.text.k_2.b_2)r).c();
                break;
            }
            case 6: {
                c5.m_2 target = (c5.m_2)r;
                // Hands target.d a b0.b_2 that wraps the target with kind 2.
                target.d.b(new b0.b_2(target, 2));
                break;
            }
            case 8: {
                ((o9.k_2)r).b.start();
                break;
            }
            case 9: {
                o9.q_2.d_2 task = (o9.q_2.d_2)r;
                o9.k_2 store = task.b;
                o9.q_2 outer = task.this$0;
                // Runs store.a.J with this label and a d5.l_2 of kind 1. Only then is the task
                // marked with c = true and its a() called.
                o9.q_2.b_2 result = (o9.q_2.b_2)store.a.J("Collect garbage", new d5.l_2(store, outer, 1));
                task.c = true;
                task.a();
                break;
            }
            // The composite primary key spans all seven columns, so an identical row cannot be
            // inserted twice. Without IF NOT EXISTS, execSQL fails if the table already exists.
            case 10: {
                ((s0_2)r).a.execSQL("CREATE TABLE collection_index (uid TEXT, collection_path TEXT, field_path TEXT, field_value_type INTEGER, field_value_1, field_value_2, document_id TEXT, PRIMARY KEY (uid, collection_path, field_path, field_value_type, field_value_1, field_value_2, document_id))");
                break;
            }
            case 11: {
                s9.a_2.c_2 callback = (s9.a_2.c_2)r;
                // The log line carries the stream's identity hash in hex. The state becomes Open
                // before k.a() is called.
                t9.j_2.a(callback.this$0.getClass().getSimpleName(), "(%x) Stream is open",
                        System.identityHashCode(callback.this$0));
                s9.a_2 stream = callback.this$0;
                stream.g = s9.x_2.Open;
                stream.k.a();
                break;
            }
            case 12: {
                // Rethrows the held exception on whichever thread runs this Runnable, so posting
                // it to a handler raises it there.
                RuntimeException exception = (RuntimeException)r;
                SecureRandom random = t9.m_2.a;
                throw exception;
            }
            case 13: {
                GesturesPluginImpl.a((GesturesPluginImpl)r);
                break;
            }
            case 14: {
                // Refreshes the view itself and then its inner container, found by id.
                View view = (AcceptationView)r;
                ViewUtils.refresh(view);
                ViewUtils.refresh(view.findViewById(R.id.acceptationContainerView));
                break;
            }
            case 15: {
                // Same as kind 14, applied to the booking progress view and its container.
                View view = (BookingProgressView)r;
                ViewUtils.refresh(view);
                ViewUtils.refresh(view.findViewById(R.id.bookingProgressContainerView));
                break;
            }
            case 16: {
                AppActivityBackCallback callback = (AppActivityBackCallback)r;
                callback.busy = false;
                break;
            }
            case 17: {
                SupportDialogsFragment fragment = (SupportDialogsFragment)r;
                SupportDialogsListPresenter presenter = fragment.getPresenter();
                // Both flags must be true. The page counter is bumped before loading, so page 1
                // becomes a request for page 2; the empty string and false are passed the same way
                // each time.
                if (presenter.hasNextPage && presenter.canLoadMore) {
                    presenter.page++;
                    presenter.loadDialogs("", false);
                }
                break;
            }
            // There is no case 7, so kind 7 lands here along with any other unmatched kind; r must
            // then be a TorraVanListFragment.
            default: {
                TorraVanListFragment fragment = (TorraVanListFragment)r;
                fragment.getPresenter().updater.update();
                break;
            }
        }
    }
}
