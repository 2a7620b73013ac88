/*
 * Declares a runtime-retained javax.inject scope annotation for the splash screen's bindings.
 */
package com.mirevia.sushimarket.screens.splash;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashScope {
}
