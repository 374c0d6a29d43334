/*
 * Checked exception that reports a failure tied to a Registry or a Source. Each constructor copies
 * the origin's name and location and keeps the detail text. The message is built as the name, then
 * the text from Strings.decode, then the detail. The public constructors delegate to the private
 * ones, and only the four-argument form attaches an underlying Throwable.
 */
package com.wf.message;

public final class MessageException extends Exception {
	private static final long serialVersionUID = 5750205775490483148L;
	private final String name;
	private final Location location;
	private final String detail;

	public String getName() {
		return name;
	}

	private MessageException(Registry reg, String detail) {
		super(new StringBuilder().insert(0, reg.getName())
				.append(Strings.decode(""))
				.append(detail).toString());
		this.name = reg.getName();
		this.location = reg.getLocation();
		this.detail = detail;
	}

	private MessageException(Source source, String detail) {
		super(new StringBuilder().insert(0, source.getName())
				.append(Strings.decode(""))
				.append(detail).toString());
		this.name = source.getName();
		this.location = source.getLocation();
		this.detail = detail;
	}

	private MessageException(Source source, String detail, Throwable cause) {
		// initCause runs after delegation because the chained constructor passes only a message to
		// super, which leaves the cause unset until this call.
		this(source, detail);
		initCause(cause);
	}

	public MessageException(Registry reg, String detail, Cause cause) {
		this(reg, detail);
	}

	public MessageException(Source source, String detail, Cause cause) {
		this(source, detail);
	}

	public MessageException(final Source source, String detail, Throwable cause, Cause code) {
		this(source, detail, cause);
	}

	public String getDetail() {
		return detail;
	}

	public Location getLocation() {
		return location;
	}
}
