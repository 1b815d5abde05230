/*
 * Checks the config classes as immutable values. The with- and without-methods return changed
 * copies, and the receiver and the shared default stay as they were. The list getters can't be
 * used to alter a config. The tests also check that node and peer-group configs survive an XML
 * round trip through a JAXB context built from the object factory, and they fix how query type
 * names match and what null or out-of-range input does.
 */
package org.jalvivik.tools.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.jalvivik.tools.Interval;
import org.junit.Test;

public class ConfigTest {
	/**
	 * JUnit creates a new test instance for each test method, so these fixtures are rebuilt every
	 * time, and the tests only read them.
	 */
	private final QueryTypeConfig sql = new QueryTypeConfig("SQL", "org.example.SqlQuery");
	private final EndpointConfig parent = new EndpointConfig("parent.local", 7000);
	private final EndpointConfig a = new EndpointConfig("a.local", 7001);
	private final EndpointConfig b = new EndpointConfig("b.local", 7002);

	@Test
	public void nodeConfigWithMethodsReturnChangedCopies() {
		// The copy is taken before any derivation, so the later comparison shows that the
		// with-calls left Default unchanged.
		final NodeConfig defaults = NodeConfig.copyOf(NodeConfig.Default);
		final NodeConfig named = NodeConfig.Default.withNodeName("node1").withCacheTTL(5L);
		assertEquals(defaults, NodeConfig.Default);
		assertNull(NodeConfig.Default.getNodeName());
		assertEquals("node1", named.getNodeName());
		assertEquals(Long.valueOf(5L), named.getCacheTTL());
		// Fields that no with-call touched keep their default values in the derived copy.
		assertEquals(NodeConfig.defaultCertificationTime, named.getCertificationTTL());
		assertEquals(Interval.FiveSeconds, named.getBroadcastTimeoutPeriod());

		final NodeConfig withSql = named.withQuery(sql);
		// "sql" finds the query named "SQL", so names match without regard to case, and a null
		// name answers false without throwing.
		assertTrue(withSql.hasQueryType("sql"));
		assertFalse(withSql.hasQueryType(null));
		assertFalse(named.hasQueryType("sql"));
		// Clearing the returned list does not change the config, so getQueries hands out a copy.
		withSql.getQueries().clear();
		assertEquals(Arrays.asList(sql), withSql.getQueries());
		final QueryTypeConfig proc = new QueryTypeConfig("proc", "org.example.ProcQuery");
		// withQueries replaces the whole list rather than appending to it.
		assertEquals(Arrays.asList(proc), withSql.withQueries(Arrays.asList(proc)).getQueries());
		assertEquals(withSql, NodeConfig.copyOf(withSql));
		assertNotEquals(withSql, named);

		// A null query list is empty, and with-methods still add to a copy of it.
		final NodeConfig built = new NodeConfig("node2", true, false, false, true, "Identity",
				1L, 2L, Interval.FiveSeconds, "ActionMap", null);
		assertEquals(Collections.emptyList(), built.getQueries());
		assertTrue(built.withQuery(sql).hasQueryType("SQL"));
	}

	@Test
	public void peerGroupConfigChildrenChangeOnlyInCopies() {
		// withChild appends even an endpoint that is already present, so a appears twice.
		final PeerGroupConfig group = new PeerGroupConfig("group").withParent(parent)
				.withChild(a).withChild(b).withChild(a);
		assertEquals(parent, group.getParent());
		assertEquals(Arrays.asList(a, b, a), group.getChildren());
		// Removal matches by equals, not identity, and drops only the first match: [a, b, a]
		// becomes [b, a].
		assertEquals(Arrays.asList(b, a), group.withoutChild(new EndpointConfig("a.local", 7001)).getChildren());
		// Removal by position: index 1 takes out b, leaving [a, a].
		assertEquals(Arrays.asList(a, a), group.withoutChildAt(1).getChildren());
		// When no child is equal, here because the port differs, the result is an equal config and
		// no exception is thrown.
		assertEquals(group, group.withoutChild(new EndpointConfig("a.local", 7003)));
		assertEquals(Arrays.asList(b), group.withChildren(Arrays.asList(b)).getChildren());
		// After all these derivations the original group still lists [a, b, a].
		assertEquals(Arrays.asList(a, b, a), group.getChildren());
		assertThrows(UnsupportedOperationException.class, () -> group.getChildren().add(b));
	}

	@Test
	public void configsRoundTripThroughXml() throws JAXBException {
		// A context built from the object factory reaches every config class that the loop
		// marshals.
		final JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		final NodeConfig node = NodeConfig.Default.withNodeName("node1").withQuery(sql)
				.withQuery(new QueryTypeConfig("proc", "org.example.ProcQuery"));
		final PeerGroupConfig group = new PeerGroupConfig("group", parent, Arrays.asList(a, b));
		// Each config is written to a string and read back, and equality requires every field,
		// including the lists, to survive.
		for (final Object config : new Object[] {node, group}) {
			final StringWriter xml = new StringWriter();
			context.createMarshaller().marshal(config, xml);
			assertEquals(config, context.createUnmarshaller().unmarshal(new StringReader(xml.toString())));
		}

		final ObjectFactory factory = new ObjectFactory();
		assertEquals(NodeConfig.Default, factory.createServicesConfig());
		// The factory returns a new object equal to Default, not the shared instance itself.
		assertNotSame(NodeConfig.Default, factory.createServicesConfig());
		assertEquals(new QueryTypeConfig(null, null), factory.createQueryTypeConfig());
		assertEquals(new PeerGroupConfig(), factory.createPeerGroupConfig());
		assertNotNull(factory.createKeyStoreConfig());
		assertNotNull(factory.createRoutingTableConfig());
	}

	@Test
	public void nullQueryTypesAndBadIndexesThrow() {
		// A factory-made query type has a null name, and matching against it throws, whereas a
		// null argument only gives false.
		final NodeConfig blank = NodeConfig.Default.withQuery(new ObjectFactory().createQueryTypeConfig());
		assertThrows(NullPointerException.class, () -> blank.hasQueryType("SQL"));
		// With a single child, index 1 is one past the end.
		assertThrows(IndexOutOfBoundsException.class, () -> new PeerGroupConfig("group", parent, Arrays.asList(a)).withoutChildAt(1));
	}
}
