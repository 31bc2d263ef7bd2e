package app.support;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;

import app.task.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import app.callbacks.j0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.avia.filter.SupportDialogsPagerAdapter;

import o9.e0_2;
import o9.f0_2;
import o9.i0_2;
import o9.m0_2;
import o9.t0_2;
import o9.u0_2;
import o9.w0_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.WaitingMessages;
import ru.cybenia.app.presentation.support.SupportDialogsContainerPresenter;
import ru.cybenia.app.ui.fragment.support.SupportDialogsContainerFragment;

import yb.a0_2;
import yb.c0_2;

/**
 * One instance serves many callback interfaces; each method casts target and argument to its own
 * expected types, so the constructor pairing must match the interface the instance is registered
 * under, or a ClassCastException follows.
 */
public final class MultiTaskWrapper implements n_2.a_2, t9.k_2, OnCanceledListener, OnSuccessListener, FragmentResultListener, com.google.android.material.tabs.c_2.b_2 {
   public final int kind;
   public final Object target;
   public final Object argument;

   @Override
   public final Object a(Object o1) {
      n_2 store = (n_2) this.target;
      y4.i_2 backendName = (y4.i_2) this.argument;
      SQLiteDatabase db = (SQLiteDatabase) o1;
      Objects.requireNonNull(store);
      ArrayList events = new ArrayList<>();
      Long contextId = store.g(db, backendName);
      int i = 0;
      if (contextId != null) {
         // The last query argument is the row limit, so at most store.t.c() events are read for
         // this context; with no context id, events stays empty.
         n_2.q(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.t.c())), new j_2(store, events, backendName));
      }

      HashMap metadataByEvent = new HashMap<>();
      // With no events the clause becomes "event_id IN ()", which SQLite accepts and which matches
      // no rows.
      StringBuilder ids = new StringBuilder("event_id IN (");

      // Commas go only between ids, so events with ids 3 and 7 give "event_id IN (3,7)".
      for (; i < events.size(); i++) {
         ids.append(((h_2) events.get(i)).b());
         if (i < events.size() - 1) {
            ids.append(',');
         }
      }

      ids.append(')');
      Cursor metadataCursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, ids.toString(), null, null, null, null);
      n_2.q(metadataCursor, new j0_2(metadataByEvent, 1));

      // A ListIterator is used so set() replaces each event in place and keeps query order; events
      // without metadata rows are left untouched.
      ListIterator eventsIterator = events.listIterator();
      while (eventsIterator.hasNext()) {
         h_2 event = (h_2) eventsIterator.next();
         if (!metadataByEvent.containsKey(event.b())) {
            continue;
         }
         y4.f_2.a_2 metaBuilder = event.a().i();
         for (n_2.b_2 metadata : (Set<n_2.b_2>) metadataByEvent.get(event.b())) {
            metaBuilder.b(metadata.a, metadata.b);
         }
         // The replacement keeps the same id and c() value and differs only in the merged
         // metadata.
         eventsIterator.set(new b_2(event.b(), event.c(), metaBuilder.c()));
      }

      return events;
   }

   @Override
   public final void b(String key, Bundle bundle) {
      Fragment fragment = (Fragment) this.target;
      Function0 doOnConfirm = (Function0) this.argument;
      Intrinsics.checkNotNullParameter(fragment, "$this_showConfirmAction");
      Intrinsics.checkNotNullParameter(doOnConfirm, "$doOnConfirm");
      Intrinsics.checkNotNullParameter(key, "key");
      fragment.getChildFragmentManager().e(key);
      // getBoolean returns false when "confirm" is absent, so doOnConfirm runs only on an explicit
      // true.
      if (bundle.getBoolean("confirm")) {
         doOnConfirm.invoke();
      }

   }

   @Override
   public final void f(TabLayout.Tab tab, int position) {
      SupportDialogsContainerFragment fragment = (SupportDialogsContainerFragment) this.target;
      WaitingMessages waitingMessages = (WaitingMessages) this.argument;
      KProperty<Object>[] properties = SupportDialogsContainerFragment.bindingProperties;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(waitingMessages, "$waitingMessages");
      Integer tabKey = position;
      SupportDialogsContainerPresenter presenter = fragment.presenter;
      TextView textView = null;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      // The tab is stored under its position first, then read back below by the same position key.
      presenter.cache.put(tabKey, tab);
      SupportDialogsContainerPresenter cachePresenter = fragment.presenter;
      if (cachePresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      TabLayout.Tab cachedTab = (TabLayout.Tab) cachePresenter.cache.get(position);
      if (cachedTab != null) {
         cachedTab.a();
      }

      if (cachedTab != null) {
         View customView = cachedTab.e;
         if (customView != null) {
            textView = (MaterialTextView) customView.findViewById(R.id.tabTextView);
         }
      }

      if (textView != null) {
         // Position 0 shows the all-messages count, 1 the caller's own count, and any other
         // position only its text resource.
         if (position == 0) {
            textView.setText(ViewUtils.getFormattedString(SupportDialogsPagerAdapter.SupportDialogsTab.Companion.fromPosition(position).getTextResource(), Integer.valueOf(waitingMessages.getAllMessagesCount())));
         } else if (position == 1) {
            textView.setText(ViewUtils.getFormattedString(SupportDialogsPagerAdapter.SupportDialogsTab.Companion.fromPosition(position).getTextResource(), Integer.valueOf(waitingMessages.getMyMessagesCount())));
         } else {
            textView.setText(ViewUtils.getString(SupportDialogsPagerAdapter.SupportDialogsTab.Companion.fromPosition(position).getTextResource()));
         }
      }
   }

   @Override
   public final Object get() {
      // Kind 1 runs LRU garbage collection; every other kind applies an acknowledged mutation
      // batch.
      switch (this.kind) {
         case 1: {
            o9.k_2 localStore = (o9.k_2) this.target;
            o9.q_2 params = (o9.q_2) this.argument;
            SparseArray<w0_2> activeTargets = localStore.h;
            long bytesBefore = params.b.a;
            long cPercentile = -1L;
            o9.q_2.b_2 result;
            // A threshold of -1 turns collection off entirely.
            if (bytesBefore == -1L) {
               t9.j_2.a("LruGarbageCollector", "Garbage collection skipped; disabled");
               result = new o9.q_2.b_2();
            } else {
               m0_2 persistence = ((f0_2) params.a).q;
               long pageCount = (Long) persistence.U("PRAGMA page_count").c(p1.p_2.x);
               // Cache size is page_size times page_count, e.g. 4096 * 2500 = 10,240,000 bytes;
               // collection proceeds only when this reaches the threshold.
               long cacheSize = (Long) persistence.U("PRAGMA page_size").c(n0.d_2.x) * pageCount;
               if (cacheSize >= params.b.a) {
                  long cTime = System.currentTimeMillis();
                  Objects.requireNonNull(params.b);
                  m0_2 countPersistence = ((f0_2) params.a).q;
                  long targetCount = countPersistence.c.f;
                  // Ten percent of (orphaned documents + target count), truncated by the int cast:
                  // 250 + 50 = 300 gives 30.
                  int sequenceNumberCount = (int) (10 / 100.0F * ((Long) countPersistence.U("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").c(p1.o_2.y) + targetCount));
                  Objects.requireNonNull(params.b);
                  // The count is capped at 1000, so 20,000 candidates still collect at most 1000
                  // sequence numbers.
                  if (sequenceNumberCount > 1000) {
                     StringBuilder capMessage = android.support.v4.media.b_2.a("Capping sequence numbers to collect down to the maximum of ");
                     Objects.requireNonNull(params.b);
                     t9.j_2.a("LruGarbageCollector", capMessage.append(1000).append(" from ").append(sequenceNumberCount).toString());
                     Objects.requireNonNull(params.b);
                     sequenceNumberCount = 1000;
                  }

                  long cSequenceNumbers = System.currentTimeMillis();
                  // With a count of 0, cPercentile stays -1 and both removal queries below use "<=
                  // -1".
                  if (sequenceNumberCount != 0) {
                     // The heap is sized to the count; after targets and orphaned documents are
                     // fed in, its head becomes the upper sequence number for removal.
                     o9.q_2.c_2 sequenceNumberHeap = new o9.q_2.c_2(sequenceNumberCount);
                     o9.n_2 referenceDelegate = params.a;
                     o9.o_2 targetConsumer = new o9.o_2(sequenceNumberHeap, 0);
                     u0_2 targetCache = ((f0_2) referenceDelegate).q.c;
                     targetCache.a.U("SELECT target_proto FROM targets").d(new i0_2(targetCache, targetConsumer, 2));
                     o9.n_2 orphanDelegate = params.a;
                     t9.e_2 orphanConsumer = new o9.p_2(sequenceNumberHeap, 0);
                     Cursor cursor = ((f0_2) orphanDelegate).q.U("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").f();

                     // The cursor is closed on both paths; if reading fails, a close error is
                     // attached as suppressed so the original error is the one rethrown.
                     try {
                        while (cursor.moveToNext()) {
                           orphanConsumer.a(cursor.getLong(0));
                        }
                     } catch (Throwable error) {
                        if (cursor != null) {
                           try {
                              cursor.close();
                           } catch (Throwable closeError) {
                              error.addSuppressed(closeError);
                           }
                        }

                        throw error;
                     }

                     cursor.close();
                     cPercentile = sequenceNumberHeap.a.peek().longValue();
                  }

                  long cTargets = System.currentTimeMillis();
                  u0_2 targetCache = ((f0_2) params.a).q.c;
                  // Single-element arrays let the row consumers increment a count that is read
                  // afterwards.
                  int[] removedTargets = new int[1];
                  // Targets listened to at or before cPercentile are candidates; activeTargets is
                  // passed along with them to the consumer.
                  m0_2.d_2 removeTargetsQuery = targetCache.a.U("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                  removeTargetsQuery.a(cPercentile);
                  removeTargetsQuery.d(new t0_2(targetCache, activeTargets, removedTargets));
                  targetCache.h();
                  int targetsRemoved = removedTargets[0];
                  long cDocuments = System.currentTimeMillis();
                  f0_2 persistenceDelegate = (f0_2) params.a;
                  Objects.requireNonNull(persistenceDelegate);
                  int[] removedDocuments = new int[1];
                  // Orphaned documents are removed in batches of 100 until a batch comes back short.
                  boolean fullBatch;
                  // A batch of exactly 100 triggers another query, so 250 orphans take three
                  // rounds of 100, 100 and 50.
                  do {
                     m0_2.d_2 orphanQuery = persistenceDelegate.q.U("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                     Object[] queryArgs = new Object[2];
                     queryArgs[0] = cPercentile;
                     queryArgs[1] = 100;
                     orphanQuery.a(queryArgs);
                     fullBatch = orphanQuery.d(new e0_2(persistenceDelegate, removedDocuments, 0)) == 100;
                  } while (fullBatch);

                  int documentsRemoved = removedDocuments[0];
                  long cRemovedDocuments = System.currentTimeMillis();
                  // The timing report is assembled only when this logging check passes.
                  if (t9.j_2.c()) {
                     StringBuilder report = android.support.v4.media.b_2.a(s.g_2.a("LRU Garbage Collection:\n", "\tCounted targets in ").append(cSequenceNumbers - cTime).append("ms\n").toString());
                     Locale locale = Locale.ROOT;
                     t9.j_2.a("LruGarbageCollector", android.support.v4.media.b_2.a(android.support.v4.media.b_2.a(android.support.v4.media.b_2.a(report.append(String.format(locale, "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(sequenceNumberCount), Long.valueOf(cTargets - cSequenceNumbers))).toString()).append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(targetsRemoved), Long.valueOf(cDocuments - cTargets))).toString()).append(String.format(locale, "\tRemoved %d documents in %dms\n", Integer.valueOf(documentsRemoved), Long.valueOf(cRemovedDocuments - cDocuments))).toString()).append(String.format(locale, "Total Duration: %dms", Long.valueOf(cRemovedDocuments - cTime))).toString());
                  }

                  // Both the collected and the skipped paths return a new, argument-free result
                  // object.
                  return new o9.q_2.b_2();
               }

               t9.j_2.a("LruGarbageCollector", d.d_2.a("Garbage collection skipped; Cache size ", cacheSize, " is lower than threshold ").append(params.b.a).toString());
               result = new o9.q_2.b_2();
            }

            return result;
         }
         default: {
            o9.k_2 localStore = (o9.k_2) this.target;
            q9.g_2 batchResult = (q9.g_2) this.argument;
            int k = o9.k_2.k;
            Objects.requireNonNull(localStore);
            q9.f_2 batch = batchResult.a;
            // localStore.b.h runs with the batch before any document is touched.
            localStore.b.h(batch, batchResult.d);
            q9.f_2 mutationBatch = batchResult.a;

            for (p9.f_2 documentKey : (HashSet<p9.f_2>) (HashSet) mutationBatch.b()) {
               p9.i_2 document = localStore.c.b(documentKey);
               p9.m_2 ackVersion = batchResult.e.c(documentKey);
               // Every document in the write must have an acknowledged version.
               d.c_2.h(ackVersion != null, "docVersions should contain every doc in the write.");
               // Results are applied only when the local document is older than the acknowledged
               // version.
               if (document.s.compareTo(ackVersion) < 0) {
                  int size = mutationBatch.d_4.size();
                  List<q9.h_2> mutationResults = batchResult.c;
                  boolean sizesMatch = mutationResults.size() == size;
                  Object[] sizes = new Object[2];
                  Integer mutationCount = size;
                  int i = 0;
                  sizes[0] = mutationCount;
                  sizes[1] = mutationResults.size();
                  // Mutations and results must have equal length, because result i is applied to
                  // mutation i below.
                  d.c_2.h(sizesMatch, "Mismatch between mutations length (%d) and results length (%d)", sizes);

                  for (; i < size; i++) {
                     q9.e_2 mutation = mutationBatch.d_4.get(i);
                     if (mutation.a.equals(document.q)) {
                        mutation.b(document, mutationResults.get(i));
                     }
                  }

                  if (document.h()) {
                     localStore.c.d(document, batchResult.b);
                  }
               }
            }

            localStore.b.c(mutationBatch);
            localStore.b.a();
            return localStore.d_4.a(batch.b());
         }
      }
   }

   /**
    * Argument order is target, argument, kind, which differs from the field order.
    */
   public MultiTaskWrapper(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object e(k6.g_2 task) {
      s9.q_2 callProvider = (s9.q_2) this.target;
      c0_2 provider = (c0_2) this.argument;
      Objects.requireNonNull(callProvider);
      return Tasks.e(((a0_2) task.k()).D(provider, callProvider.c));
   }

   @Override
   public final void onSuccess(Object result) {
      GoogleLiveTrackingClient.g((GoogleLiveTrackingClient) this.target, (LocationClientStartStopCallback) this.argument, (Void) result);
   }
}
