/*
 * Application subclass with no overrides, so it behaves as the platform Application.
 */
package com.wf.message;

import android.app.Application;

public class Base extends Application {
}
