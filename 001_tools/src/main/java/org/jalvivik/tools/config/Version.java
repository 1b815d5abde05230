package org.jalvivik.tools.config;

/**
 * Reads the version of the built library from the Implementation-Version entry of its jar's
 * manifest.
 */
public final class Version {

	private Version() {
		// Private constructor to avoid creating this type of class
	}

	/**
	 * The version of the jar that the given class was loaded from, or null where the class was not
	 * loaded from a jar whose manifest names one.
	 */
	public static String getVersion(final Class<?> clazz) {
		final Package classPackage = clazz.getPackage();
		return classPackage == null ? null : classPackage.getImplementationVersion();
	}
}
