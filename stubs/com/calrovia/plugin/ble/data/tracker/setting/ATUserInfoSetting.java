// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.LSUserGender;

public class ATUserInfoSetting extends LSDeviceSyncSetting {
    private int age;
    private LSUserGender userGender;
    private float weight;
    private float height;
    private ATEncourageType targetState;
    private int targetValue;
    private String productModel;

    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public LSUserGender getUserGender() { return userGender; }
    public void setUserGender(LSUserGender userGender) { this.userGender = userGender; }
    public float getWeight() { return weight; }
    public void setWeight(float weight) { this.weight = weight; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public void setTargetState(ATEncourageType targetState) { this.targetState = targetState; }
    public void setTargetValue(int targetValue) { this.targetValue = targetValue; }
    public void setProductModel(String productModel) { this.productModel = productModel; }
}
