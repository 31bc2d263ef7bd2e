package app.data.gateway;

import kotlin.text.StringsKt;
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

	public final xf.a0_2 notificationFlow;
	public final xf.a0_2 cancelFlow;

	public final xf.a0_2 dialogIdFlow;
	/**
	 * Dialog whose new messages are held back from notificationFlow; null holds back none.
	 */
	public Long dialogId;

	public PushNotificationManager(ApiService  apiService, PrefsWrapper prefsWrapper) {
		Intrinsics.checkNotNullParameter(apiService, "api");
		Intrinsics.checkNotNullParameter(prefsWrapper, "prefsWrapper");
		this.api = apiService;
		this.prefsWrapper = prefsWrapper;
		this.notificationFlow = (xf.a0_2) d.a_2.a();
		this.cancelFlow = (xf.a0_2) d.a_2.a();
		this.dialogIdFlow = (xf.a0_2) d.a_2.a();
	}

	/**
	 * Calls the server only when tf.l_2.H is false for both the auth token and the push token. In
	 * every other case it returns Unit without a call.
	 */
	@Override public Object subscribeNotifications(Continuation<? super Unit> continuation) {
		
		String authToken = (String)((qb.j_2)this.prefsWrapper.authTokenPreference()).d();
		String token = (String)((qb.j_2)this.prefsWrapper.pushTokenPreference()).d();
		PushSubscribeRequest  pushSubscribeRequest = new PushSubscribeRequest(new PushSubscribeRequest.Params(authToken, token));
		if (!StringsKt.isBlank(authToken)) {
			// H(token) ^ true equals !H(token), so a push token for which H holds ends here.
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
		
		String authToken = (String)((qb.j_2)this.prefsWrapper.authTokenPreference()).d();
		String token = (String)((qb.j_2)this.prefsWrapper.pushTokenPreference()).d();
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
		
		qb.j_2 tokenPreference = (qb.j_2)this.prefsWrapper.pushTokenPreference();
		Object res = BuildersKt.withContext(tokenPreference.g, new qb.i_2(tokenPreference, value, null), continuation);
		if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return res;
		}
		return Unit.INSTANCE;
	}

	@Override public Object sendNotification(RawNotificationParams rawNotificationParams, Continuation<? super Unit> continuation) {
		
		NotificationModel  notificationModel = (NotificationModel) NotificationMapper.fromRaw.invoke(rawNotificationParams);
		// A new message in the dialog that is currently open is not shown as a notification.
		boolean isOpenDialog = this.dialogId != null && notificationModel.getType() == NotificationType.NEW_MESSAGE
				&& notificationModel.getDialogId() != null && Intrinsics.areEqual(this.dialogId, notificationModel.getDialogId());
		// Emitted only when it is not for the open dialog and c() holds on the auth-token
		// preference.
		if (!isOpenDialog && ((qb.a_2)this.prefsWrapper.authTokenPreference()).c()) {
			Object res = this.notificationFlow.b(notificationModel, continuation);
			if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return res;
			}
			return Unit.INSTANCE;
		} else if (notificationModel.getType() == NotificationType.NEW_MESSAGE) {
			
			Number numberDialogId = notificationModel.getDialogId();
			if (numberDialogId != null) {
				// A suspension marker is passed through so the caller resumes after the emit.
				Object res = this.dialogIdFlow.b(new Long(numberDialogId.longValue()), continuation);
				if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return res;
				}
			}
		}
		return Unit.INSTANCE;
	}

	@Override public xf.g_2<NotificationModel> observeNotifications() {
		return this.notificationFlow;
	}

	/**
	 * Emits the dialog ids that sendNotification publishes for held-back new messages.
	 */
	@Override public xf.g_2<Long> observeNotificationIds() {
		return this.dialogIdFlow;
	}

	@Override public xf.g_2<NotificationCancelModel> observeCancelledNotifications() {
		return this.cancelFlow;
	}

	/**
	 * Sets the dialog whose new messages sendNotification holds back; null lets all through.
	 */
	@Override public void setLastNotificationId(Long l) {
		this.dialogId = l;
	}
}
