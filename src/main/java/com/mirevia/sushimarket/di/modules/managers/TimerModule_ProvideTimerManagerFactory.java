/*
 * Dagger factory for TimerManager that holds only the TimerModule, since the module method has no
 * inputs. Both get and the static provideTimerManager call the module, and a null return raises
 * NullPointerException from checkNotNullFromProvides.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.managers.TimerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Rx TimerManager; it takes no dependencies.
 */
public final class TimerModule_ProvideTimerManagerFactory implements Factory<TimerManager> {
  private final TimerModule module;

  private TimerModule_ProvideTimerManagerFactory(TimerModule module) {
    this.module = module;
  }

  @Override
  public TimerManager get() {
    return provideTimerManager(module);
  }

  public static TimerModule_ProvideTimerManagerFactory create(TimerModule module) {
    return new TimerModule_ProvideTimerManagerFactory(module);
  }

  public static TimerManager provideTimerManager(TimerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerManager());
  }
}
