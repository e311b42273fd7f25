/*
 * Supplies Dagger with a single CrashlyticsCrashReporter, so every injection of CrashReporter in
 * the singleton scope shares one instance.
 */
package com.syvodex.pilottraining.modules

import com.syvodex.pilottraining.monitoring.CrashReporter
import com.syvodex.pilottraining.monitoring.CrashlyticsCrashReporter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CrashReporterModule {

    @Provides
    @Singleton
    fun provideCrashReporter(): CrashReporter {
        return CrashlyticsCrashReporter()
    }
}
