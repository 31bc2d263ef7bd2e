package app.events;

import android.os.Handler;
import android.os.Looper;

import app.module.SearchParam;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import d0.EventRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;


/**
 * Listeners are grouped by event class name. Every delivery is posted to the main looper, so
 * listeners run on the main thread after publish returns.
 */
public final class EventBus {

  public interface Listener {

    /**
     * Called when an event of the required type occurs
     *
     * @param searchParams value of the event
     */
    void onEvent(SearchParam searchParams);
  }

  public final HashMap<String, List<Listener>> listeners = new HashMap<>();

  /** Events given to update while nothing listened to their class, by class name, until a listener subscribes to it. */
  public final HashMap<String, SearchParam> kept = new HashMap<>();

  /**
   * @param customEventClass type of event that we want to receive
   * @param listener event listener, will be called every time that event occurs
   */
  public final EventBus.Listener subscribe(
      KClass<? extends SearchParam> customEventClass,
      EventBus.Listener listener
  ) {
    Intrinsics.checkNotNullParameter(customEventClass, "customEventClass");
    Intrinsics.checkNotNullParameter(listener, "listener");

    // This key must equal the name that publish takes from the event's runtime class. Only exact
    // class matches are delivered, so a subscription to a supertype never receives subclass
    // events.
    String className = JvmClassMappingKt.getJavaClass(customEventClass).getName();

    // Lists are never removed, including after the last unsubscribe. Subscribing the same listener
    // twice adds it twice, so it then receives each event twice.
    if (listeners.get(className) == null) {
      listeners.put(className, new ArrayList<>());
    }

    List<EventBus.Listener> list = listeners.get(className);

    if (list != null) {
      list.add(listener);
    }

    // The kept event goes to this listener alone, posted as publish posts, and is no longer kept.
    SearchParam keptEvent = kept.remove(className);
    if (keptEvent != null) {
      new Handler(Looper.getMainLooper()).post(new EventRunnable(listener, keptEvent, 9));
    }

    return listener;
  }

  public final void unregister(EventBus.Listener listener) {
    unsubscribe(listener);
  }

  /**
   * Unsubscribe a listener from the bus
   *
   * @param listener listener to unsubscribe
   */
  public final void unsubscribe(EventBus.Listener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");

    Map<String, List<EventBus.Listener>> map = listeners;
    LinkedHashMap<Object, Object> destination = new LinkedHashMap<>();
    for (Map.Entry<String, List<EventBus.Listener>> entry : map.entrySet()) {
      if (CollectionsKt.any(entry.getValue())) {
        destination.put(entry.getKey(), entry.getValue());
      }
    }
    // List.remove drops only the first occurrence, so a listener that was added twice stays
    // subscribed once.
    for (Map.Entry<Object, Object> entry : destination.entrySet()) {
      ((List<?>) entry.getValue()).remove(listener);
    }
  }

  /**
   * @param event data that will be sent to the listeners
   */
  /** The same as publish. */
  public final void post(SearchParam event) {
    publish(event);
  }

  /** The same as publish; when nothing listens to the event's class now, it is kept for the next listener to subscribe to it. */
  public final void update(SearchParam event) {
    List<EventBus.Listener> list = listeners.get(event.getClass().getName());
    if (list == null || list.isEmpty()) {
      kept.put(event.getClass().getName(), event);
    }
    publish(event);
  }

  public final void publish(SearchParam event) {
    // event must not be null, because getClass throws on null.
    String className = event.getClass().getName();
    Map<String, List<EventBus.Listener>> map = listeners;
    LinkedHashMap<Object, Object> destination = new LinkedHashMap<>();
    for (Map.Entry<String, List<EventBus.Listener>> entry : map.entrySet()) {
      if (Intrinsics.areEqual(entry.getKey(), className)) {
        destination.put(entry.getKey(), entry.getValue());
      }
    }
    // This is a copy of the matching listeners taken now. A listener unsubscribed after publish
    // still gets the event that is already posted.
    ArrayList<EventBus.Listener> list = new ArrayList<>();
    for (Map.Entry<Object, Object> entry : destination.entrySet()) {
      CollectionsKt.addAll(list, (List<EventBus.Listener>) entry.getValue());
    }
    for (EventBus.Listener listener : list) {
      // Each listener gets its own post. Delivery follows subscription order because the main
      // queue is first in, first out.
      new Handler(Looper.getMainLooper()).post(
          new EventRunnable(listener, event, 9)
      );
    }
  }

}
