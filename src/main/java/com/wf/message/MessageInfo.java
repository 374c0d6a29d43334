/*
 * A class that declares no fields or methods.
 */
package com.wf.message;

public class MessageInfo {
}
