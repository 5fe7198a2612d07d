/*
 * Holds an ordered list of answer strings and maps it to a sixml:PositiveAnswerList element, where
 * each string is the body of one sixml:PositiveAnswer child.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PositiveAnswerList extends SixmlContainer
{
    private final List<String> m_PositiveAnswer = new ArrayList<String>();

    public PositiveAnswerList()
    {
    }

    public PositiveAnswerList(PositiveAnswerList obj)
    {
        super(obj);
        Iterator<String> iteratorPositiveAnswer = obj.m_PositiveAnswer.iterator();
        while (iteratorPositiveAnswer.hasNext())
        {
            String objelemPositiveAnswer = iteratorPositiveAnswer.next();
            // Strings are immutable, so adding the same references still gives an independent
            // list.
            this.m_PositiveAnswer.add(objelemPositiveAnswer);
        }
    }

    public PositiveAnswerList(XmlNode node)
    {
        Iterator<XmlNode> it = xmlGetChildren(node, "sixml:PositiveAnswer").iterator();
        while (it.hasNext())
        {
            // Only the body text of each child is kept; this constructor reads no attributes from
            // the children.
            this.m_PositiveAnswer.add(it.next().getTextContent());
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PositiveAnswerList");

        Iterator<String> it = this.m_PositiveAnswer.iterator();
        while (it.hasNext())
        {
            // Hands the raw string to xmlAddChild, where the container lists pass child objects.
            xmlAddChild(node, "sixml:PositiveAnswer", it.next());
        }

        return node;
    }

    /**
     * Returns the live list, so changes made through it show up in the next toXmlNode.
     */
    public List<String> getPositiveAnswer()
    {
        return this.m_PositiveAnswer;
    }
}
