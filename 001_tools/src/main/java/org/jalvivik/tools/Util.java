package org.jalvivik.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small static helpers shared by the configuration and filter classes.
 */
public final class Util {

	private Util() {
		// Private constructor to avoid creating this type of class
	}

	public static <T> List<T> makeArrayList() {
		return new ArrayList<T>();
	}

	public static <T> List<T> makeArrayList(final int initialCapacity) {
		return new ArrayList<T>(initialCapacity);
	}

	/**
	 * A new mutable list holding the elements of the given collection, in its iteration order.
	 */
	public static <T> List<T> makeArrayList(final Collection<? extends T> elements) {
		return new ArrayList<T>(elements);
	}

	public static void guardNotNull(final Object object) {
		if (object == null) throw new NullPointerException("Argument must not be null");
	}
}
