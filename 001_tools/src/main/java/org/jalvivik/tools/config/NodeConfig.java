/*
 * Holds one node's settings: a name, four role flags, several class names, two TTL values, a
 * broadcast timeout and a list of QueryTypeConfig entries. JAXB maps these fields directly to and
 * from a NodeConfig XML element. JAXB needs a no-argument constructor; the private one here fills
 * in the default constants, so when JAXB builds an instance through it, any element missing from
 * the XML keeps its default. Each with-method returns a new instance, built through the public
 * constructor or copyOf, instead of assigning to the receiver. The version field is never a
 * constructor argument, and equals, hashCode and toString all include it.
 */
package org.jalvivik.tools.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.jalvivik.tools.Interval;
import org.jalvivik.tools.Util;

/**
 * NodeConfig holds the configuration for a node.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NodeConfig")
@XmlRootElement(name = "NodeConfig")
public final class NodeConfig {
	/**
	 * Default for broadcastTimeoutPeriod, used by the private constructor and therefore by
	 * Default.
	 */
	public static final Interval defaultBroadcastTimeoutPeriod = Interval.FiveSeconds;
	/**
	 * 3600L * 1000 evaluates to 3,600,000 and is boxed to a Long.
	 */
	public static final Long defaultCertificationTime = 3600L * 1000l;
	public static final Long defaultCacheExpirationTime = 2 * defaultCertificationTime;
	/**
	 * Role-flag defaults: only the authenticator role starts off; the broadcaster, aggregator and
	 * queryable roles start on.
	 */
	public static final Boolean defaultIsAuthenticator = Boolean.FALSE;
	public static final Boolean defaultIsBroadcaster = Boolean.TRUE;
	public static final Boolean defaultIsAggregator = Boolean.TRUE;
	public static final Boolean defaultIsQueryable = Boolean.TRUE;

	/**
	 * Each instance, including those made by copyOf and the with-methods, takes this value from
	 * Version.getVersion when it is constructed, not from another instance. When the element is
	 * present, JAXB sets the field from the XML instead.
	 */
	@XmlElement(name = "version", required = true)
	private final String version = Version.getVersion(NodeConfig.class);
	/**
	 * Marked required in the schema, yet the constructors accept null, and Default carries null
	 * here.
	 */
	@XmlElement(name = "nodeName", required = true)
	private final String nodeName;
	@XmlElement(name = "isAuthenticator", required = false)
	private final Boolean isAuthenticator;
	@XmlElement(name = "isBroadcaster", required = false)
	private final Boolean isBroadcaster;
	@XmlElement(name = "isAggregator", required = false)
	private final Boolean isAggregator;
	@XmlElement(name = "isQueryable", required = false)
	private final Boolean isQueryable;
	@XmlElement(name = "identityServiceClass", required = false)
	private final String identityServiceClass;
	/**
	 * Mapped without a wrapper element, so each entry appears as its own queries element in the
	 * XML.
	 */
	@XmlElement(name = "queries", required = false)
	private final List<QueryTypeConfig> queries;
	@XmlElement(name = "certificationTTL", required = false)
	private final Long certificationTTL;
	@XmlElement(name = "cacheTTL", required = false)
	private final Long cacheTTL;
	@XmlElement(name = "broadcastTimeoutPeriod", required = false)
	private final Interval broadcastTimeoutPeriod;
	@XmlElement(name = "queryActionMapClassName", required = false)
	private final String queryActionMapClassName;

	/**
	 * Private constructor, as we do not want users of an XML Schema bound class
	 * instantiating themselves.
	 */
	private NodeConfig() {
		this(null,
				defaultIsAuthenticator,
				defaultIsBroadcaster,
				defaultIsAggregator,
				defaultIsQueryable,
				null,
				defaultCertificationTime,
				defaultCacheExpirationTime,
				defaultBroadcastTimeoutPeriod,
				null,
				EmptyQueryTypeConfigList);
	}

	/**
	 * Every with-method and copyOf passes all fields by position. The four Boolean, two Long and
	 * three String parameters can be transposed without a compile error, so any change to this
	 * order must be mirrored at every call site.
	 */
	public NodeConfig(final String nodeName,
			final Boolean isAuthenticator,
			final Boolean isBroadcaster,
			final Boolean isAggregator,
			final Boolean isQueryable,
			final String identityServiceClass,
			final Long certificationTTL,
			final Long cacheTTL,
			final Interval broadcastTimeoutPeriod,
			final String queryActionMapClassName,
			final Collection<QueryTypeConfig> queries) {
		// Values are stored as given, with no validation, so any of these fields can hold null.
		this.nodeName = nodeName;
		this.isAuthenticator = isAuthenticator;
		this.isBroadcaster = isBroadcaster;
		this.isAggregator = isAggregator;
		this.isQueryable = isQueryable;
		this.identityServiceClass = identityServiceClass;
		this.certificationTTL = certificationTTL;
		this.cacheTTL = cacheTTL;
		this.broadcastTimeoutPeriod = broadcastTimeoutPeriod;
		this.queryActionMapClassName = queryActionMapClassName;
		// A null collection becomes Collections.emptyList() and any other goes through
		// Util.makeArrayList, so the queries field itself is never null.
		if (queries != null) {
			this.queries = Util.makeArrayList(queries);
		} else {
			this.queries = Collections.emptyList();
		}
	}

	/**
	 * A static factory method for creating a copy of an instance of this
	 * class.
	 */
	public final static NodeConfig copyOf(final NodeConfig other) {
		// A null argument returns null rather than throwing.
		if (other == null) return null;
		// The other's queries list is non-null, so the copy's list is built through
		// Util.makeArrayList.
		return new NodeConfig(other.nodeName,
				other.isAuthenticator,
				other.isBroadcaster,
				other.isAggregator,
				other.isQueryable,
				other.identityServiceClass,
				other.certificationTTL,
				other.cacheTTL,
				other.broadcastTimeoutPeriod,
				other.queryActionMapClassName,
				other.queries);
	}

	public String getNodeName() {
		return nodeName;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Passes every current field unchanged and swaps in only the new name. The with-methods below
	 * follow the same pattern, each for one field.
	 */
	public NodeConfig withNodeName(final String newNodeName) {
		return new NodeConfig(newNodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	/**
	 * Returns what Util.makeArrayList builds from the field, not the field reference itself.
	 */
	public List<QueryTypeConfig> getQueries() {
		return Util.makeArrayList(queries);
	}

	/**
	 * Matches case-insensitively, so a query for "Sales" finds an entry whose type is "SALES". It
	 * walks the list from getQueries and returns at the first match.
	 */
	public boolean hasQueryType(final String queryType) {
		for (final QueryTypeConfig qt : getQueries()) {
			if (qt.getQueryType().equalsIgnoreCase(queryType)) return true;
		}
		return false;
	}

	/**
	 * copyOf always gives the constructor a non-null list, so add acts on the list built by
	 * Util.makeArrayList, never on Collections.emptyList(). The new entry goes to the end.
	 */
	public NodeConfig withQuery(final QueryTypeConfig queryTypeConfig) {
		final NodeConfig copy = NodeConfig.copyOf(this);
		copy.queries.add(queryTypeConfig);
		return copy;
	}

	/**
	 * Clearing first leaves the result holding exactly the entries of queryList, appended in its
	 * iteration order, with none of the receiver's entries kept.
	 */
	public NodeConfig withQueries(final Collection<QueryTypeConfig> queryList) {
		final NodeConfig copy = NodeConfig.copyOf(this);
		copy.queries.clear();
		copy.queries.addAll(queryList);
		return copy;
	}

	/**
	 * The role flags are boxed and are null when the public constructor was given null, so
	 * unboxing a result directly can throw NullPointerException.
	 */
	public Boolean isAuthenticator() {
		return isAuthenticator;
	}

	public NodeConfig withIsAuthenticator(final Boolean newIsAuthenticator) {
		return new NodeConfig(nodeName,
				newIsAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public String getIdentityServiceClass() {
		return identityServiceClass;
	}

	public NodeConfig withIdentityServiceClass(final String newIdentityServiceClass) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				newIdentityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public Boolean isBroadcaster() {
		return isBroadcaster;
	}

	public NodeConfig withIsBroadcaster(final Boolean newIsBroadcaster) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				newIsBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public Boolean isAggregator() {
		return isAggregator;
	}

	public NodeConfig withIsAggregator(final Boolean newIsAggregator) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				newIsAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public Boolean isQueryable() {
		return isQueryable;
	}

	public NodeConfig withIsQueryable(final Boolean newIsQueryable) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				newIsQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public Long getCertificationTTL() {
		return certificationTTL;
	}

	/**
	 * Leaves cacheTTL as it is. The defaults keep the cache value at twice the certification
	 * value, but nothing here maintains that ratio.
	 */
	public NodeConfig withCertificationTTL(final Long newCertificationTTL) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				newCertificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public Long getCacheTTL() {
		return cacheTTL;
	}

	public NodeConfig withCacheTTL(final Long newCacheTTL) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				newCacheTTL,
				broadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public Interval getBroadcastTimeoutPeriod() {
		return broadcastTimeoutPeriod;
	}

	public NodeConfig withBroadcastTimeoutPeriod(final Interval newBroadcastTimeoutPeriod) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				newBroadcastTimeoutPeriod,
				queryActionMapClassName,
				queries);
	}

	public String getQueryActionMapClassName() {
		return queryActionMapClassName;
	}

	public NodeConfig withQueryActionMapClassName(final String newQueryActionMapClassName) {
		return new NodeConfig(nodeName,
				isAuthenticator,
				isBroadcaster,
				isAggregator,
				isQueryable,
				identityServiceClass,
				certificationTTL,
				cacheTTL,
				broadcastTimeoutPeriod,
				newQueryActionMapClassName,
				queries);
	}

	/**
	 * Combines the same twelve fields that equals compares, in a fixed order with multiplier 31
	 * and 0 for null, so equal configs hash alike. Int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (broadcastTimeoutPeriod == null ? 0 : broadcastTimeoutPeriod.hashCode());
		result = prime * result + (cacheTTL == null ? 0 : cacheTTL.hashCode());
		result = prime * result + (certificationTTL == null ? 0 : certificationTTL.hashCode());
		result = prime * result + (identityServiceClass == null ? 0 : identityServiceClass.hashCode());
		result = prime * result + (isAggregator == null ? 0 : isAggregator.hashCode());
		result = prime * result + (isAuthenticator == null ? 0 : isAuthenticator.hashCode());
		result = prime * result + (isBroadcaster == null ? 0 : isBroadcaster.hashCode());
		result = prime * result + (isQueryable == null ? 0 : isQueryable.hashCode());
		result = prime * result + (nodeName == null ? 0 : nodeName.hashCode());
		result = prime * result + (queries == null ? 0 : queries.hashCode());
		result = prime * result + (version == null ? 0 : version.hashCode());
		result = prime * result + (queryActionMapClassName == null ? 0 : queryActionMapClassName.hashCode());
		return result;
	}

	/**
	 * Compares field by field, with null equal only to null. The queries lists are compared with
	 * List.equals, so order counts, and entries are compared through QueryTypeConfig.equals, which
	 * is case-sensitive, unlike hasQueryType.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final NodeConfig other = (NodeConfig) obj;
		if (broadcastTimeoutPeriod == null) {
			if (other.broadcastTimeoutPeriod != null) return false;
		} else if (!broadcastTimeoutPeriod.equals(other.broadcastTimeoutPeriod)) return false;
		if (cacheTTL == null) {
			if (other.cacheTTL != null) return false;
		} else if (!cacheTTL.equals(other.cacheTTL)) return false;
		if (certificationTTL == null) {
			if (other.certificationTTL != null) return false;
		} else if (!certificationTTL.equals(other.certificationTTL)) return false;
		if (identityServiceClass == null) {
			if (other.identityServiceClass != null) return false;
		} else if (!identityServiceClass.equals(other.identityServiceClass)) return false;
		if (isAggregator == null) {
			if (other.isAggregator != null) return false;
		} else if (!isAggregator.equals(other.isAggregator)) return false;
		if (isAuthenticator == null) {
			if (other.isAuthenticator != null) return false;
		} else if (!isAuthenticator.equals(other.isAuthenticator)) return false;
		if (isBroadcaster == null) {
			if (other.isBroadcaster != null) return false;
		} else if (!isBroadcaster.equals(other.isBroadcaster)) return false;
		if (isQueryable == null) {
			if (other.isQueryable != null) return false;
		} else if (!isQueryable.equals(other.isQueryable)) return false;
		if (nodeName == null) {
			if (other.nodeName != null) return false;
		} else if (!nodeName.equals(other.nodeName)) return false;
		if (queries == null) {
			if (other.queries != null) return false;
		} else if (!queries.equals(other.queries)) return false;
		if (version == null) {
			if (other.version != null) return false;
		} else if (!version.equals(other.version)) return false;
		if (queryActionMapClassName == null) {
			if (other.queryActionMapClassName != null) return false;
		} else if (!queryActionMapClassName.equals(other.queryActionMapClassName)) return false;
		return true;
	}

	/**
	 * Lists every field, with queries rendered by the list's own toString and each entry by
	 * QueryTypeConfig.toString.
	 */
	@Override
	public String toString() {
		return "NodeConfig [version=" + version
				+ ", nodeName=" + nodeName
				+ ", isAuthenticator=" + isAuthenticator
				+ ", isBroadcaster=" + isBroadcaster
				+ ", isAggregator=" + isAggregator
				+ ", isQueryable=" + isQueryable
				+ ", identityServiceClass=" + identityServiceClass
				+ ", queries=" + queries
				+ ", certificationTTL=" + certificationTTL
				+ ", cacheTTL=" + cacheTTL
				+ ", broadcastTimeoutPeriod=" + broadcastTimeoutPeriod
				+ ", queryActionMapClassName=" + queryActionMapClassName
				+ "]";
	}

	/**
	 * An empty, fixed-size list handed to the private constructor. Static fields initialize in
	 * text order, so it must stay declared before Default.
	 */
	public static final List<QueryTypeConfig> EmptyQueryTypeConfigList = Arrays.asList();
	/**
	 * Built through the private constructor, so it carries the default constants with a null name
	 * and null class names. Those constants and EmptyQueryTypeConfigList are not compile-time
	 * constants, so they must stay declared above this line or this line would see them as null.
	 */
	public final static NodeConfig Default = new NodeConfig();
}
