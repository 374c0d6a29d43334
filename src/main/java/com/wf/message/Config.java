/*
 * Immutable value object holding ten settings that are passed once to the constructor and read
 * only through getters. Nothing here checks or derives them, so null strings, a null marker or a
 * null state are stored as given.
 */
package com.wf.message;

public class Config {

  private final String unit;
  private final String head;
  private final String tail;
  private final boolean optional;
  private final boolean checked;
  private final boolean hidden;
  private final Marker marker;
  private final State defaultState;
  private final boolean lenient;
  private final boolean flag;

  /**
   * Arguments are assigned in order. The runs of booleans (optional, checked, hidden) and
   * (lenient, flag) can be swapped at a call site without any compile error, so callers must keep
   * this exact order.
   */
  public Config(String unit, String head, String tail, boolean optional, boolean checked, boolean hidden,
      Marker marker, State defaultState, boolean lenient, boolean flag) {
    this.unit = unit;
    this.head = head;
    this.tail = tail;
    this.optional = optional;
    this.checked = checked;
    this.hidden = hidden;
    this.marker = marker;
    this.defaultState = defaultState;
    this.lenient = lenient;
    this.flag = flag;
  }

  public String getUnit() {
    return unit;
  }

  public String getHead() {
    return head;
  }

  public String getTail() {
    return tail;
  }

  public boolean isOptional() {
    return optional;
  }

  public boolean isChecked() {
    return checked;
  }

  public boolean isHidden() {
    return hidden;
  }

  public Marker getMarker() {
    return marker;
  }

  public State getDefaultState() {
    return defaultState;
  }

  public boolean isLenient() {
    return lenient;
  }

  public boolean isFlag() {
    return flag;
  }
}
