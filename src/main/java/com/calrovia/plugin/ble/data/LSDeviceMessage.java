/*
 * Abstract base for device messages: it carries customer and product IDs, an operation command, a
 * message category and a flag for saving received data, all read and changed through plain getters
 * and setters with no checks. Subclasses pass their category to the constructor and can also read
 * the protected fields directly.
 */
package com.calrovia.plugin.ble.data;

/**
 * 类描述： 设备消息公共类
 */

public abstract class LSDeviceMessage {

    /**
     * 用户自定义客户ID; 默认0x01，请根据自己的客户信息填写
     */
    protected int customerId;

    /**
     * 用户产品ID；默认0x01, 请根据自己的 产品信息填写
     */
    protected int productId;

    /**
     * 操作命令
     */
    protected int opCmd;

    /**
     * 类型：设备消息类型;
     */
    protected LSAppCategory msgCategory;

    /**
     * 是否将接收的数据保存到文件, 默认不保存
     */
    protected boolean saveFile;

    /**
     * Nothing checks the category, so it may be null. Both IDs start at 1, while opCmd stays 0 and
     * saveFile stays false until a setter or subclass changes them.
     */
    public LSDeviceMessage(LSAppCategory msgCategory) {
        this.msgCategory = msgCategory;
        this.customerId = 1;
        this.productId = 1;
    }

    public int getCustomerId() {
        return customerId;
    }

    public LSAppCategory getMsgCategory() {
        return msgCategory;
    }

    public int getOpCmd() {
        return opCmd;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isSaveFile() {
        return saveFile;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setMsgCategory(LSAppCategory msgCategory) {
        this.msgCategory = msgCategory;
    }

    public void setOpCmd(int opCmd) {
        this.opCmd = opCmd;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSaveFile(boolean saveFile) {
        this.saveFile = saveFile;
    }

    @Override
    public String toString() {
        // Only the category is printed; the IDs, command and save flag are left out.
        return "LSDeviceMessage{" + "msgCategory=" + msgCategory + "}";
    }
}
