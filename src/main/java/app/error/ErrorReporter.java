/*
 * Turns failures into user-facing text and records them. handleError and awaitErrorMessage share
 * one flow: log the throwable, save a report to the Firestore "crashReports" collection through
 * saveErrorReport, and then do one of two things. Usually they pass on the toUserMessage text; for
 * an expired session they instead clear the stored session, show a notice and open the login
 * screen as the new root. toUserMessage picks a string resource by exception type, using
 * errorResForCode for HTTP and NetException codes, and sends most non-network failures to
 * Crashlytics through logToCrashlytics.
 */
package app.error;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.res.Resources;


import app.login.LoginFragment;
import app.navigation4.AppRouter;
import app.navigation4.FragmentScreenKt;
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

import message.SystemMessageSender;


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


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ErrorReporter {

    public final Resources resources;

    public final PrefsWrapper prefs;

    public final AppRouter router;

    public final SystemMessageSender notifier;

    public final FirebaseFirestore firestore;

    /**
     * All four collaborators must be non-null. The Firestore handle is fetched once here and
     * reused for every saved report.
     */
    public ErrorReporter(Resources res, PrefsWrapper prefsWrapper, AppRouter router, SystemMessageSender notifier) {
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(prefsWrapper, "prefsWrapper");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(notifier, "notifier");
        this.resources = res;
        this.prefs = prefsWrapper;
        this.router = router;
        this.notifier = notifier;
        // The default Firestore instance of the default Firebase app.
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        this.firestore = instance;
    }

    /** Shows a validation error given as a string resource, the way the edit screens report invalid input. */
    public final void showError(int messageRes) {
        notifier.alertRes(messageRes);
    }

    /**
     * Branches are tested in order, so the first matching type wins. IOException and
     * TimeoutException get fixed text without a Crashlytics record, while NetException,
     * HttpException, unrecognised types and Kotlin null-check failures are recorded. For example,
     * an HttpException with code 404 yields the error_network_not_found text.
     */
    public final String toUserMessage(Throwable error) {
        String result;
        if (error instanceof IOException) {
            Resources res = this.resources;
            IOException ex = (IOException) error;
            // Starts as the timeout text, which survives only for SocketTimeoutException. Host and
            // connect failures switch it to network-unavailable, and any other IOException gets
            // the generic network text.
            int errResId = R.string.error_timeout;
            if (ex instanceof NoRouteToHostException || ex instanceof UnknownHostException || ex instanceof ConnectException) {
                errResId = R.string.error_network_unavail;
            } else if (!(ex instanceof SocketTimeoutException)) {
                errResId = R.string.error_unknown_network;
            }
            result = res.getString(errResId);
        } else if (error instanceof NetException) {
            logToCrashlytics(error);
            // The code text and the server details go on separate lines. filterNotNull drops null
            // details, so code 500 with details "X" gives the server-fault text, a newline and
            // "X", while null details give the server-fault text alone.
            String[] parts = new String[2];
            Resources res2 = this.resources;
            NetException netException = (NetException) error;
            parts[0] = res2.getString(errorResForCode(netException.code));
            parts[1] = netException.details;
            // A limit of -1 means no truncation, so the "..." marker is never added.
            result = CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), "\n", "", "", -1, "...", null);
        } else if (error instanceof HttpException) {
            logToCrashlytics(error);
            result = this.resources.getString(errorResForCode(((HttpException) error).code()));
        } else if (error instanceof TimeoutException) {
            result = this.resources.getString(R.string.error_timeout);
        } else if (!(error instanceof IllegalArgumentException)) {
            logToCrashlytics(error);
            result = this.resources.getString(R.string.error_unknown);
        } else {
            // An IllegalArgumentException is recorded only when its message is a Kotlin parameter
            // null-check. Otherwise the raw message is shown, or an empty string when there is no
            // message.
            String message = error.getMessage();
            result = "";
            if (message != null && StringsKt.contains(message, "checkParameterIsNotNull", false)) {
                logToCrashlytics(error);
                String common = this.resources.getString(R.string.error_argument_common);
                // Extracts the parameter name from a Kotlin null-check message.
                Pattern pattern = Pattern.compile(".* parameter (?:\\$\\w+\\$)?(\\w+)");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String input = error.getMessage();
                if (input != null) {
                    result = pattern.matcher(input).replaceAll("$1");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                }

                String paramMessage;
                // This one parameter name gets the list-specific text instead of the text that
                // names the parameter.
                if (Intrinsics.areEqual(result, "collectionSizeOrDefault")) {
                    Resources resources = this.resources;
                    paramMessage = resources.getString(R.string.error_argument_list_null);
                } else {
                    Resources resources = this.resources;
                    paramMessage = resources.getString(R.string.error_argument_null, result);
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
     * The report is saved before the check, so expired sessions are recorded too. A NetException
     * whose details equal "Incorrect session ID", or any DifferentCurrencyException, counts as an
     * expired session: the stored session is cleared, a notice is shown, LoginFragment opens as
     * the new root screen and onMessage is not called. Every other error passes its toUserMessage
     * text to onMessage.
     */
    public final void handleError(Throwable error, String callerName, Function1<? super String, Unit> onMessage) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(callerName, "callerName");
        AppLog.log.error(error.getMessage(), error);
        saveErrorReport(error, callerName);
        if ((!(error instanceof NetException) || !Intrinsics.areEqual(((NetException) error).details, "Incorrect session ID")) && !(error instanceof DifferentCurrencyException)) {
            onMessage.invoke(toUserMessage(error));
            return;
        }
        this.prefs.clearSession();
        this.notifier.showRes(R.string.error_network_session_expired);
        this.router.newRootScreen(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(LoginFragment.class)));
    }

    /**
     * Follows the same flow as handleError, for a suspending caller. The continuation is resumed
     * before getResult, so the call returns the message at once instead of suspending. In the
     * session case it returns null, since the user is sent to login instead.
     */
    public final Object awaitErrorMessage(Throwable error, String callerName, Continuation<? super String> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();

        AppLog.log.error(error.getMessage(), error);
        saveErrorReport(error, callerName);
        if ((!(error instanceof NetException) || !Intrinsics.areEqual(((NetException) error).details, "Incorrect session ID")) && !(error instanceof DifferentCurrencyException)) {
            cancellable.resumeWith(toUserMessage(error));
        } else {
            this.prefs.clearSession();
            this.notifier.showRes(R.string.error_network_session_expired);
            this.router.newRootScreen(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(LoginFragment.class)));
            cancellable.resumeWith(null);
        }
        Object outcome = cancellable.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }

    /**
     * The NetException code and details are set as custom keys before recordException, so they are
     * attached to this record. A null error records nothing.
     */
    public final void logToCrashlytics(Throwable error) {
        if (error instanceof NetException) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            NetException netException = (NetException) error;
            crashlytics.setCustomKey("net_code", Integer.toString(netException.code));
            crashlytics.setCustomKey("net_message", String.valueOf(netException.details));
        }
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    /**
     * The user id preference must hold a Number. Fields that do not apply to the error type stay
     * empty, so an HttpException with code 404 saves httpCode "404" and empty soapCode and
     * soapMessage. Null NetException details are saved as the text "null". The same values are
     * logged as one pipe-joined line and then written to Firestore without waiting.
     */
    public final void saveErrorReport(Throwable error, String callerName) {
        Object value = this.prefs.userIdPref().get();
        long userId = ((Number) value).longValue();
        String name = error.getClass().getName();
        String httpCode = error instanceof HttpException ? String.valueOf(((HttpException) error).code()) : "";
        String httpMessage = error instanceof HttpException ? ((HttpException) error).message() : "";
        String soapCode = error instanceof NetException ? String.valueOf(((NetException) error).code) : "";
        String soapMessage = error instanceof NetException ? String.valueOf(((NetException) error).details) : "";
        // ErrorKeyBuilder defers building the line until the logger asks for it.
        AppLog.log.info(new ErrorKeyBuilder(userId, callerName, name, httpCode, httpMessage, soapCode, soapMessage));
        HashMap reportData = MapsKt.hashMapOf(new Pair<>("userId", Long.valueOf(userId)), new Pair<>("callerName", callerName), new Pair<>("errorClassName", name), new Pair<>("httpCode", httpCode), new Pair<>("httpMessage", httpMessage), new Pair<>("soapCode", soapCode), new Pair<>("soapMessage", soapMessage));
        // Stored under a random document id in "crashReports"; success is logged through
        // LogSavedCallback.
        this.firestore.collection("crashReports").add(reportData).addOnSuccessListener(new SuccessCallbackAdapter(LogSavedCallback.instance, 0));
    }

    /**
     * Only the six listed HTTP codes have their own text; any other code, such as 403, gets the
     * generic error text. Code 401 reuses the session-expired text here without clearing the
     * session.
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
