/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and collects the screen ViewModels into
 * a Dagger map keyed by class through ViewModelKey. Each @IntoMap method adds one entry to that
 * map, so a ViewModel must be listed here to appear in it. Map keys must be unique, since Dagger
 * rejects duplicate keys when it generates the component.
 */
package com.mirevia.sushimarket.di.modules.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mirevia.sushimarket.presentation.base.ViewModelFactory
import com.mirevia.sushimarket.presentation.screens.authorization.authMethod.AuthMethodViewModel
import com.mirevia.sushimarket.presentation.screens.authorization.phoneInput.PhoneInputViewModel
import com.mirevia.sushimarket.presentation.screens.authorization.profileSetup.ProfileSetupViewModel
import com.mirevia.sushimarket.presentation.screens.authorization.smsVerification.SmsVerificationViewModel
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackViewModel
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsViewModel
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Модуль ViewModel.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Dagger must be able to build the bound ViewModel itself, and the key class should match the
     * parameter type, or that key would yield a ViewModel of a different class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeedbackViewModel::class)
    abstract fun bindFeedbackViewModel(viewModel: FeedbackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderHistoryViewModel::class)
    abstract fun bindOrderHistoryViewModel(viewModel: OrderHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderDetailsViewModel::class)
    abstract fun bindOrderDetailsViewModel(viewModel: OrderDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AuthMethodViewModel::class)
    abstract fun bindAuthMethodViewModel(viewModel: AuthMethodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhoneInputViewModel::class)
    abstract fun bindPhoneInputViewModel(viewModel: PhoneInputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmsVerificationViewModel::class)
    abstract fun bindSmsVerificationViewModel(viewModel: SmsVerificationViewModel): ViewModel

    /**
     * The method name differs from the ViewModel's, but only ViewModelKey decides the map entry,
     * so the name has no effect on lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileSetupViewModel::class)
    abstract fun bindRegistrationViewModel(viewModel: ProfileSetupViewModel): ViewModel
}
