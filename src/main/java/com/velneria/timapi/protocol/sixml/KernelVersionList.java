/*
 * Collects each sixml:KernelVersion child of a sixml:KernelVersionList node into a list and writes
 * them back in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class KernelVersionList extends SixmlContainer {
	/**
	 * Final and never replaced; callers edit the contents through getKernelVersion, which returns
	 * this same list.
	 */
	final private List<KernelVersion> m_KernelVersion  = new ArrayList<KernelVersion>();
	public KernelVersionList(){
	}
	/**
	 * Null entries are kept as null, so the copy has the same size and positions.
	 */
	public KernelVersionList(KernelVersionList other){
		super(other);
		for (KernelVersion val : other.m_KernelVersion) {
			m_KernelVersion.add((val!= null) ? new KernelVersion(val) : null);
		}
	}
	public KernelVersionList(XmlNode xmlNode){
		for(XmlNode childNode : xmlGetChildren(xmlNode,"sixml:KernelVersion"))
		m_KernelVersion.add(new KernelVersion(childNode));
	}
	@Override
	public XmlNode toXmlNode(){
		XmlNode result = new XmlNode("sixml:KernelVersionList"); ;
		for (KernelVersion val : m_KernelVersion) {
			xmlAddChild(result,"sixml:KernelVersion", val);
		}
		return result;
	}
	public List<KernelVersion> getKernelVersion( ) {
		return m_KernelVersion;
	}
}
