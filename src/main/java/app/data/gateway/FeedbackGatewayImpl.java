/*
 * Builds a plain-text error report from the message, the error type, the device maker, model and
 * SDK level, and the stored user id, then sends it through ApiService.sendErrorNotification.
 */
package app.data.gateway;

import android.os.Build;

import app.api.ApiService;
import app.domain.FeedbackApi;
import prefs.PrefsWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.ErrorNotification;

public final class FeedbackGatewayImpl implements FeedbackApi
{
	public final ApiService api;
	public final PrefsWrapper prefsWrapper;

	public FeedbackGatewayImpl(ApiService apiService, PrefsWrapper prefsWrapper) {
		Intrinsics.checkNotNullParameter(apiService, "api");
		Intrinsics.checkNotNullParameter(prefsWrapper, "prefsWrapper");
		
		this.api = apiService;
		this.prefsWrapper = prefsWrapper;
	}

	@Override
	public Object sendFeedback(String message, String errorType, Continuation<? super Unit> continuation) {
		
		String mk = Build.MANUFACTURER;
		String mdl = Build.MODEL;
		int sdkInt = Build.VERSION.SDK_INT;
		// The stored user id is read as a long and narrowed to int, so values outside the int
		// range wrap.
		int userId = (int) ((Number) this.prefsWrapper.getUserId().get()).longValue();
		StringBuilder sb = new StringBuilder();
		sb.append("ErrorType: ");
		sb.append(errorType);
		sb.append("\nAndroid: ");
		sb.append(mk);
		sb.append(" ");
		sb.append(mdl);
		sb.append(", sdk(");
		sb.append(sdkInt);
		sb.append("), userId: ");
		sb.append(userId);
		sb.append("\n\n");
		// Example report: "ErrorType: net\nAndroid: M X, sdk(34), userId: 7\n\ntext".
		sb.append(message);
		
		Object res = this.api.sendErrorNotification(new ErrorNotification(sb.toString(), false, null, 6, null), continuation);
		// COROUTINE_SUSPENDED is passed up so the caller suspends too; any other result is
		// replaced by Unit.
		if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return res;
		}
		return Unit.INSTANCE;
	}
}
