/*
 * Contract through which ActivityC, which implements it, injects MainActivity's members.
 */
package com.torrimex.smartpm;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
