package adsconfig;

/**
 * Stand-in for the SDK's request configuration; -1 is "unspecified" for both tags.
 */
public final class AdRequestSettings {
    public int childDirectedTag = -1;
    public int underAgeOfConsentTag = -1;
}
