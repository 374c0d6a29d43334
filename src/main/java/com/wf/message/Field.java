/*
 * Declares an empty final class with no fields or methods.
 */
package com.wf.message;

public final class Field {
}
