/*
 * Writes text to an Appendable and puts the current indentation before the first non-empty piece
 * of each line; indent and outdent grow or shrink that indentation by two spaces.
 */
package com.wf.message;

import java.io.IOException;

public final class IndentingAppendable {

  private final StringBuilder indentation = new StringBuilder();

  private boolean atLineStart = true;

  private final Appendable out;

  private IndentingAppendable(final Appendable out) {
    super();
    this.out = out;
    return;
  }

  public IndentingAppendable(final Appendable out, final AccessTag access) {
    this(out);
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

  private void writeSegment(final CharSequence segment) throws IOException {
    if (segment.length() != 0) {
      if (atLineStart) {
        atLineStart = false;
        out.append(indentation);
      }
      out.append(segment);
    }
  }

  /**
   * Splits on '\n' and writes each piece with its newline, then marks the next line start; with
   * indentation "  ", "a\n\nb" gives "  a\n  \n  b". A text ending in '\n' leaves atLineStart set,
   * so the next call indents first.
   */
  public void write(final CharSequence text) throws IOException {
    final int last = text.length();
    int index = 0;
    int start = 0;
    while (index < last) {
      if (text.charAt(index) == '\n') {
        //start of line!
        writeSegment(text.subSequence(start, index + 1));
        start = index + 1;
        atLineStart = true;
      }
      index++;
    }
    writeSegment(text.subSequence(start, last));
  }
}
