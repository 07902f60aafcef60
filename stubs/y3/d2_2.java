package y3;

/**
 * Stand-in for the Mobile Ads SDK's internal ad request.
 */
public class d2_2 {
}
