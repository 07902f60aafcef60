package y3;

/**
 * Stand-in for the Mobile Ads SDK's client of the ad manager service.
 */
public final class n_2 {
}
