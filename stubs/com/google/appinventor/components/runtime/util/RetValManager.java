package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Stand-in for the component runtime's RetValManager, written from this project's callers: errors
 * sent to it go to the Android log.
 */
public final class RetValManager {
  private RetValManager() {
  }

  public static void sendError(String error) {
    // Only logs, where the runtime's sends it to the REPL.
    Log.e("RetValManager", String.valueOf(error));
  }
}
