package com.ralroren.auratrack.calrovia;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.calrovia.plugin.ble.LSBluetoothManager;
import com.calrovia.plugin.ble.StandInTracker;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.mockito.MockedStatic;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays React Native's part on the JVM, where its JS engine and native maps can't run: a
 * ReactApplicationContext over the Robolectric application whose event emitter records events,
 * Arguments mapped to the Java-only maps, and promises that record how they were settled.
 * Bluetooth is switched on and the SDK stand-in starts fresh. Close it after use.
 */
public class ReactHost implements AutoCloseable {
    public final List<Object[]> events = new ArrayList<>();
    public final CalroViaModule module;
    private final MockedStatic<Arguments> arguments = mockStatic(Arguments.class);

    public ReactHost() {
        LSBluetoothManager.reset();
        bluetooth(true);
        arguments.when(Arguments::createMap).thenAnswer(call -> new JavaOnlyMap());
        arguments.when(Arguments::createArray).thenAnswer(call -> new JavaOnlyArray());
        arguments.when(() -> Arguments.fromList(any())).thenAnswer(call -> JavaOnlyArray.from(call.getArgument(0)));
        ReactApplicationContext context = mock(ReactApplicationContext.class, withSettings()
                .useConstructor(RuntimeEnvironment.getApplication()).defaultAnswer(CALLS_REAL_METHODS));
        RCTDeviceEventEmitter emitter = (name, data) -> events.add(new Object[] {name, data});
        doReturn(emitter).when(context).getJSModule(RCTDeviceEventEmitter.class);
        module = (CalroViaModule) new CalroViaPackage().createNativeModules(context).get(0);
    }

    public void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    /** A bound tracker in range, stored and connected through init, addDevice and startSync. */
    public StandInTracker connectedTracker(String mac) {
        StandInTracker tracker = new StandInTracker(mac, "Band");
        tracker.bound = true;
        module.init(new Call().promise);
        module.addDevice(JavaOnlyMap.of("type", "ActivityTracker", "mac", mac), new Call().promise);
        module.startSync(new Call().promise);
        return tracker;
    }

    /** The data of each event with this name, in order. */
    public List<Object> events(String name) {
        List<Object> found = new ArrayList<>();
        for (Object[] event : events) {
            if (event[0].equals(name)) found.add(event[1]);
        }
        return found;
    }

    /** A promise as the bridge hands one in; only the first settling counts, as in React Native. */
    public static class Call {
        public boolean settled;
        public Object value;
        /** "code: message" when rejected. */
        public String rejected;
        public final Promise promise = mock(Promise.class, invocation -> {
            String method = invocation.getMethod().getName();
            if (!settled && (method.equals("resolve") || method.equals("reject"))) {
                settled = true;
                if (method.equals("resolve")) {
                    value = invocation.getArgument(0);
                } else {
                    rejected = invocation.getArgument(0) + ": " + invocation.getArgument(1);
                }
            }
            return null;
        });
    }

    @Override
    public void close() {
        arguments.close();
    }
}
