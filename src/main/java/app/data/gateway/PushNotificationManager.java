package app.data.gateway;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import app.api.ApiService;
import app.domain.NotificationApi;
import app.mapper.NotificationMapper;
import kotlinx.coroutines.BuildersKt;
import prefs.PrefsWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.data.network.model.request.user.PushSubscribeRequest;
import ru.cybenia.app.data.network.model.request.user.PushUnsubscribeRequest;
import ru.cybenia.app.domain.model.notification.NotificationCancelModel;
import ru.cybenia.app.domain.model.notification.NotificationModel;
import ru.cybenia.app.domain.model.notification.NotificationType;
import ru.cybenia.app.domain.model.notification.RawNotificationParams;

/**
 * Registers the push token with the server, routes incoming notifications to flows, and holds back
 * new messages for the dialog set in dialogId.
 */
public final class PushNotificationManager implements NotificationApi
{
	public final ApiService api;
	public final PrefsWrapper prefsWrapper; 

	public final MutableSharedFlow notificationFlow;
	public final MutableSharedFlow cancelFlow;

	public final MutableSharedFlow dialogIdFlow;
	/**
	 * Dialog whose new messages are held back from notificationFlow; null holds back none.
	 */
	public Long dialogId;

	public PushNotificationManager(ApiService  apiService, PrefsWrapper prefsWrapper) {
		Intrinsics.checkNotNullParameter(apiService, "api");
		Intrinsics.checkNotNullParameter(prefsWrapper, "prefsWrapper");
		this.api = apiService;
		this.prefsWrapper = prefsWrapper;
		this.notificationFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
		this.cancelFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
		this.dialogIdFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
	}

	/**
	 * Calls the server only when StringsKt.isBlank is false for both the auth token and the push token. In
	 * every other case it returns Unit without a call.
	 */
	@Override public Object subscribeNotifications(Continuation<? super Unit> continuation) {
		
		String authToken = (String)this.prefsWrapper.authTokenPreference().d();
		String token = (String)this.prefsWrapper.pushTokenPreference().d();
		PushSubscribeRequest  pushSubscribeRequest = new PushSubscribeRequest(new PushSubscribeRequest.Params(authToken, token));
		if (!StringsKt.isBlank(authToken)) {
			// isBlank(token) ^ true equals !isBlank(token), so a push token for which isBlank holds ends here.
			if (!(StringsKt.isBlank(token) ^ true)) {
				return Unit.INSTANCE;
			}
			Object res = this.api.pushSubscribe(pushSubscribeRequest, (Continuation)continuation);
			if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return res;
			}
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Applies the same two checks as subscribeNotifications before calling pushUnsubscribe.
	 */
	@Override public Object unsubscribeNotifications(Continuation<? super Unit> continuation) {
		
		String authToken = (String)this.prefsWrapper.authTokenPreference().d();
		String token = (String)this.prefsWrapper.pushTokenPreference().d();
		PushUnsubscribeRequest pushUnsubscribeRequest = new PushUnsubscribeRequest(new PushUnsubscribeRequest.Params(authToken, token));
		if (!StringsKt.isBlank(authToken)) {
			if (!(StringsKt.isBlank(token) ^ true)) {
				return Unit.INSTANCE;
			}
			Object res = this.api.pushUnsubscribe(pushUnsubscribeRequest, (Continuation)continuation);
			if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return res;
			}
			return Unit.INSTANCE;
		}
		return Unit.INSTANCE;
	}

	@Override public Object markNotificationRead(String value, Continuation<? super Unit> continuation) {
		
		this.prefsWrapper.pushTokenPreference().set(value);
		return Unit.INSTANCE;
	}

	@Override public Object sendNotification(RawNotificationParams rawNotificationParams, Continuation<? super Unit> continuation) {
		
		NotificationModel  notificationModel = (NotificationModel) NotificationMapper.fromRaw.invoke(rawNotificationParams);
		// A new message in the dialog that is currently open is not shown as a notification.
		boolean isOpenDialog = this.dialogId != null && notificationModel.getType() == NotificationType.NEW_MESSAGE
				&& notificationModel.getDialogId() != null && Intrinsics.areEqual(this.dialogId, notificationModel.getDialogId());
		// Emitted only when it is not for the open dialog and c() holds on the auth-token
		// preference.
		if (!isOpenDialog && this.prefsWrapper.authTokenPreference().isSet()) {
			Object res = this.notificationFlow.emit(notificationModel, continuation);
			if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return res;
			}
			return Unit.INSTANCE;
		} else if (notificationModel.getType() == NotificationType.NEW_MESSAGE) {
			
			Number numberDialogId = notificationModel.getDialogId();
			if (numberDialogId != null) {
				// A suspension marker is passed through so the caller resumes after the emit.
				Object res = this.dialogIdFlow.emit(numberDialogId.longValue(), continuation);
				if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return res;
				}
			}
		}
		return Unit.INSTANCE;
	}

	@Override public Flow<NotificationModel> observeNotification() {
		return this.notificationFlow;
	}

	/**
	 * Emits the dialog ids that sendNotification publishes for held-back new messages.
	 */
	@Override public Flow<Long> observeNotificationIds() {
		return this.dialogIdFlow;
	}

	@Override public Flow<NotificationCancelModel> observeCancelledNotifications() {
		return this.cancelFlow;
	}

	/**
	 * Sets the dialog whose new messages sendNotification holds back; null lets all through.
	 */
	@Override public void setLastNotificationId(Long l) {
		this.dialogId = l;
	}
}
