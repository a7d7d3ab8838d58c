package com.torrimex.smartpm;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torrimex.smartpm";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 14;

  public static final String VERSION_NAME = "2.2";

  public static final String BASE_URL = "https://service.example/api/";

  // The asset root; the system property smartpm.asset.url points it at another server.
  public static final String ASSETS = System.getProperty("smartpm.asset.url", "https://service.example/assets/");

  public static final String IMAGE_BASE_URL = ASSETS + "company_photo/";

  public static final String COMPANY_PHOTO_BASE_URL = ASSETS + "division_company_photo/";

  public static final String NOTE_IMAGE_BASE_URL = ASSETS + "note_photos/";

  public static final String LEAD_DOC = ASSETS + "job_doc/";

  public static final String EVENT_PHOTO = ASSETS + "event_photos/";
}
