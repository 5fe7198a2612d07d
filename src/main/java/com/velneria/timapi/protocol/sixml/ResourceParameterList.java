package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SIXML type 'ResourceParameterList'.
 */
public class ResourceParameterList extends SixmlContainer
{
	/**
	 * The list is final and created here, so it is never null. An empty list produces an element
	 * with no children.
	 */
	private final List<ResourceParameter> m_ResourceParameter = new ArrayList<ResourceParameter>();
	
	/**
	 * Creates an instance with default values.
	 */
	public ResourceParameterList()
	{
	}
	
	/**
	 * Creates a copy of the given source.
	 *
	 * @param source The object to copy. Must not be null.
	 */
	public ResourceParameterList(ResourceParameterList source)
	{
		super(source);
		for (ResourceParameter i : source.m_ResourceParameter) {
			// Null entries stay null in the copy, which keeps indexes aligned with the source.
			m_ResourceParameter.add((i != null) ?
					new ResourceParameter(i) : null);
		}
	}
	
	/**
	 * Creates an instance with the given XML node. Values which are missing in
	 * the XML node will be taken from the default values.
	 *
	 * @param node The XML node with the source values.
	 */
	public ResourceParameterList(XmlNode node)
	{
		// Entries keep the order of their child elements, and toXmlNode writes them back in list
		// order.
		for (XmlNode i : xmlGetChildren(node, "sixml:ResourceParameter")) {
			m_ResourceParameter.add(new ResourceParameter(i));
		}
	}
	
	/**
	 * Generates the corresponding XML node for the object.
	 *
	 * @return The corresponding XML node.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:ResourceParameterList");
		for (ResourceParameter i : m_ResourceParameter) {
			xmlAddChild(node, "sixml:ResourceParameter", i);
		}
		return node;
	}
	
	/**
	 * @return The field value. Never null.
	 */
	public List<ResourceParameter> getResourceParameter()
	{
		// Returns the live list, so callers add or remove parameters through it.
		return m_ResourceParameter;
	}
	
}
