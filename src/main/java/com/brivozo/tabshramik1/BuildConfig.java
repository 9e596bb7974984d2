package com.brivozo.tabshramik1;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kaamyapp.kaamyapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kaamyapp";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "21.10.02 (F) Build: 38";
  public static final String APP_SHARE_WORKER_JOB_ACCEPT = "&referrer=utm_source%3Dwhatsapp%26utm_medium%3Dandroid%26utm_campaign%3Dapp_share_job_accept";
  public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
  public static final String SHARE_EMPLOYER_URL = "&referrer=utm_source%3Dwhatsapp%26utm_medium%3Dandroid%26utm_campaign%3Djob_share_internal";
  public static final String WHATSAPP_SHARE_EMPLOYER_JOB_CREATION_URL = "&referrer=utm_source%3Dwhatsapp%26utm_medium%3Dandroid%26utm_campaign%3Djob_create_employer_share";
}
