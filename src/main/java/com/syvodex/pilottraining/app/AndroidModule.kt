/*
 * Supplies Dagger with the app-wide Android objects: the application itself as both Context and
 * Application, the notification service, and a private preference file wrapped for reactive
 * access. Each binding is singleton-scoped, so every injection site shares one instance. The
 * preferences form a chain: SharedPreferences is wrapped in RxSharedPreferences, which is then
 * wrapped in SyvodexPreferences.
 */
package com.syvodex.pilottraining.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.syvodex.pilottraining.data.SyvodexPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class AndroidModule(private val application: MainApplication) {

    @Provides
    @Singleton
    open fun provideContext(): Context = application

    @Provides
    @Singleton
    open fun provideApplication(): Application = application

    @Provides
    @Singleton
    open fun provideNotificationManager(): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides
    @Singleton
    open fun provideSharedPreferences(app: Application): SharedPreferences {
        // The file is opened by a fixed name in private mode, so every consumer reads and writes
        // the same file, and only this app can access it.
        return app.getSharedPreferences("SyvodexPreferences", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    open fun provideSyvodexPreferences(sharedPreferences: SharedPreferences): SyvodexPreferences {
        val preferences = RxSharedPreferences.create(sharedPreferences)
        return SyvodexPreferences(preferences)
    }

}
