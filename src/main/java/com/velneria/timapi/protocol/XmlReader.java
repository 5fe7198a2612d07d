package com.velneria.timapi.protocol;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.zip.DataFormatException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This decodes xml into {@link XmlNode}s. The {@link #readXml(InputStream)} method should be called to read the documents.
 * Because this class uses an SAX parser to read the XML no document may be read concurrently.
 */
public class XmlReader implements ContentHandler {
	
	final Charset m_charset = Charset.forName("UTF-8");
	private Locator m_locator = null;
	private XmlNode m_rootNode = null;

	private Deque<XmlNode> m_nodeStack = null;  // Indicates that a message is being read if not null
	
	/**
	 * Not reentrant. A call made while this instance is still parsing throws, and the stack is
	 * cleared by endDocument or on failure.
	 */
	public XmlNode readXml(final InputStream inputStream) throws DataFormatException {
		if (m_nodeStack != null) throw new IllegalStateException("Reading is in progress");
		
		try {
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes getLocalName available for attributes. Element names still
			// come from qName and keep their prefix.
			spf.setNamespaceAware(true);
			final SAXParser saxParser = spf.newSAXParser();
			final XMLReader xmlReader = saxParser.getXMLReader();

			// Do not resolve external entities
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			xmlReader.setContentHandler(this);
			xmlReader.parse(new InputSource(inputStream));
			
		} catch (SAXException | ParserConfigurationException | IOException e) {
			// The locator is captured before the fields are cleared so the message can still
			// report the failing position.
			Locator locator = m_locator;
			e.printStackTrace();
			m_nodeStack = null;
			m_locator = null;
			// The locator is null when parsing failed before the document started, for example
			// during parser setup.
			if (locator == null) throw new DataFormatException("Failed parsing XML");
			throw new DataFormatException("Failed parsing XML at " + locator.getLineNumber() + ":" + locator.getColumnNumber());
		}
		
		// The root is released so this reader keeps no reference to the returned tree.
		XmlNode result = m_rootNode;
		m_rootNode = null;
		return result;
	}
	
	public XmlNode readXml(final String xmlDoc) throws DataFormatException {
		ByteArrayInputStream inputStream = new ByteArrayInputStream(xmlDoc.getBytes(m_charset));
		return readXml(inputStream);
	}
	
	@Override
	public void characters(final char[] ch, final int start, final int length)
			throws SAXException {
		// The parser may deliver one text run in several chunks, so text is appended rather than
		// replaced.
		final XmlNode node = m_nodeStack.peek();

		// If there are child elements then characters are just layout and do not count as data
		if (!node.getChildren().isEmpty()) return;
		
		node.setTextContent(node.getTextContent() + new String(ch, start, length));
	}

	@Override
	public void endDocument() throws SAXException {
		m_nodeStack = null;
		m_locator = null;
	}

	@Override
	public void endElement(final String uri, final String localName, final String qName)
			throws SAXException {
		m_nodeStack.pop();
	}

	/**
	 * Reference to Locator so we can get the position of an error
	 */
	@Override
	public void setDocumentLocator(final Locator locator) {
		m_locator = locator;
	}

	@Override
	public void startDocument() throws SAXException {
		m_nodeStack = new ArrayDeque<XmlNode>();
		m_rootNode = null;
	}

	@Override
	public void startElement(final String uri, final String localName, final String qName,
			final Attributes atts) throws SAXException {
		final XmlNode node = new XmlNode(qName);
		
		// Attributes are keyed by local name, so a later attribute with the same local name
		// replaces an earlier one.
		for (int n = 0, m = atts.getLength(); n < m; ++n) {
			node.getAttributes().put(atts.getLocalName(n), atts.getValue(n));
		}

		// Only the first element becomes the root; every later element is attached to its parent.
		if (m_rootNode == null) {
			m_rootNode = node;
		}
		
		if (!m_nodeStack.isEmpty()) {
			final XmlNode parent = m_nodeStack.peek();

			// Set the parent children
			parent.getChildren().add(node);
			
			// If the parent has children then it cannot have text content as well (for us)
			parent.setTextContent("");
		}
		
		// Pushed after attaching so that characters and nested startElement calls treat this node
		// as the current element.
		m_nodeStack.push(node);
	}
	

	@Override
	public void endPrefixMapping(String prefix) throws SAXException { }

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException { }

	@Override
	public void processingInstruction(String target, String data)
			throws SAXException { }

	@Override
	public void skippedEntity(String name) throws SAXException { }

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException { }

}
