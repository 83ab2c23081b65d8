/*
 * Click listener that starts one fixed intent from one fixed context each time its view is
 * clicked.
 */
package app.intent.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ActivityStarter implements View.OnClickListener {
    public final Context context;

    public final Intent intent;

    public ActivityStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // If no activity can handle the intent, the exception is caught and the click does
        // nothing; other exceptions from startActivity still propagate.
        try {
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
        }
    }
}
