/*
 * Supplies an Android Context and a Session to whatever code holds it.
 */
package com.wf.message;

import android.content.Context;

public interface Host {

    Context getContext();

    Session getSession();
}
