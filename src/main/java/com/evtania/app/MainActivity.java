/*
 * Defines the app's activity, which adds nothing and takes all of its behavior from Capacitor's
 * BridgeActivity.
 */
package com.evtania.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
