package t3;

/**
 * Stand-in for the Mobile Ads SDK's app-open ad load callback.
 */
public abstract class a_2 {
}
