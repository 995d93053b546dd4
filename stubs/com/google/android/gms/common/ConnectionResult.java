/*
 * Declaration for unreachable code (ViewDialogHolder.onConnectionFailed): the play-services result
 * type, which no registry serves as source. Nothing in the app creates one.
 */
package com.google.android.gms.common;

public class ConnectionResult {}
