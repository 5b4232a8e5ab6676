// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data;

import java.util.List;

/** A tracker as found by a search or stored for sync. */
public class LSDeviceInfo {
    private String macAddress;
    private String deviceType;
    private String password;
    private String broadcastID;
    private String deviceName;
    private String deviceId;
    private String deviceSn;
    private String modelNumber;
    private String softwareVersion;
    private String hardwareVersion;
    private String firmwareVersion;
    private String manufactureName;
    private String systemId;
    private int deviceUserNumber;
    private int pairStatus;
    private int maxUserQuantity;
    private String protocolType;
    private int rssi;
    private List<String> serviceUuid;
    private int registerStatus;
    private String companyID;
    private String manufactureId;
    private boolean supportedBinding;
    private boolean clearUserRecords;
    private String deviceUnit;
    private long discoveryTime;
    private String manufactureData;
    private int battery;
    private int heartRate;
    private boolean delayDisconnect;
    private int pairMode;
    private byte[] scanRecord;
    private int connectInterval;

    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getBroadcastID() { return broadcastID; }
    public void setBroadcastID(String broadcastID) { this.broadcastID = broadcastID; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getDeviceSn() { return deviceSn; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getModelNumber() { return modelNumber; }
    public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }
    public String getSoftwareVersion() { return softwareVersion; }
    public void setSoftwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; }
    public String getHardwareVersion() { return hardwareVersion; }
    public void setHardwareVersion(String hardwareVersion) { this.hardwareVersion = hardwareVersion; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
    public String getManufactureName() { return manufactureName; }
    public void setManufactureName(String manufactureName) { this.manufactureName = manufactureName; }
    public String getSystemId() { return systemId; }
    public void setSystemId(String systemId) { this.systemId = systemId; }
    public int getDeviceUserNumber() { return deviceUserNumber; }
    public void setDeviceUserNumber(int deviceUserNumber) { this.deviceUserNumber = deviceUserNumber; }
    public void setPairStatus(int pairStatus) { this.pairStatus = pairStatus; }
    public int getMaxUserQuantity() { return maxUserQuantity; }
    public void setMaxUserQuantity(int maxUserQuantity) { this.maxUserQuantity = maxUserQuantity; }
    public String getProtocolType() { return protocolType; }
    public void setProtocolType(String protocolType) { this.protocolType = protocolType; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public List<String> getServiceUuid() { return serviceUuid; }
    public void setServiceUuid(List<String> serviceUuid) { this.serviceUuid = serviceUuid; }
    public int getRegisterStatus() { return registerStatus; }
    public void setRegisterStatus(int registerStatus) { this.registerStatus = registerStatus; }
    public void setCompanyID(String companyID) { this.companyID = companyID; }
    public void setManufactureId(String manufactureId) { this.manufactureId = manufactureId; }
    public void setSupportedBinding(boolean supportedBinding) { this.supportedBinding = supportedBinding; }
    public void setClearUserRecords(boolean clearUserRecords) { this.clearUserRecords = clearUserRecords; }
    public void setDeviceUnit(String deviceUnit) { this.deviceUnit = deviceUnit; }
    public void setDiscoveryTime(long discoveryTime) { this.discoveryTime = discoveryTime; }
    public String getManufactureData() { return manufactureData; }
    public void setManufactureData(String manufactureData) { this.manufactureData = manufactureData; }
    public int getBattery() { return battery; }
    public void setBattery(int battery) { this.battery = battery; }
    public int getHeartRate() { return heartRate; }
    public void setHeartRate(int heartRate) { this.heartRate = heartRate; }
    public boolean isDelayDisconnect() { return delayDisconnect; }
    public void setDelayDisconnect(boolean delayDisconnect) { this.delayDisconnect = delayDisconnect; }
    public int getPairMode() { return pairMode; }
    public void setPairMode(int pairMode) { this.pairMode = pairMode; }
    public void setScanRecord(byte[] scanRecord) { this.scanRecord = scanRecord; }
    public void setConnectInterval(int connectInterval) { this.connectInterval = connectInterval; }
}
