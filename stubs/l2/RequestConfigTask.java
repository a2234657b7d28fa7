// Stand-in for the ad SDK: carries a request configuration to the setting manager.
package l2;

import e2.AdRequestConfiguration;

public final class RequestConfigTask {
    public final AdRequestConfiguration configuration;

    public RequestConfigTask(AdRequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
