/*
 * Dagger scope annotation. A binding marked with it lives once per AppComponent instance.
 */
package com.mirevia.sushimarket.application.builder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
