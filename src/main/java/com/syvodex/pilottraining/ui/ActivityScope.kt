/*
 * Defines a runtime-retained javax.inject scope annotation; bindings marked with it share one
 * instance per scoped component.
 */
package com.syvodex.pilottraining.ui

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
