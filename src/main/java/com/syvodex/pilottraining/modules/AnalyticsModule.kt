/*
 * Supplies Dagger with one FirebaseAnalytics instance, which is reused wherever Analytics is
 * injected within the singleton scope.
 */
package com.syvodex.pilottraining.modules

import com.syvodex.pilottraining.monitoring.Analytics
import com.syvodex.pilottraining.monitoring.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalytics(): Analytics {
        return FirebaseAnalytics()
    }
}
