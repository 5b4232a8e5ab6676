/*
 * Hands React Native one native module, a CalroViaModule built on the given context, and no view
 * managers.
 */
package com.ralroren.auratrack.calrovia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * React Native asks this package, listed by the app, for its native modules.
 */
public class CalroViaPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext context) {
    // Each call builds a new module on the context it is given.
    return Collections.singletonList(new CalroViaModule(context));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext context) {
    return Collections.emptyList();
  }
}
