/*
 * Dismiss listener that cancels its dialog request when the dialog is dismissed; the kind 0 branch
 * and the default branch both call cancel, so the kind value stored by the constructor does not
 * change the outcome.
 */
package app.report;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.layout.DialogRequest;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final DialogRequest $dialog;

    public DialogDismissListener(DialogRequest dialog, int kind) {
        this.kind = kind;
        this.$dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                {
                    DialogRequest dialog = this.$dialog;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Cancels without a result value, unlike the listeners that complete their
                    // request.
                    dialog.cancel();
                    return;
                }
            default:
                {
                    DialogRequest dialog = this.$dialog;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.cancel();
                    return;
                }
        }
    }
}
