/*
 * Empty Dagger module that only brings in ContextModule's bindings when installed.
 */
package com.mirevia.sushimarket.application.builder.modules.analytics;

import com.mirevia.sushimarket.application.builder.modules.context.ContextModule;

@dagger.Module(includes = ContextModule.class)
public class FirebaseAnalyticsModule {
}
