/*
 * Adapts the Bluetooth library's setting callback to a React Native promise, resolving with the
 * device MAC on success and rejecting with code PUSH_FAIL on failure.
 */
package com.ralroren.auratrack.calrovia;

import com.facebook.react.bridge.Promise;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.data.LSErrorCode;

public class BridgePushListener extends OnSettingListener {
    private final ReactEventEmitter emitter;
    private final Promise promise;

    public BridgePushListener(ReactEventEmitter emitter, Promise promise) {
        this.emitter = emitter;
        this.promise = promise;
    }

    @Override
    public void onSuccess(String mac) {
        promise.resolve(mac);
    }

    @Override
    public void onFailure(int errorCode) {
        // The numeric code is turned into the library's error enum, and its string form becomes
        // the rejection message.
        promise.reject("PUSH_FAIL", LSErrorCode.toErrorCode(errorCode).toString());
    }

    @Override
    public void onProgressUpdate(String mac, int progress) {

    }
}
