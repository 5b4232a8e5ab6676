// Stand-in for the CalroVia SDK, which no registry serves: only what the bridge calls.
package com.calrovia.plugin.ble.data.tracker;

public class ATStepItem {
    private final long utc;
    private final int step;
    private final int distance;
    private final double calories;
    private final int restingHeartRate;

    public ATStepItem(long utc, int step, int distance, double calories, int restingHeartRate) {
        this.utc = utc;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.restingHeartRate = restingHeartRate;
    }

    public long getUtc() { return utc; }
    public int getStep() { return step; }
    public int getDistance() { return distance; }
    public double getCalories() { return calories; }
    public int getRestingHeartRate() { return restingHeartRate; }
}
