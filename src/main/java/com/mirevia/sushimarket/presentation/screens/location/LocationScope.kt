/*
 * Dagger scope; scoped bindings in LocationComponent share one instance per component.
 */
package com.mirevia.sushimarket.presentation.screens.location

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LocationScope
