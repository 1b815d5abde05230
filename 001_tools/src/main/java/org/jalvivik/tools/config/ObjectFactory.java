package org.jalvivik.tools.config;

import java.io.File;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.jalvivik.tools.config package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@Deprecated
@XmlRegistry
public class ObjectFactory {
    /**
     * Create an instance of {@link NodeConfig}.
     */
    public NodeConfig createServicesConfig() {
        // Returns a fresh copy, so callers never hold Default itself.
        return NodeConfig.copyOf(NodeConfig.Default);
    }

    /**
     * Create an instance of {@link KeyStoreConfig}.
     */
    public KeyStoreConfig createKeyStoreConfig() {
        return new KeyStoreConfigBuilder(new File(""), "password").build();
    }

    /**
     * Create an instance of {@link QueryTypeConfig}.
     */
    public QueryTypeConfig createQueryTypeConfig() {
        // Both fields are null although the schema marks them required. NodeConfig.hasQueryType
        // throws on such an entry.
        return new QueryTypeConfig(null, null);
    }

    /**
     * Create an instance of {@link PeerGroupConfig}.
     */
    public PeerGroupConfig createPeerGroupConfig() {
        return new PeerGroupConfig();
    }

    /**
     * Create an instance of {@link RoutingTableConfig}.
     */
    public RoutingTableConfig createRoutingTableConfig() {
        return new RoutingTableConfig();
    }
}
