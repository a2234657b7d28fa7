// Stand-in for the ad SDK: the registry holding the flag store.
package l2;

public final class AdFlagsRegistry {
    public static final AdFlagsRegistry INSTANCE = new AdFlagsRegistry();

    public final FlagStore flagStore = new FlagStore();
}
