/*
 * Pairs a query type name with a class name as a two-field value that JAXB maps to a
 * QueryTypeConfig element. The propOrder setting writes queryType before className. Both fields
 * are set only through the constructor, and equals, hashCode and toString all cover both.
 */
package org.jalvivik.tools.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * QueryTypeConfig holds a query type along with a Java class name for that
 * query type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryTypeConfig", namespace = "http://jalvivik.org/xml/res", propOrder = {"queryType", "className"})
@XmlRootElement(name = "QueryTypeConfig", namespace = "http://jalvivik.org/xml/res")
public final class QueryTypeConfig {
	@XmlElement(name = "queryType", required = true)
	private final String queryType;
	@XmlElement(name = "className", required = true)
	private final String className;
	
	// No-argument constructor for JAXB. It starts both fields at null, and JAXB then sets them
	// from the XML.
	private QueryTypeConfig() {
		this(null, null);
	}

	public QueryTypeConfig(final String queryType, final String className) {
		this.queryType = queryType;
		this.className = className;
	}

	// A null argument returns null.
	public static final QueryTypeConfig copyOf(final QueryTypeConfig other) {
		if (other == null) return null;
		return new QueryTypeConfig(other.queryType, other.className);
	}

	public String getQueryType() {
		return queryType;
	}

	public String getClassName() {
		return className;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (className == null ? 0 : className.hashCode());
		result = prime * result + (queryType == null ? 0 : queryType.hashCode());
		return result;
	}

	// Compares both strings exactly, case included, so entries of type "Sales" and "SALES" are
	// unequal here, even though NodeConfig.hasQueryType treats them as the same type.
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final QueryTypeConfig other = (QueryTypeConfig) obj;
		if (className == null) {
			if (other.className != null) return false;
		} else if (!className.equals(other.className)) return false;
		if (queryType == null) {
			if (other.queryType != null) return false;
		} else if (!queryType.equals(other.queryType)) return false;
		return true;
	}

	@Override
	public String toString() {
		return "QueryTypeConfig [queryType=" + queryType + ", className=" + className + "]";
	}
}
