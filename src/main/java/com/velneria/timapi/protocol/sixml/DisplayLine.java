/*
 * Maps a sixml:DisplayLine element: the text content is the value, plus an optional numeric
 * LineNum attribute.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class DisplayLine extends SixmlContainer {
	private String			m_value				= "";
	private Long 			m_LineNum			= null;

	public DisplayLine() {};

	public DisplayLine(DisplayLine src) {
		super(src);
		this.m_value	= src.m_value;
		this.m_LineNum	= src.m_LineNum;
	}

	public DisplayLine(XmlNode src) {
		this.m_value	= src.getTextContent();

		if (xmlHasAttribute(src, "LineNum")) {
			// An empty LineNum becomes 0 rather than null, so LineNum="" is written back as
			// LineNum="0". Non-numeric text makes Long.parseLong throw NumberFormatException.
			this.m_LineNum	= xmlGetAttribute(src, "LineNum").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(src, "LineNum"));
		}
	}

	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:DisplayLine");
		// The text is always set, while LineNum is written only when it is non-null.
		e.setTextContent(this.m_value);
		if (this.m_LineNum != null) {
			xmlSetAttribute(e, "LineNum", this.m_LineNum.toString());
		}
		return e;
	}

	public Long getLineNum() {
		return this.m_LineNum;
	}

	public String getValue() {
		return this.m_value;
	}

	public void setLineNum(Long _LineNum) {
		this.m_LineNum = _LineNum;
	}

	public void setValue(String _value) {
		this.m_value = _value;
	}
}
