/*
 * Wraps an ordered list of CommandRequest entries as the children of a sixml:CommandRequestList
 * element, reading them from and writing them to XmlNode in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class CommandRequestList extends SixmlContainer {
    public CommandRequestList() {}

    public CommandRequestList(CommandRequestList other) {
        super(other);

        // Each non-null request is copied in depth, nested containers included, and null entries
        // stay null, so the new list shares no request objects with the source.
        for (CommandRequest ch : other.m_CommandRequest) {
            this.m_CommandRequest.add(ch != null ? new CommandRequest(ch) : null);
        }
    }

    public CommandRequestList(XmlNode xmlNode) {
        // Only sixml:CommandRequest children are read, in the order xmlGetChildren returns them;
        // other children are ignored.
        for(XmlNode node : xmlGetChildren(xmlNode, "sixml:CommandRequest")) {
            m_CommandRequest.add(new CommandRequest(node));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:CommandRequestList");

        for(CommandRequest ch : this.m_CommandRequest) {
            xmlAddChild(xmlNode, "sixml:CommandRequest", ch);
        }

        return xmlNode;
    }

    /**
     * Returns the live, never-null list; callers change the contents through it.
     */
    public List<CommandRequest> getCommandRequest() {
        return m_CommandRequest;
    }

    private final List<CommandRequest> m_CommandRequest = new ArrayList<>();

}
