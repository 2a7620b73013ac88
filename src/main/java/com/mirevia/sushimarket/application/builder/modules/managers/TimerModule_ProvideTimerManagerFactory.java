/*
 * Produces TimerManager instances by calling TimerModule.provideTimerManager through a static
 * helper that rejects null. With no dependencies to resolve, get() only forwards to the module.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.managers.TimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimerModule_ProvideTimerManagerFactory implements Factory<TimerManager> {
  private final TimerModule module;

  public TimerModule_ProvideTimerManagerFactory(TimerModule module) {
    this.module = module;
  }

  @Override
  public TimerManager get() {
    // Each call builds a new TimerManager unless the component caches this factory.
    return provideTimerManager(module);
  }

  public static TimerModule_ProvideTimerManagerFactory create(TimerModule module) {
    return new TimerModule_ProvideTimerManagerFactory(module);
  }

  public static TimerManager provideTimerManager(TimerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerManager());
  }
}
