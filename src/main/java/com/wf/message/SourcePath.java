/*
 * Holds a path string on a SOURCE_PATH element. The path-taking constructor and setPath both run
 * it through Verifier, while the no-argument constructor leaves it null. getLocation and getPath
 * both return it.
 */
package com.wf.message;

public class SourcePath extends Element2 {

    public String path;

    public SourcePath(final String path) {
        super(ElementKind.SOURCE_PATH);
        setPath(path);
    }

    // Rejects the value when the verifier reports a reason.
    public SourcePath setPath(final String path) {
        String reason = Verifier.check(path);
        if (reason != null) {
            throw new InvalidValueException(path, TextCodec.decode(""), reason);
        }
        // The field is assigned only after the check passes, so a rejected value leaves the
        // previous path in place.
        this.path = path;
        return this;
    }

    @Override
    public SourcePath clone() {
        // The cast depends on the superclass clone returning an instance of this class.
        return (SourcePath) super.clone();
    }

    public SourcePath() {
        super(ElementKind.SOURCE_PATH);
    }

    @Override
    public String getLocation() {
        return this.path;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public SourcePath copy() {
        return (SourcePath) super.copy();
    }

    private static final long SIZE_HINT = 200L;

    @Override
    public SourcePath withOption(final ElementOption option) {
        return (SourcePath) super.withOption(option);
    }
}
