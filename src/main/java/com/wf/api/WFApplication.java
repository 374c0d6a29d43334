/*
 * Exposes Base under the api package as a final class that adds no members.
 */
package com.wf.api;

import com.wf.message.Base;

public final class WFApplication extends Base {
}
