/*
 * Empty final class with no members; only its name is usable, as a type.
 */
package com.wf.schema;

public final class ExtensionCatalog {
}
