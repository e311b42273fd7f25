package com.syvodex.pilottraining

/**
 * Marks a class so that it can be mocked in tests.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
