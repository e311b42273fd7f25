/*
 * An empty interface: this variant declares no members here.
 */
package com.syvodex.pilottraining.app

interface VariantApplicationComponent
