package app.layout;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.ui.JGOViewBindings;

/**
 * A box node which is shown by a view implementing ViewT.
 */
public interface ViewBinder<ViewT extends BaseBoxProperties> {
    void layout();

    default void bind(ViewT view) {
        BindingHelper.bind(this, view);
    }

    final class BindingHelper {
        /**
         * Attaches the view to the box, then runs the common binding and the binding registered
         * for the box's type, if any.
         */
        public static <ViewT extends BaseBoxProperties> void bind(
            ViewBinder<ViewT> node_b,
            ViewT view_t) {
            // Every node passed here must also be a JGOBox, or the cast throws ClassCastException.
            JGOBox box = (JGOBox) node_b;
            // The view is attached before the bindings run, so they can already see box.boundView.
            box.boundView = view_t;
            // A box type with no registered binding gets only the common binding.
            JGOViewBindings.INSTANCE.bindAll(box, view_t);
        }
    }
}
