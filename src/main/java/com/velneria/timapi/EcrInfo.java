package com.velneria.timapi;

import com.velneria.timapi.constants.EcrInfoType;
import com.velneria.timapi.internal.TimSavedState;

/**
 * This class contains data concerning terminal connections.
 */
public class EcrInfo {
    /**
     * ECR_APPLICATION stays unless setType or the saved-state constructor replaces it.
     */
    private EcrInfoType type = EcrInfoType.ECR_APPLICATION;  // < The info type.
    private String name;                                     // < The name of the API user, if the device class is an application.
    private String manufacturerName;                         // < The name of the device manufacturer, if the device class is device.
    private String version;                                  // < The version of the device or the application.
    private String serialNumber;                             // < The serial number of the device (Optional).
    private String architecture;                             // < The processor architecture of the device (Optional).
    private String integratorSolution;                       // < The name of the higher middleware or service (Optional).
    private String remoteIp;                                 // < The IP address of the device (Optional).
    private String configuration;                            // < The further communication configuration data (Optional).

    /**
     * Default constructor.
     */
    public EcrInfo() {
    }

    /**
     * Set type.
     *
     * @param type Which kind of instance this device has
     */
    public void setType(EcrInfoType type) {
        // The explicit check means the setter can never store a null type.
        if (type == null) {
            throw new NullPointerException("type");
        }
        this.type = type;
    }

    /**
     * Reads the same keys createSavedState writes. Renaming a key on one side only loses that
     * value on restore.
     */
    public EcrInfo(TimSavedState in) {
        this.type = in.getEnum("type", EcrInfoType.class);
        this.name = in.getString("name");
        this.manufacturerName = in.getString("manufacturerName");
        this.version = in.getString("version");
        this.serialNumber = in.getString("serialNumber");
        this.architecture = in.getString("architecture");
        this.integratorSolution = in.getString("integratorSolution");
        this.remoteIp = in.getString("remoteIp");
        this.configuration = in.getString("configuration");
    }

    public TimSavedState createSavedState() {
        // The state name "ecrInfo" identifies this block when it is nested in a larger saved
        // state.
        TimSavedState out = new TimSavedState("ecrInfo");
        out.addEnum("type", type);
        out.addString("name", name);
        out.addString("manufacturerName", manufacturerName);
        out.addString("version", version);
        out.addString("serialNumber", serialNumber);
        out.addString("architecture", architecture);
        out.addString("integratorSolution", integratorSolution);
        out.addString("remoteIp", remoteIp);
        out.addString("configuration", configuration);
        return out;
    }

    /**
     * Get the name of the architecture.
     *
     * @return Name of the architecture
     */
    public String getArchitecture() {
        return architecture;
    }

    /**
     * Get the connection configuration.
     *
     * @return Connection configuration
     */
    public String getConfiguration() {
        return configuration;
    }

    /**
     * Get the name of the integrator solution.
     *
     * @return Name of integrator solution
     */
    public String getIntegratorSolution() {
        return integratorSolution;
    }

    /**
     * Get the name of the manufacturer.
     *
     * @return Manufacturer name
     */
    public String getManufacturerName() {
        return manufacturerName;
    }

    /**
     * Get the name of the device.
     *
     * @return Name of the device
     */
    public String getName() {
        return name;
    }

    /**
     * Get the remote IP address.
     *
     * @return IP
     */
    public String getRemoteIp() {
        return remoteIp;
    }

    /**
     * Get the serial number of the device.
     *
     * @return Number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Get the type of the user info.
     *
     * @return User info type
     */
    public EcrInfoType getType() {
        return type;
    }

    /**
     * Get the version of the device.
     *
     * @return Version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Set the name of the architecture.
     *
     * @param value Name of the architecture
     */
    public void setArchitecture(String value) {
        architecture = value;
    }

    /**
     * Set the connection configuration.
     *
     * @param value Connection configuration
     */
    public void setConfiguration(String value) {
        configuration = value;
    }

    /**
     * Set the name of the integrator solution.
     *
     * @param value Name of integrator solution
     */
    public void setIntegratorSolution(String value) {
        integratorSolution = value;
    }

    /**
     * Set the manufacturer name.
     *
     * @param value Manufacturer name
     */
    public void setManufacturerName(String value) {
        manufacturerName = value;
    }

    /**
     * Set the device name.
     *
     * @param value Device name
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Set the remote IP address.
     *
     * @param value IP
     */
    public void setRemoteIp(String value) {
        remoteIp = value;
    }

    /**
     * Set the serial number of the device.
     *
     * @param value Number
     */
    public void setSerialNumber(String value) {
        serialNumber = value;
    }

    /**
     * Set the device version.
     *
     * @param value Version
     */
    public void setVersion(String value) {
        version = value;
    }
}
