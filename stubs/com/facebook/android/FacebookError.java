// Stand-in for the Facebook Android SDK's FacebookError: a checked error from the Graph API; see README.
package com.facebook.android;

public class FacebookError extends Throwable {
	private static final long serialVersionUID = 1L;
	private final String type;
	private final int code;

	public FacebookError(String message) {
		this(message, null, 0);
	}

	public FacebookError(String message, String type, int code) {
		super(message);
		this.type = type;
		this.code = code;
	}

	public String getErrorType() {
		return type;
	}

	public int getErrorCode() {
		return code;
	}
}
