/*
 * Wraps a single Device under the key device in a customer JsonNode. The copy constructor
 * deep-copies the Device when one is present. The JsonNode constructor builds a Device from the
 * device child on each call, with no jsonHasChild check.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class Customer extends OgoneContainer
{
    private Device m_Device = null;

    /**
     * Constructs an instance of this class.
     */
    public Customer()
    {
    }

    public Customer(Customer instance)
    {
        super(instance);
        m_Device = (instance.m_Device != null) ? new Device(instance.m_Device) : null;
    }

    public Customer(JsonNode json)
    {
        m_Device = new Device(jsonGetChild(json, "device"));
    }


    // Method Implementations //

    @Override
    public JsonNode toJsonNode()
    {
        JsonNode json = new JsonNode("customer");
        jsonAddChild(json, "device", m_Device);
        return json;
    }


    // Getters & Setters //

    public Device getDevice()
    {
        return m_Device;
    }

    /**
     * Stores the reference as given, so later changes to the Device show through this Customer.
     */
    public void setDevice(Device device)
    {
        m_Device = device;
    }

}
