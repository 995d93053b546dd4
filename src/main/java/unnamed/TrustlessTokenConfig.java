/*
 * Defines one config flag under a fixed key with the long value 2000, named as a millisecond
 * timeout.
 */
package unnamed;

public final class TrustlessTokenConfig {
    public static final ConfigFlag TRUSTLESS_TOKEN_TIMEOUT_MILLIS = ConfigFlag.define("gads:timeout_for_trustless_token:millis", 2000L);
}
