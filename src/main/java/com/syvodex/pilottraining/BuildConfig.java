package com.syvodex.pilottraining;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syvodex.pilottraining";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pilotTrainingProd";
  public static final int VERSION_CODE = 3892;
  public static final String VERSION_NAME = "6.9.1.3892";
  public static final int TEST_PASSING_SCORE = 80;
  public static final String DEVICE_TYPE = "MOBILE";
  public static final String VERSION_FINGERPRINT = "DEV";
  public static final String FLAVOR_app = "pilotTraining";
  public static final String FLAVOR_environment = "prod";
}
