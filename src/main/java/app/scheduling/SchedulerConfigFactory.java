/*
 * Dagger-style factory for the default scheduler config: each get fetches a clock from its
 * provider and asks SchedulerConfig.getDefault for a config based on it.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
  private final Provider<Clock> clockProvider;

  public SchedulerConfigFactory(
      Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  /**
   * A null from SchedulerConfig.getDefault fails here with this message instead of being
   * returned.
   */
  public static SchedulerConfig provideSchedulerConfig(Clock clock) {
    return Preconditions.checkNotNull(
        SchedulerConfig.getDefault(clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerConfigFactory create(
      Provider<Clock> clockProvider) {
    return new SchedulerConfigFactory(clockProvider);
  }

  @Override
  public SchedulerConfig get() {
    // The clock is fetched on every call, so each config uses whatever clock the provider returns
    // at that moment.
    return provideSchedulerConfig(clockProvider.get());
  }
}
