/*
 * Declares a Dagger module with no bindings of its own.
 */
package com.syvodex.pilottraining.ui

import dagger.Module

@Module
abstract class VariantViewModelFactoryModule
