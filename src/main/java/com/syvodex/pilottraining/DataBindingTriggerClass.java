package com.syvodex.pilottraining;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {}
