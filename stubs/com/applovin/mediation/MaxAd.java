// Stand-in for AppLovin MAX's ad SDK (an ad service, not rebuilt): only the members this
// project calls. The app that carries the real SDK supplies the real type.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
}
