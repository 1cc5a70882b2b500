/*
 * Hands events to a datatransport backend for later upload. send returns at once and does the work
 * on the executor: it looks up the backend named by the transport context, lets it decorate the
 * event, then stores the event and schedules upload work inside the synchronization guard. The
 * callback gets null after scheduling, or an exception when the backend is missing or a step
 * throws.
 */
package app.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements EventSender {

  /**
   * Logs under the TransportRuntime class name, so messages appear in that logger's output.
   */
  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;
  private final BackendRegistry backendRegistry;
  private final WorkScheduler workScheduler;
  private final EventStore eventStore;
  private final SynchronizationGuard guard;

  public EventScheduler(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  @Override
  public void send(
      final TransportContext transportContext,
      final EventInternal event,
      final TransportScheduleCallback callback) {
    executor.execute(
        () -> {
          try {
            // A missing backend is reported to the callback as an IllegalArgumentException, and
            // nothing is stored or scheduled.
            TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
            if (backend == null) {
              String message = String.format("Transport backend '%s' is not registered",
                  transportContext.getBackendName());
              logger.warning(message);
              callback.onSchedule(new IllegalArgumentException(message));
            } else {
              // Decoration happens outside the guard, so only persisting and scheduling run in the
              // critical section.
              EventInternal transformedEvent = backend.decorate(event);
              // Persist and schedule the upload inside the critical section.
              guard.runCriticalSection(() -> {
                eventStore.persist(transportContext, transformedEvent);
                workScheduler.schedule(transportContext, 1);
                return null;
              });
              callback.onSchedule(null);
            }
          } catch (Exception e) {
            // An exception from lookup, decoration, storage or scheduling ends up here and is
            // passed to the callback instead of escaping on the executor thread.
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
          }
        });
  }
}
