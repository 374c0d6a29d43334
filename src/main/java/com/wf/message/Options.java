/*
 * Tracks prefix and value strings for each nesting level, with fixed settings copied from a
 * Config. Parallel arrays hold one entry per level, and every per-level getter reads the entry at
 * position. advance moves one level deeper, carries flag, state and active over, and derives the
 * deeper strings by appending unit; retreat moves back. Setters at a level null out cached deeper
 * values, so the next advance rebuilds them instead of reusing old ones.
 */
package com.wf.message;

public final class Options {

  private final String unit;
  private final String head;
  private final String tail;
  private final boolean optional;
  private final boolean checked;
  private final boolean hidden;
  private final Marker marker;
  private final State defaultState;
  private final boolean lenient;

  /**
   * Length of every parallel array; advance doubles it when position reaches it, for example from
   * 16 to 32.
   */
  private int capacity = 16;
  private int position = 0;

  private String[] value = new String[capacity];

  private String[] prefix = new String[capacity];
  private String[] qualified = new String[capacity];
  private String[] lead = new String[capacity];

  private boolean[] flag = new boolean[capacity];
  private State[] state = new State[capacity];
  private boolean[] active = new boolean[capacity];

  /**
   * Nulls value for deeper levels and stops at the first entry that is already null; advance reads
   * a null value as the signal to rebuild that level.
   */
  private void clearFollowing() {
    for (int i = position + 1; i < value.length && value[i] != null; i++) {
      value[i] = null;
    }
  }

  public void setFlag(boolean newFlag) {
    flag[position] = newFlag;
  }

  public String getUnit() {
    return unit;
  }

  public Options(Config config) {
    this.unit = config.getUnit();
    this.head = config.getHead();
    this.tail = config.getTail();
    this.optional = config.isOptional();
    this.checked = config.isChecked();
    this.hidden = config.isHidden();
    this.marker = config.getMarker();
    this.defaultState = config.getDefaultState();
    this.lenient = config.isLenient();
    // Level 0 starts with an empty value only when a unit exists, and only then does qualified
    // equal head.
    value[position] = (config.getUnit()) == null ? null : "";
    prefix[position] = config.getHead();
    qualified[position] = (value[position]) == null ? null : prefix[position];
    lead[position] = qualified[position];
    flag[position] = config.isFlag();
    state[position] = config.getDefaultState();
    active[position] = true;
  }

  public String getQualified() {
    return qualified[position];
  }

  public boolean isFlag() {
    return this.flag[position];
  }

  public boolean isActive() {
    return this.active[position];
  }

  public String getHead() {
    return this.head;
  }

  public void setActive(boolean newActive) {
    this.active[position] = newActive;
  }

  public String getValue() {
    return this.value[position];
  }

  public boolean isOptional() {
    return this.optional;
  }

  public String getTail() {
    return this.tail;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public boolean isLenient() {
    return this.lenient;
  }

  public Marker getMarker() {
    return this.marker;
  }

  public State getDefaultState() {
    return this.defaultState;
  }

  public boolean isChecked() {
    return this.checked;
  }

  /**
   * Only an actual change of state does any work. EMPTY drops every string at this level; any
   * other state rebuilds them from head plus unit repeated position times.
   */
  public void setState(final State newState) {
    if (state[position] != newState) {
      state[position] = newState;
      switch (newState) {
        case EMPTY:
          this.prefix[position] = null;
          this.value[position] = null;
          this.qualified[position] = null;
          this.lead[position] = null;
          break;
        default:
          this.prefix[position] = this.head;
          if (this.unit == null || this.head == null) {
            this.qualified[position] = null;
            this.lead[position] = null;
          } else {
            if (position > 0) {
              // With head "h", unit "u" and position 2, the loop appends one unit, so lead is
              // "hu", value is "uu" and qualified is "huu"; at position 0, lead is "h" and value
              // is "".
              final StringBuilder builder = new StringBuilder(this.unit.length() * position);
              for (int i = 1; i < position; i++) {
                builder.append(unit);
              }
              this.lead[position] = this.head + builder.toString();
              this.value[position] = builder.append(unit).toString();
            } else {
              this.lead[position] = this.head;
              this.value[position] = "";
            }
            this.qualified[position] = this.head + this.value[position];
          }
      }
      // Deeper cached values were built from the old strings, so they are dropped.
      clearFollowing();
    }
  }

  public State getState() {
    return this.state[position];
  }

  /**
   * The new level's strings become null if the current level lacks a value or prefix. They are
   * derived when the new level's value is null. Otherwise they keep what an earlier visit left.
   */
  public void advance() {
    final int current = position++;
    if (position >= capacity) {
      this.capacity *= 2;
      this.value = (String[]) ArrayUtil.copyOf(value, capacity);
      this.prefix = (String[]) ArrayUtil.copyOf(prefix, capacity);
      this.qualified = (String[]) ArrayUtil.copyOf(qualified, capacity);
      this.lead = (String[]) ArrayUtil.copyOf(lead, capacity);
      this.flag = ArrayUtil.copyOfBooleans(flag, capacity);
      this.state = (State[]) ArrayUtil.copyOf(state, capacity);
      this.active = ArrayUtil.copyOfBooleans(active, capacity);
    }
    this.flag[position] = flag[current];
    this.state[position] = state[current];
    this.active[position] = active[current];
    if (value[current] == null || prefix[current] == null) {
      this.value[position] = null;
      this.prefix[position] = null;
      this.qualified[position] = null;
      this.lead[position] = null;
    } else if (this.value[position] == null) {
      this.prefix[position] = this.prefix[current];
      // With prefix "p", value "u" and unit "u", lead becomes "pu", value becomes "uu" and
      // qualified becomes "puu".
      this.lead[position] = this.prefix[position] + this.value[current];
      this.value[position] = this.value[current] + this.unit;
      this.qualified[position] = this.prefix[position] + this.value[position];
    }
  }

  public String getPrefix() {
    return prefix[position];
  }

  /**
   * qualified is null whenever the new value or this level's prefix is null, and otherwise it is
   * their concatenation.
   */
  public void setValue(final String newValue) {
    this.value[position] = newValue;
    this.qualified[position] = newValue == null || prefix[position] == null
      ? null
      : prefix[position] + newValue;
    clearFollowing();
  }

  public void setPrefix(final String newPrefix) {
    this.prefix[position] = newPrefix;
    clearFollowing();
  }

  /**
   * Moves back without clearing the deeper level, so a following advance reuses its entries unless
   * a setter cleared them meanwhile.
   */
  public void retreat() {
    this.position--;
  }

  public String getLead() {
    return lead[position];
  }

  /**
   * Reverses each char by XOR, walking from the last index down and alternating 0x1b and 0x19, so
   * the last char uses 0x1b whatever the length.
   */
  public static String unmask(final String arg0) {
    final char[] unmasked = new char[arg0.length()];
    int index = unmasked.length - 1;
    while (index >= 0) {
      unmasked[index] = (char)(arg0.charAt(index) ^ 0x1b);
      index--;
      if (index >= 0) {
        unmasked[index] = (char)(arg0.charAt(index) ^ 0x19);
        index--;
      } else {
        break;
      }
    }
    return new String(unmasked);
  }
}
