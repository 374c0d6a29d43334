/*
 * Converts a value to the held Class, returning the cast value when it is an instance and null
 * otherwise, including null input; equality and hash depend on the Class alone.
 */
package com.wf.message;

public final class ClassConverter extends Converter {

  private final Class type;

  private final static long LIMIT = 200L;

  public ClassConverter(final Class type) {
    this.type = type;
  }

  @Override
  public boolean equals(final Object other) {
    return other == this
      ? true
      : other instanceof ClassConverter
      ? type.equals(((ClassConverter)other).type)
      : false;
  }

  @Override
  public Object convert(Object value) {
    return type.isInstance(value) ? type.cast(value) : null;
  }

  @Override
  public int hashCode() {
    return type.hashCode();
  }
}
