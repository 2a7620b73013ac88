package com.mirevia.sushimarket.di.modules.viewModels

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * Аннотация для передачи как параметра для [Map] ключа,
 * с помощью которого осуществляется связь с [ViewModel] для Dagger мультибилдинга.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.MustBeDocumented
annotation class ViewModelKey(val value: KClass<out ViewModel>)
