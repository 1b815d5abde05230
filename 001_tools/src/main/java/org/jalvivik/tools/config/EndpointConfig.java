/*
 * Holds one peer's host and port as an immutable value that JAXB reads and writes field by field,
 * in the order host then port. Equality and hashing cover both fields, so a newly built endpoint
 * with the same host and port matches one already stored.
 */
package org.jalvivik.tools.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * EndpointConfig holds the address of one peer: a host and a port.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointConfig", namespace = "http://jalvivik.org/xml/res", propOrder = {"host", "port"})
@XmlRootElement(name = "EndpointConfig", namespace = "http://jalvivik.org/xml/res")
public final class EndpointConfig {
	@XmlElement(name = "host", required = true)
	private final String host;
	@XmlElement(name = "port", required = true)
	private final int port;

	// Reached only by reflection, as from JAXB.
	private EndpointConfig() {
		// JAXB then sets the final fields from the XML elements by reflection; the null host and
		// zero port remain only where those elements are absent.
		this(null, 0);
	}

	// Neither value is checked, so a null host is accepted; equals and hashCode handle it.
	public EndpointConfig(final String host, final int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null host adds 0; for example, a null host with port 7000 gives 31 * (31 * 1 + 0) +
		// 7000 = 7961.
		result = prime * result + (host == null ? 0 : host.hashCode());
		result = prime * result + port;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// The class is final, so comparing exact classes here works the same as instanceof.
		if (getClass() != obj.getClass()) return false;
		final EndpointConfig other = (EndpointConfig) obj;
		// Two null hosts count as equal, and a null host never equals a non-null one.
		if (host == null) {
			if (other.host != null) return false;
		} else if (!host.equals(other.host)) return false;
		return port == other.port;
	}

	@Override
	public String toString() {
		return "EndpointConfig [host=" + host + ", port=" + port + "]";
	}
}
