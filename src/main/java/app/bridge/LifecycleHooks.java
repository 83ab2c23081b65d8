/*
 * Two callbacks, onShow and onHide, invoked when shown or hidden.
 */
package app.bridge;

public interface LifecycleHooks {

    public void onShow();

    public void onHide();

}
