/*
 * Mutable holder for one pairing request: a device MAC, a pair command, an untyped extra object
 * and the related device info, set through the constructors or setters and never validated. The
 * no-argument constructor leaves every field null.
 */
package com.calrovia.plugin.ble.data;

/**
 * 类描述： 设备配对信息
 */

public class LSDevicePairSetting {

    /**
     * 设备mac地址
     */
    private String deviceMac;

    /**
     * 配对命令
     */
    private LSPairCommand pairCmd;

    /**
     * Untyped payload: callers must know what it holds and cast it themselves; the log strings
     * print it through its own toString.
     */
    private Object obj;

    private LSDeviceInfo device;

    public LSDevicePairSetting() {
    }

    public LSDevicePairSetting(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public LSDeviceInfo getDevice() {
        return device;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public Object getObj() {
        return obj;
    }

    public LSPairCommand getPairCmd() {
        return pairCmd;
    }

    /**
     * Same text as toString but without the device info, giving a shorter line.
     */
    public String logString() {
        return "LSDevicePairSetting{" + "deviceMac='" + deviceMac + '\'' + ", pairCmd=" + pairCmd + ", obj=" + obj + '}';
    }

    public void setDevice(LSDeviceInfo device) {
        this.device = device;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setPairCmd(LSPairCommand pairCmd) {
        this.pairCmd = pairCmd;
    }

    @Override
    public String toString() {
        return "LSDevicePairSetting{" + "deviceMac='" + deviceMac + '\'' + ", pairCmd=" + pairCmd + ", obj=" + obj + ", device=" + device + '}';
    }
}
