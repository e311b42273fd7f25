package com.syvodex.pilottraining.app

/**
 * Marker interface with no members for a flavor-specific application component.
 */
interface FlavorVariantApplicationComponent
