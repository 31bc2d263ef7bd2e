package app.error;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.res.Resources;

import androidx.activity.x_2;

import app.login.LoginFragment;
import app.navigation4.AppRouter;
import app.navigation4.FragmentScreenKt;
import app.prefs2.LongPreference;
import app.task.ViewUtils;

import kotlin.jvm.functions.Function1;
import prefs.PrefsWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import k6.s_2;

import message.SystemMessageSender;

import n9.d0_2;
import n9.f0_2;
import n9.m_2;
import n9.w_2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import retrofit2.HttpException;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.global.DifferentCurrencyException;
import ru.cybenia.app.domain.global.NetException;

import kotlin.coroutines.Continuation;

import t8.g_2;
import t8.r_2;
import t8.t_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Turns a throwable into text for the user, records it to Crashlytics and to the Firestore
 * "crashReports" collection, and sends the user back to login when the session is gone.
 */
public final class ErrorReporter {

    public final Resources resources;

    public final PrefsWrapper prefs;

    public final AppRouter router;

    public final SystemMessageSender notifier;

    public final FirebaseFirestore firestore;

    public ErrorReporter(Resources res, PrefsWrapper prefsWrapper, AppRouter router, SystemMessageSender notifier) {
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(prefsWrapper, "prefsWrapper");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(notifier, "notifier");
        this.resources = res;
        this.prefs = prefsWrapper;
        this.router = router;
        this.notifier = notifier;
        // Resolve the default Firestore instance from the Firebase component registry.
        com.google.firebase.firestore.c_2 component = FirebaseApp.getInstance().b(com.google.firebase.firestore.c_2.class);
        x_2.e(component, "Firestore component is not present.");
        FirebaseFirestore instance;
        // Locking the component stops two reporters built at the same time from each creating a
        // "(default)" instance. The first instance stored is then reused by every later reporter.
        synchronized (component) {
            instance = (FirebaseFirestore) component.a.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.a(component.c, component.b, component.d, component, component.e);
                component.a.put("(default)", instance);
            }
        }
        this.firestore = instance;
    }

    /**
     * The order of the checks matters. The IOException subtypes are tested before anything else.
     * Network IOExceptions and timeouts are not sent to Crashlytics, while NetException,
     * HttpException and unknown types are.
     */
    public final String toUserMessage(Throwable error) {
        String result;
        if (error instanceof IOException) {
            Resources res = this.resources;
            IOException ex = (IOException) error;
            // Timeout text is the default, but it survives only for SocketTimeoutException. Host
            // and connection failures map to network_unavail, and any other IOException maps to
            // unknown_network.
            int errResId = R.string.error_timeout;
            if (ex instanceof NoRouteToHostException || ex instanceof UnknownHostException || ex instanceof ConnectException) {
                errResId = R.string.error_network_unavail;
            } else if (!(ex instanceof SocketTimeoutException)) {
                errResId = R.string.error_unknown_network;
            }
            result = ViewUtils.n(res, errResId);
        } else if (error instanceof NetException) {
            logToCrashlytics(error);
            // The mapped code text and the server details are joined with a newline, e.g. "<bad
            // request text>\n<details>".
            String[] parts = new String[2];
            Resources res2 = this.resources;
            NetException netException = (NetException) error;
            parts[0] = ViewUtils.n(res2, errorResForCode(netException.code));
            parts[1] = netException.details;
            result = CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), "\n", "", "", -1, "...", null);
        } else if (error instanceof HttpException) {
            logToCrashlytics(error);
            result = ViewUtils.n(this.resources, errorResForCode(((HttpException) error).q));
        } else if (error instanceof TimeoutException) {
            result = ViewUtils.n(this.resources, R.string.error_timeout);
        } else if (!(error instanceof IllegalArgumentException)) {
            logToCrashlytics(error);
            result = ViewUtils.n(this.resources, R.string.error_unknown);
        } else {
            String message = error.getMessage();
            result = "";
            // Only messages naming checkParameterIsNotNull are logged and rewritten. Other
            // IllegalArgumentExceptions show their own message, or "" when the message is null.
            if (message != null && StringsKt.contains(message, "checkParameterIsNotNull", false)) {
                logToCrashlytics(error);
                String common = ViewUtils.n(this.resources, R.string.error_argument_common);
                // Extracts the parameter name from a Kotlin null-check message.
                Pattern pattern = Pattern.compile(".* parameter (?:\\$\\w+\\$)?(\\w+)");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String input = error.getMessage();
                if (input != null) {
                    // Only group 1 replaces the match, so "... parameter $this$items" becomes
                    // "items". A message without the pattern is kept whole.
                    result = pattern.matcher(input).replaceAll("$1");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                }

                String paramMessage;
                // This name gets list-specific text instead of the generic "parameter is null"
                // text.
                if (Intrinsics.areEqual(result, "collectionSizeOrDefault")) {
                    Resources resources = this.resources;
                    paramMessage = ViewUtils.n(resources, R.string.error_argument_list_null);
                } else {
                    Resources resources = this.resources;
                    paramMessage = ViewUtils.o(resources, R.string.error_argument_null, result);
                }
                result = common + "\n" + paramMessage;
            } else {
                String input = error.getMessage();
                if (input != null) {
                    result = input;
                }
            }
        }
        return result;
    }

    /**
     * The report is always logged and stored before branching. onMessage receives the text only
     * outside the session case. In the session case prefs are cleared, the expiry notice is shown
     * and the login screen is opened.
     */
    public final void handleError(Throwable error, String callerName, Function1<? super String, Unit> onMessage) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(callerName, "callerName");
        AppLog.log.d(error.getMessage(), error);
        saveErrorReport(error, callerName);
        // The details must equal "Incorrect session ID" exactly, case included. Any
        // DifferentCurrencyException takes the session branch too.
        if ((!(error instanceof NetException) || !Intrinsics.areEqual(((NetException) error).details, "Incorrect session ID")) && !(error instanceof DifferentCurrencyException)) {
            onMessage.invoke(toUserMessage(error));
            return;
        }
        this.prefs.k();
        this.notifier.showRes(R.string.error_network_session_expired);
        this.router.newRootScreen(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(LoginFragment.class)));
    }

    /**
     * This is the suspending form of handleError, with the same branching. It resumes with the
     * user text, or with null when the session branch ran. error must not be null, because
     * getMessage is called on it first.
     */
    public final Object awaitErrorMessage(Throwable error, String callerName, Continuation<? super String> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(c6.l0_2.p(continuation), 1);
        cancellable.x();

        AppLog.log.d(error.getMessage(), error);
        saveErrorReport(error, callerName);
        if ((!(error instanceof NetException) || !Intrinsics.areEqual(((NetException) error).details, "Incorrect session ID")) && !(error instanceof DifferentCurrencyException)) {
            cancellable.j(toUserMessage(error));
        } else {
            this.prefs.k();
            this.notifier.showRes(R.string.error_network_session_expired);
            this.router.newRootScreen(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(LoginFragment.class)));
            cancellable.o(null);
        }
        Object outcome = cancellable.v();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }

    /**
     * NetException code and details are set as the custom keys "net_code" and "net_message" before
     * recording, so they go with this report. Null details are stored as "null".
     */
    public final void logToCrashlytics(Throwable error) {
        if (error instanceof NetException) {
            FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().b(FirebaseCrashlytics.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            NetException netException = (NetException) error;
            int code = netException.code;
            crashlytics.a.c("net_code", Integer.toString(code));
            String details = String.valueOf(netException.details);
            crashlytics.a.c("net_message", details);
        }
        FirebaseCrashlytics reporter = FirebaseApp.getInstance().b(FirebaseCrashlytics.class);
        Objects.requireNonNull(reporter, "FirebaseCrashlytics component is not present.");
        if (error != null) {
            r_2 controller = reporter.a.f;
            Thread currentThread = Thread.currentThread();
            Objects.requireNonNull(controller);
            // The caller's thread and the current time are captured here, then handed to the
            // controller's worker together with the error.
            long currentTimeMillis = System.currentTimeMillis();
            t8.f_2 backgroundWorker = controller.e;
            t_2 logTask = new t_2(controller, currentTimeMillis, error, currentThread);
            Objects.requireNonNull(backgroundWorker);
            backgroundWorker.b(new g_2(logTask));
        }
    }

    /**
     * Fields that do not apply to the error type are "", so every report has the same seven keys.
     * The write completes after this method returns, and success is logged through
     * LogSavedCallback.
     */
    public final void saveErrorReport(Throwable error, String callerName) {
        Object value = ((LongPreference) this.prefs.j()).d();
        long userId = ((Number) value).longValue();
        String name = error.getClass().getName();
        String httpCode = error instanceof HttpException ? String.valueOf(((HttpException) error).q) : "";
        String httpMessage = error instanceof HttpException ? ((HttpException) error).r.toString() : "";
        String soapCode = error instanceof NetException ? String.valueOf(((NetException) error).code) : "";
        String soapMessage = error instanceof NetException ? String.valueOf(((NetException) error).details) : "";
        AppLog.log.k(new ErrorKeyBuilder(userId, callerName, name, httpCode, httpMessage, soapCode, soapMessage));
        HashMap reportData = MapsKt.hashMapOf(new Pair<>("userId", Long.valueOf(userId)), new Pair<>("callerName", callerName), new Pair<>("errorClassName", name), new Pair<>("httpCode", httpCode), new Pair<>("httpMessage", httpMessage), new Pair<>("soapCode", soapCode), new Pair<>("soapMessage", soapMessage));
        FirebaseFirestore db = this.firestore;
        Objects.requireNonNull(db);
        // Lazily create the Firestore client.
        if (db.h == null) {
            p9.b_2 databaseId = db.b;
            synchronized (databaseId) {
                // This second check under the lock ensures only one client is built when two
                // threads pass the first check together.
                if (db.h == null) {
                    p9.b_2 clientDatabaseId = db.b;
                    com.google.firebase.firestore.b_2 settings = db.g;
                    n9.e_2 databaseInfo = new n9.e_2(clientDatabaseId, db.c, settings.a, settings.b);
                    Context context = db.a;
                    ag.g_2 credentialsProvider = db.d;
                    t9.b_2 workerQueue = db.e;
                    s9.r_2 metadataProvider = db.i;
                    db.h = new m_2(context, databaseInfo, settings, credentialsProvider, workerQueue, metadataProvider);
                }
            }
        }
        p9.k_2 collectionPath = p9.k_2.v("crashReports");
        w_2 query = new w_2(collectionPath);
        // "crashReports" is a single segment, so this check always passes here.
        if (collectionPath.r() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath.j() + " has " + collectionPath.r());
        }
        // Random 20-character document ID.
        SecureRandom random = t9.m_2.a;
        StringBuilder sb = new StringBuilder();
        // 20 characters are drawn from the 62-symbol alphabet. nextInt(62) matches the alphabet
        // length, so every index is valid, and there are 62^20 possible IDs.
        for (int i = 0; i < 20; i++) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        String documentId = sb.toString();
        x_2.e(documentId, "Provided document path must not be null.");
        p9.k_2 documentPath = (p9.k_2) query.e.h(p9.k_2.v(documentId));
        // Collection plus ID gives 2 segments, an even count, so this branch is always taken for
        // this path.
        if (documentPath.r() % 2 == 0) {
            p9.f_2 documentKey = new p9.f_2(documentPath);
            com.google.firebase.firestore.a_2 reference = new com.google.firebase.firestore.a_2(documentKey, db);

            l9.j_2 options = l9.j_2.c;
            x_2.e(options, "Provided options must not be null.");
            w3.h_2 parsed;

            // options.a chooses between parsing with MergeSet, which builds a field mask, and
            // parsing with Set, which has no mask.
            if (options.a) {
                l9.l_2 reader = db.f;
                q9.c_2 fieldMask = options.b;
                Objects.requireNonNull(reader);
                f0_2 source = f0_2.MergeSet;
                d0_2 accumulator = new d0_2(source);
                p9.j_2 data = reader.a(reportData, accumulator.l());
                if (fieldMask != null) {
                    // Every masked field must be present in the data or in a transform.
                    Iterator<p9.h_2> it = fieldMask.a.iterator();
                    while (it.hasNext()) {
                        p9.h_2 next = it.next();
                        boolean found = false;
                        Iterator fieldIterator = ((Set) accumulator.r).iterator();
                        while (fieldIterator.hasNext()) {
                            if (next.q((p9.h_2) fieldIterator.next())) {
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            Iterator transformIterator = ((ArrayList) accumulator.s).iterator();
                            while (transformIterator.hasNext()) {
                                if (next.q(((q9.d_2) transformIterator.next()).a)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (found) continue;
                        throw new IllegalArgumentException("Field '" + next.j() + "' is specified in your field mask but not in your input data.");
                    }
                    // Only transforms whose path is covered by a mask entry are kept, in the
                    // parser's order.
                    ArrayList arrayList = new ArrayList();
                    for (q9.d_2 transform : (ArrayList<q9.d_2>) accumulator.s) {
                        p9.h_2 transformPath = transform.a;
                        Iterator<p9.h_2> maskIterator = fieldMask.a.iterator();
                        while (true) {
                            if (!maskIterator.hasNext()) {
                                break;
                            }
                            if (maskIterator.next().q(transformPath)) {
                                arrayList.add(transform);
                                break;
                            }
                        }
                    }
                    List transforms = Collections.unmodifiableList(arrayList);
                    parsed = new w3.h_2(data, fieldMask, transforms);
                } else {
                    // Without an explicit mask, the mask is every field the parser recorded.
                    q9.c_2 fullMask = new q9.c_2((Set) accumulator.r);
                    List transforms = Collections.unmodifiableList((ArrayList) accumulator.s);
                    parsed = new w3.h_2(data, fullMask, transforms);
                }
            } else {
                l9.l_2 reader = db.f;
                Objects.requireNonNull(reader);
                f0_2 source = f0_2.Set;
                d0_2 accumulator = new d0_2(source);
                p9.j_2 data = reader.a(reportData, accumulator.l());
                List transforms = Collections.unmodifiableList((ArrayList) accumulator.s);
                parsed = new w3.h_2(data, null, transforms);
            }

            m_2 client = reference.b.h;
            p9.f_2 key = reference.a;
            q9.k_2 precondition = q9.k_2.c;
            q9.c_2 mask = (q9.c_2) parsed.s;
            q9.e_2 mutation;
            // Whether there is a mask decides which mutation type is built. The precondition is
            // q9.k_2.c either way.
            if (mask != null) {
                p9.j_2 value2 = (p9.j_2) parsed.r;
                List transforms = (List) parsed.q;
                mutation = new q9.j_2(key, value2, mask, precondition, transforms);
            } else {
                p9.j_2 value2 = (p9.j_2) parsed.r;
                List transforms = (List) parsed.q;
                mutation = new q9.m_2(key, value2, precondition, transforms);
            }
            List mutations = Collections.singletonList(mutation);
            synchronized (client.c.a) {
            }
            // The write is queued on client.c. Its outcome arrives through completionSource, not
            // through a return value.
            TaskCompletionSource completionSource = new TaskCompletionSource();
            client.c.b(new n9.k_2(client, mutations, completionSource, 0));
            s_2 writeTask = completionSource.a;
            h1.f_2 executor = t9.g_2.a;
            Task resultTask = writeTask.g(executor, t9.m_2.c).g(executor, new d5.m_2(reference, 4));
            LogSavedCallback callback = LogSavedCallback.instance;
            resultTask.f(new SuccessCallbackAdapter(callback, 0)).d(p1.o_2.D);
            return;
        }
        throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + documentPath.j() + " has " + documentPath.r());
    }

    /**
     * Codes other than the six listed, including 0 or negative values, map to R.string.error. 401
     * reuses the session-expired text but does not trigger the logout that handleError performs.
     */
    public final int errorResForCode(int i) {
        switch (i) {
            case 400:
                return R.string.error_network_bad_request;
            case 401:
                return R.string.error_network_session_expired;
            case 404:
                return R.string.error_network_not_found;
            case 422:
                return R.string.error_network_validation_failed;
            case 500:
                return R.string.error_network_server_fault;
            case 502:
                return R.string.error_network_bad_gateway;
            default:
                return R.string.error;
        }
    }
}
