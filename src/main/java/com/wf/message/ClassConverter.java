package com.wf.message;

public final class ClassConverter extends Converter {

  private final Class type;

  private final static long LIMIT = 200L;

  public ClassConverter(final Class arg0) {
    this.type = arg0;
  }

  @Override
  public boolean equals(final Object arg0) {
    return arg0 == this
      ? true
      : arg0 instanceof ClassConverter
      ? type.equals(((ClassConverter)arg0).type)
      : false;
  }

  @Override
  public Object convert(Object arg0) {
    return type.isInstance(arg0) ? type.cast(arg0) : null;
  }

  @Override
  public int hashCode() {
    return type.hashCode();
  }
}
