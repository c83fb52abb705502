// Stand-in for com.stripe.stripeterminal.model.external.Reader of the Stripe Terminal Android SDK
// 1.x (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.model.external;

/**
 * A card reader found by discovery. Two Reader objects are equal when they describe the same
 * device (type, serial number, simulated or not); battery level and software version are its
 * current state and do not count.
 */
public class Reader {
    private final DeviceType deviceType;
    private final String serialNumber;
    private final boolean simulated;
    private final Float batteryLevel;
    private final String softwareVersion;

    public Reader(DeviceType deviceType, String serialNumber, boolean simulated, Float batteryLevel,
            String softwareVersion) {
        this.deviceType = deviceType;
        this.serialNumber = serialNumber;
        this.simulated = simulated;
        this.batteryLevel = batteryLevel;
        this.softwareVersion = softwareVersion;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    /** Null when the reader did not report one. */
    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isSimulated() {
        return simulated;
    }

    /** The charge as a fraction from 0 to 1, or null when unknown. */
    public Float getBatteryLevel() {
        return batteryLevel;
    }

    /** Null when unknown. */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Reader)) {
            return false;
        }
        Reader other = (Reader) o;
        return deviceType == other.deviceType
                && simulated == other.simulated
                && (serialNumber == null ? other.serialNumber == null : serialNumber.equals(other.serialNumber));
    }

    @Override
    public int hashCode() {
        int result = deviceType.hashCode();
        result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
        result = 31 * result + (simulated ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Reader{" + deviceType + ", serialNumber=" + serialNumber + ", simulated=" + simulated
                + ", batteryLevel=" + batteryLevel + ", softwareVersion=" + softwareVersion + "}";
    }
}
