package app.toolbar;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.HashSet;

import viewsupport.ViewAnimation;

/**
 * A screen's host for panels and the floating mode bar. subDecor is the activity's content frame;
 * modeView is shown in modePopup across the top. openPanels holds the feature ids of open panels;
 * pendingPanelFlags marks those an ActionBarPopupShower(mode 0) is to close.
 */
public class ActionBarHost {
    public final ActionBarContextView modeView;
    public final PopupWindow modePopup;
    public final ViewGroup subDecor;
    public boolean subDecorInstalled;
    public ViewAnimation fadeAnimation;
    public final HashSet<Integer> openPanels = new HashSet<>();
    public int pendingPanelFlags;
    public boolean panelInvalidatePosted;

    public ActionBarHost(Activity activity) {
        modeView = new ActionBarContextView(activity);
        modePopup = new PopupWindow(modeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subDecor = activity.findViewById(android.R.id.content);
        subDecorInstalled = subDecor != null;
    }

    public void closePanel(int featureId) {
        openPanels.remove(featureId);
    }
}
