// Stand-in for the AdMob adapter class, which only names the network of extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter
{
}
