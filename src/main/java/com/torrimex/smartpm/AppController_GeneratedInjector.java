package com.torrimex.smartpm;

/**
 * Implemented by SingletonC, so AppController draws its fields from the application-level
 * component. Hilt_AppController calls this from onCreate.
 */
public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
