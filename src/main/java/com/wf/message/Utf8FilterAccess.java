/*
 * Empty final class with no members; only its name is usable, as a type.
 */
package com.wf.message;

public final class Utf8FilterAccess {
}
