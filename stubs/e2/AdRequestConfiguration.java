// Stand-in for the ad SDK: request configuration. -1 means the tag is not set.
package e2;

public final class AdRequestConfiguration {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
