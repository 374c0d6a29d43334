package com.wf.message;

import java.io.IOException;

public final class IndentingAppendable {

  private final StringBuilder indentation = new StringBuilder();

  private boolean atLineStart = true;

  private final Appendable out;

  private IndentingAppendable(final Appendable arg0) {
    super();
    this.out = arg0;
    return;
  }

  public IndentingAppendable(final Appendable arg0, final AccessTag arg1) {
    this(arg0);
  }

  public void indent() {
    indentation.append("  ");
  }

  public void outdent() {
    final int length = indentation.length();
    if (length == 0) {
      throw new IllegalArgumentException(Messages.get(""));
    } else {
      indentation.delete(length - 2, length);
    }
  }

  private void writeSegment(final CharSequence arg0) throws IOException {
    if (arg0.length() != 0) {
      if (atLineStart) {
        atLineStart = false;
        out.append(indentation);
      }
      out.append(arg0);
    }
  }

  public void write(final CharSequence arg0) throws IOException {
    final int last = arg0.length();
    int index = 0;
    int start = 0;
    while (index < last) {
      if (arg0.charAt(index) == '\n') {
        //start of line!
        writeSegment(arg0.subSequence(start, index + 1));
        start = index + 1;
        atLineStart = true;
      }
      index++;
    }
    writeSegment(arg0.subSequence(start, last));
  }
}
