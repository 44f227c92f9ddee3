package door.safedpanikupay;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
