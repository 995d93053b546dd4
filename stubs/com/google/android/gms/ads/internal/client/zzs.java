/*
 * Declaration for unreachable code (ViewDialogHolder.deliver): a play-services-ads internal type
 * under its shipped name. Nothing in the app creates one.
 */
package com.google.android.gms.ads.internal.client;

public class zzs {}
