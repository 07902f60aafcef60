package mobileads;

import adsconfig.AdRequestSettings;

/**
 * Stand-in for the SDK's parcel of the request configuration sent to the ad service.
 */
public final class AdRequestSettingsParcel {
    public final int childDirectedTag;
    public final int underAgeOfConsentTag;

    public AdRequestSettingsParcel(AdRequestSettings settings) {
        childDirectedTag = settings.childDirectedTag;
        underAgeOfConsentTag = settings.underAgeOfConsentTag;
    }
}
