/*
 * Lets the listeners send named events to JavaScript without depending on CalroViaModule.
 */
package com.ralroren.auratrack.calrovia;

public interface ReactEventEmitter {
    void emit(String name, Object data);
}
