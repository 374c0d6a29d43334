/*
 * Empty final class with no members.
 */
package com.wf.message;

public final class AccessTag {
}
