// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.LSUserGender;
import com.calrovia.plugin.ble.data.tracker.config.ATConfigItem;

public class ATUserInfo extends ATConfigItem {
    private final float weight;
    private final float height;
    private final int age;
    private final LSUserGender userGender;

    public ATUserInfo(float weight, float height, int age, LSUserGender userGender) {
        this.weight = weight;
        this.height = height;
        this.age = age;
        this.userGender = userGender;
    }

    public float getWeight() { return weight; }
    public float getHeight() { return height; }
    public int getAge() { return age; }
    public LSUserGender getUserGender() { return userGender; }
}
