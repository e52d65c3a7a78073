/*
 * Exposes an activity token getter that always returns null, whatever the instance.
 */
package com.ralnonia.invoice.app.crash.compat;

import android.os.IBinder;

public class ClientTransaction {

  public IBinder getActivityToken() {
    return null;
  }
}
