package org.jalvivik.tools;

import java.util.Base64;

public final class Base64Codec {

	private Base64Codec() {
		// Private constructor to avoid creating this type of class
	}

	/**
	 * The standard Base64 text of the given bytes, padded and without line breaks.
	 */
	public static String toString(final byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
