// Stand-in for the ad SDK: a banner size in dp. Plain values, nothing is fetched.
package e2;

public final class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize i = new AdSize(320, 50);
    /** Invalid size, used when the screen height cannot be read. */
    public static final AdSize k = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set when the size was computed for the screen it is shown on. */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
