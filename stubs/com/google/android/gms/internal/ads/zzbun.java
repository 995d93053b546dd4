/*
 * Declaration for unreachable code (ViewDialogHolder.getAdResponse): a play-services-ads internal
 * request type under its shipped name. Nothing in the app creates one.
 */
package com.google.android.gms.internal.ads;

public class zzbun {
    public Object z;
}
