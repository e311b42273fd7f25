/*
 * Supplies Dagger with logging settings that silence output: a Timber tree that drops every
 * message and an OkHttp log level of NONE, so HTTP traffic is not logged.
 */
package com.syvodex.pilottraining.monitoring

import com.syvodex.pilottraining.monitoring.model.NoOpTree

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

@Module
class LoggerModule {

    @Provides
    @Singleton
    fun provideTimberTree(): Timber.Tree {
        return NoOpTree()
    }

    @Provides
    @Singleton
    fun provideOkHttpLogLevel(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }
}
