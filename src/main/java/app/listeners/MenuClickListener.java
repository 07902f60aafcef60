/*
 * Handles the menu screen's buttons by action code. Codes 0 and 2 both call handleMainAction, 1
 * opens the privacy policy, and 3 opens a store page in any app that can view it. Code 4 shows a
 * ready interstitial before continueAfterAd, and other codes open ActivityMyVideo.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdHelper;
import app.fullscreen.FullScreenAd;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMenu;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityMyVideo;
import com.tortador.birthdayvideomakerwithmusic.photoframe.birthdayvideo.videomaker.slideshow.birthdayframe.UI.ActivityPrivacyPolicy;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityMenu menu;

    public MenuClickListener(ActivityMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                menu.handleMainAction();
                return;
            case 1:
                menu.startActivity(new Intent(menu, ActivityPrivacyPolicy.class));
                return;
            case 2:
                menu.handleMainAction();
                return;
            case 3:
                menu.getClass();
                Uri parse = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                // resolveActivity returns null when no installed app can handle the view intent.
                // Skipping startActivity then avoids an ActivityNotFoundException.
                Intent stringExtra = new Intent("android.intent.action.VIEW", parse);
                if (stringExtra.resolveActivity(menu.getPackageManager()) != null)
                    menu.startActivity(stringExtra);
                return;
            case 4:
                FullScreenAd interstitial = AdHelper.interstitial;
                // When an interstitial is ready, continueAfterAd waits for AdCallbackRunnable
                // action 0 after the ad. Without one it runs at once. Both paths then load the next
                // interstitial.
                if (interstitial != null) {
                    interstitial.show(menu);
                    // Code 0 is required here because AdCallbackRunnable casts its listener back
                    // to MenuClickListener only on that code to reach menu.
                    interstitial.setCallback(new AdCallbackRunnable(this, 0));
                } else {
                    menu.continueAfterAd();
                    AdHelper.loadInterstitial(menu);
                }
                return;
            default:
                menu.startActivity(new Intent(menu.context, ActivityMyVideo.class));
        }
    }
}
