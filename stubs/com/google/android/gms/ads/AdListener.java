/*
 * Stand-in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener): the
 * stand-in AdView loads nothing, so no callback ever fires.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
}
