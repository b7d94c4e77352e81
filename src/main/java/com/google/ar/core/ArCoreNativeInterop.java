/*
 * Hands out the native handles of a Session or Frame: the session handle comes from a native call
 * on the session's wrapper handle, while the symbol table and frame handles are read straight from
 * fields.
 */
package com.google.ar.core;

public class ArCoreNativeInterop {
    private ArCoreNativeInterop() {
    }

    public static long getNativeHandle(Session session) {
        return session.nativeGetSessionNativeHandle(session.nativeWrapperHandle);
    }

    public static long getSymbolTable(Session session) {
        return session.nativeSymbolTableHandle;
    }

    public static long getNativeHandle(Frame frame) {
        return frame.nativeHandle;
    }
}
