/*
 * Dagger-style factory for the work scheduler that uploads stored events. get pulls a context,
 * event store, scheduler config and clock from their providers and passes them to
 * provideWorkScheduler, which chooses the scheduler by the device's API level and rejects a null
 * result. Only the alarm-based scheduler uses the clock.
 */
package app.scheduling;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<SchedulerConfig> schedulerConfigProvider;

  private final Provider<Clock> clockProvider;

  public WorkSchedulerFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static WorkSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> clockProvider) {
    return new WorkSchedulerFactory(contextProvider, eventStoreProvider, schedulerConfigProvider, clockProvider);
  }

  /**
   * Picks JobScheduler from API 21 and AlarmManager below, as datatransport's own SchedulingModule
   * does.
   */
  public static WorkScheduler provideWorkScheduler(
      Context context,
      EventStore eventStore,
      SchedulerConfig config,
      Clock clock) {
    // The two constructors take their arguments in different orders: the alarm scheduler takes the
    // clock before the config, and the job scheduler takes no clock. Example: API 19 builds the
    // alarm scheduler, and API 21 or higher builds the job scheduler.
    return Preconditions.checkNotNull(
        Build.VERSION.SDK_INT >= 21 ? new JobInfoScheduler(context, eventStore, config) : new AlarmManagerScheduler(context, eventStore, clock, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkScheduler get() {
    // The argument order must match provideWorkScheduler: context, event store,
    // config, clock.
    return provideWorkScheduler(
        contextProvider.get(),
        eventStoreProvider.get(),
        schedulerConfigProvider.get(),
        clockProvider.get());
  }
}
