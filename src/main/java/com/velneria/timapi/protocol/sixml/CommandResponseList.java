/*
 * Wraps an ordered list of CommandResponse entries as the children of a sixml:CommandResponseList
 * element, reading them from and writing them to XmlNode in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class CommandResponseList extends SixmlContainer {

    public CommandResponseList() {
    }

    public CommandResponseList(CommandResponseList other) {
        super(other);

        // Each non-null response is copied through its copy constructor and null entries stay
        // null, so the two lists hold separate objects.
        for (CommandResponse ch : other.m_CommandResponse) {
            this.m_CommandResponse.add(ch != null ? new CommandResponse(ch) : null);
        }
    }

    public CommandResponseList(XmlNode xmlNode) {
        // Only sixml:CommandResponse children are read; an element without any gives an empty
        // list.
        for(XmlNode node : xmlGetChildren(xmlNode, "sixml:CommandResponse")) {
            m_CommandResponse.add(new CommandResponse(node));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:CommandResponseList");

        for(CommandResponse ch : this.m_CommandResponse) {
            xmlAddChild(xmlNode, "sixml:CommandResponse", ch);
        }

        return xmlNode;
    }

    /**
     * Returns the live list, not a copy; because the field is final it is never null or replaced.
     */
    public List<CommandResponse> getCommandResponse() {
        return m_CommandResponse;
    }

    private final List<CommandResponse> m_CommandResponse = new ArrayList<>();

}
