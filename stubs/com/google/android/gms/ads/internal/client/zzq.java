/*
 * Declaration for unreachable code (ResultLoader kind 1): a play-services-ads internal type under
 * its shipped name, with the one member the code calls, l().
 */
package com.google.android.gms.ads.internal.client;

public class zzq {
    public static zzq l() {
        return null;
    }
}
