/*
 * A Dagger module for this variant that provides an OkHttpSecurityModifier.
 */
package com.syvodex.pilottraining.app

import com.syvodex.pilottraining.data.OkHttpSecurityModifier
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
open class VariantModule {
    @Provides
    open fun provideOkHttpClientTrustAllBinding(settings: Settings): OkHttpSecurityModifier = object : OkHttpSecurityModifier {
        // The empty body leaves the OkHttp client builder unchanged.
        override fun apply(builder: OkHttpClient.Builder) {
        }
    }
}
