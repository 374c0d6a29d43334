/*
 * Empty class that holds no state and defines no methods.
 */
package com.wf.message;

public class PrinterOptions {
}
