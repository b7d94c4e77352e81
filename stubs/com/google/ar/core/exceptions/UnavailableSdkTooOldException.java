// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core.exceptions;

public class UnavailableSdkTooOldException extends UnavailableException {
}
