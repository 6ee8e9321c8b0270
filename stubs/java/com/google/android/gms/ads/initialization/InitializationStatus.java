/*
 * Stand-in for the ad service's SDK (not Google's code): the status handed to an initialisation
 * listener; it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
