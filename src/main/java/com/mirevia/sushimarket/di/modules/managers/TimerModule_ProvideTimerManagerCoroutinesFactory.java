/*
 * Dagger factory for TimerManagerCoroutines. The module method takes no arguments, so the factory
 * needs only the TimerModule. get calls the static helper, which invokes the module and throws
 * NullPointerException via checkNotNullFromProvides on a null result; each get reaches the module
 * anew.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.managers.TimerManagerCoroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the coroutine TimerManagerCoroutines; it takes no dependencies.
 */
public final class TimerModule_ProvideTimerManagerCoroutinesFactory implements Factory<TimerManagerCoroutines> {
  private final TimerModule module;

  private TimerModule_ProvideTimerManagerCoroutinesFactory(TimerModule module) {
    this.module = module;
  }

  @Override
  public TimerManagerCoroutines get() {
    return provideTimerManagerCoroutines(module);
  }

  public static TimerModule_ProvideTimerManagerCoroutinesFactory create(TimerModule module) {
    return new TimerModule_ProvideTimerManagerCoroutinesFactory(module);
  }

  public static TimerManagerCoroutines provideTimerManagerCoroutines(TimerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerManagerCoroutines());
  }
}
