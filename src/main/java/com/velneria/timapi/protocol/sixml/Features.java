/*
 * Wraps a list of Feature entries as a sixml:Features node. Parsing reads each sixml:Feature
 * child, and output writes one child per entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for Feature elements
 */
public class Features extends SixmlContainer
{
	private final List<Feature> m_Feature = new ArrayList<Feature>();

	public Features()
	{
	}

	public Features(Features other)
	{
		super(other);
		for (Feature element : other.m_Feature) {
			// Each entry is copied with the Feature copy constructor and null entries stay null,
			// so changes to one list don't reach the other.
			m_Feature.add( (element != null) ? new Feature(element) : null);
		}
	}

	public Features(XmlNode node)
	{
		for (XmlNode child : xmlGetChildren( node, "sixml:Feature" )) {
			m_Feature.add( new Feature(child) );
		}
	}

	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Features");
		for (Feature element : m_Feature ) {
			xmlAddChild( node, "sixml:Feature", element);
		}

		return node;
	}

	public List<Feature> getFeature()
	{
		return m_Feature;
	}

}
