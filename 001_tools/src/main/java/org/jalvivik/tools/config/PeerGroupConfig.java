/*
 * Describes a peer group by its name, an optional parent EndpointConfig and an ordered list of
 * child EndpointConfig entries, mapped by JAXB to an element in its own namespace. Each instance
 * gets its children list from the field initializer, and the constructor fills it in. Every
 * with-method returns a new instance rather than altering the receiver. The shorter constructors
 * all pass their arguments to the three-argument one, with null for anything they omit.
 */
package org.jalvivik.tools.config;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.jalvivik.tools.Util;

/**
 * The configuration for a PeerGroup: a group name, an optional parent endpoint
 * and a list of child endpoints.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeerGroupConfig", namespace = "http://jalvivik.org/xml/res")
@XmlRootElement(name = "PeerGroupConfig", namespace = "http://jalvivik.org/xml/res")
public final class PeerGroupConfig {
  @XmlElement(name = "groupName", required = true)
  private final String groupName;
  @XmlElement(name = "parent", required = false)
  private final EndpointConfig parent;
  /**
   * Assigned before the constructor body runs, so it is never null. Each child is written as a
   * separate child element with no wrapper.
   */
  @XmlElement(name = "child", required = false)
  private final List<EndpointConfig> children = Util.makeArrayList();

  /**
   * Leaves groupName and parent null and children empty. ObjectFactory calls this constructor.
   */
  public PeerGroupConfig() {
    this(null, null, null);
  }

  public PeerGroupConfig(final String groupName) {
    this(groupName, null, null);
  }

  protected PeerGroupConfig(final String groupName, final EndpointConfig parent) {
    this(groupName, parent, null);
  }

  public PeerGroupConfig(final String groupName,
                         final EndpointConfig parent,
                         final Collection<EndpointConfig> children) {
    this.groupName = groupName;
    this.parent = parent;
    // Copies the given entries into this instance's list. A null collection means no children.
    if (children != null) this.children.addAll(children);
  }

  public final static PeerGroupConfig copyOf(final PeerGroupConfig other) {
    if (other == null) return null;
    return new PeerGroupConfig(other.groupName, other.parent, other.children);
  }

  public String getGroupName() {
    return groupName;
  }

  /**
   * Returns a read-only view: add or remove on it throws UnsupportedOperationException, so changes
   * go through the with-methods instead.
   */
  public List<EndpointConfig> getChildren() {
    return Collections.unmodifiableList(children);
  }

  public PeerGroupConfig withChildren(final Collection<EndpointConfig> newChildren) {
    return new PeerGroupConfig(groupName, parent, newChildren);
  }

  public PeerGroupConfig withGroupName(final String newGroupName) {
    return new PeerGroupConfig(newGroupName, parent, children);
  }

  /**
   * Adds to the list of the copy made by copyOf, appending the child at the end.
   */
  public PeerGroupConfig withChild(final EndpointConfig child) {
    final PeerGroupConfig result = PeerGroupConfig.copyOf(this);
    result.children.add(child);
    return result;
  }

  /**
   * Uses List.remove(int), so an index outside 0 to size minus 1 throws IndexOutOfBoundsException.
   * For children [a, b, c], index 1 leaves [a, c].
   */
  public PeerGroupConfig withoutChildAt(final int index) {
    final PeerGroupConfig result = PeerGroupConfig.copyOf(this);
    result.children.remove(index);
    return result;
  }

  /**
   * Uses List.remove(Object), so only the first child equal to the argument is removed, and an
   * absent child leaves the copy's children as they were.
   */
  public PeerGroupConfig withoutChild(final EndpointConfig child) {
    final PeerGroupConfig result = PeerGroupConfig.copyOf(this);
    result.children.remove(child);
    return result;
  }

  public EndpointConfig getParent() {
    return parent;
  }

  public PeerGroupConfig withParent(final EndpointConfig newParent) {
    return new PeerGroupConfig(groupName, newParent, children);
  }
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (children == null ? 0 : children.hashCode());
    result = prime * result + (groupName == null ? 0 : groupName.hashCode());
    result = prime * result + (parent == null ? 0 : parent.hashCode());
    return result;
  }

  /**
   * Child order matters, because the lists are compared with List.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    final PeerGroupConfig other = (PeerGroupConfig) obj;
    if (children == null) {
      if (other.children != null) return false;
    } else if (!children.equals(other.children)) return false;
    if (groupName == null) {
      if (other.groupName != null) return false;
    } else if (!groupName.equals(other.groupName)) return false;
    if (parent == null) {
      if (other.parent != null) return false;
    } else if (!parent.equals(other.parent)) return false;
    return true;
  }

  @Override
  public String toString() {
    return "PeerGroupConfig [groupName=" + groupName + ", parent=" + parent + ", children=" + children
        + "]";
  }
}
