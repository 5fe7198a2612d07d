/*
 * Groups receipt texts and receipt item blocks and maps them to a sixml:PrintData element holding
 * sixml:Receipt and sixml:ReceiptItems children. Each child is parsed through its own node
 * constructor, copied through its own copy constructor and written through xmlAddChild. The two
 * kinds are kept in separate lists throughout.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrintData extends SixmlContainer
{
    private final List<Receipt> m_Receipt = new ArrayList<Receipt>();
    private final List<ReceiptItems> m_ReceiptItems = new ArrayList<ReceiptItems>();

    public PrintData()
    {
    }

    public PrintData(PrintData obj)
    {
        super(obj);
        // Both lists are cloned entry by entry, so the copy shares no Receipt or ReceiptItems
        // objects. Null entries remain null.
        Iterator<Receipt> iteratorReceipt = obj.m_Receipt.iterator();
        while (iteratorReceipt.hasNext())
        {
            Receipt objelemReceipt = iteratorReceipt.next();
            this.m_Receipt.add(objelemReceipt != null ? new Receipt(objelemReceipt) : null);
        }

        Iterator<ReceiptItems> iteratorReceiptItems = obj.m_ReceiptItems.iterator();
        while (iteratorReceiptItems.hasNext())
        {
            ReceiptItems objelemReceiptItems = iteratorReceiptItems.next();
            this.m_ReceiptItems.add(objelemReceiptItems != null ? new ReceiptItems(objelemReceiptItems) : null);
        }
    }

    public PrintData(XmlNode node)
    {
        // Children are gathered by name, so receipts and item blocks that alternate in the input
        // land in two separate lists.
        Iterator<XmlNode> it = xmlGetChildren(node, "sixml:Receipt").iterator();
        while (it.hasNext())
        {
            this.m_Receipt.add(new Receipt(it.next()));
        }

        it = xmlGetChildren(node, "sixml:ReceiptItems").iterator();
        while (it.hasNext())
        {
            this.m_ReceiptItems.add(new ReceiptItems(it.next()));
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PrintData");

        // All receipts are written before all item blocks, so an input where they alternated comes
        // back grouped. For example, Receipt, ReceiptItems, Receipt is written as Receipt,
        // Receipt, ReceiptItems.
        Iterator<Receipt> it = this.m_Receipt.iterator();
        while (it.hasNext())
        {
            xmlAddChild(node, "sixml:Receipt", it.next());
        }

        Iterator<ReceiptItems> it2 = this.m_ReceiptItems.iterator();
        while (it2.hasNext())
        {
            xmlAddChild(node, "sixml:ReceiptItems", it2.next());
        }

        return node;
    }

    /**
     * Both getters return the live lists, so edits made through them change the next toXmlNode
     * output.
     */
    public List<Receipt> getReceipt()
    {
        return this.m_Receipt;
    }

    public List<ReceiptItems> getReceiptItems()
    {
        return this.m_ReceiptItems;
    }
}
