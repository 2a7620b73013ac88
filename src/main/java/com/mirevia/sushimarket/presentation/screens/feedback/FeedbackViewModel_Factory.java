/*
 * Creates FeedbackViewModel instances from an application, a settings manager and a feedback
 * repository. create stores one provider per argument, and get asks all three providers and passes
 * their results to newInstance, which calls the constructor with them. newInstance can also be
 * used on its own when the three values are already available.
 */
package com.mirevia.sushimarket.presentation.screens.feedback;

import android.app.Application;

import com.mirevia.sushimarket.data.repository.FeedbackRepository;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private FeedbackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Every get call constructs a new view model, so a caller that wants a single instance must
    // keep the one it receives. The arguments follow the constructor's order: application,
    // settings manager, repository.
    return newInstance(applicationProvider.get(), settingsManagerProvider.get(), feedbackRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new FeedbackViewModel_Factory(applicationProvider, settingsManagerProvider, feedbackRepositoryProvider);
  }

  public static FeedbackViewModel newInstance(Application application,
      SettingsManager settingsManager, FeedbackRepository feedbackRepository) {
    return new FeedbackViewModel(application, settingsManager, feedbackRepository);
  }
}
