// Stand-in for AppLovin MAX's Unity plugin (an ad service, not rebuilt): only the type is used
// here. The app that carries the real plugin supplies the real class.
package com.applovin.mediation.unity;

public class MaxUnityAdManager {
}
