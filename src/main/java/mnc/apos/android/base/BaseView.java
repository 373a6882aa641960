package mnc.apos.android.base;

import android.content.Context;

/**
 * Objects that outlive the view should use getAppContext. The context from getActivityContext is
 * tied to the activity.
 */
public interface BaseView {

    /**
     * @return real activity context
     */
    Context getActivityContext();

    /**
     * get application context from this view
     * @return application context
     */
    Context getAppContext();

    /**
     * show dialog with spesific message
     * @param message show message when showDialog
     */
    void showDialog(String message);

    /**
     * hide dialog
     */
    void hideDialog();

    /**
     * show toast
     * @param message content
     */
    void onShowToast(String message);

    /**
     * show snack bar
     * @param message content
     */
    void onSnackBar(String message);

}
