/*
 * Dismiss listener that resolves a pending dialog request when its dialog goes away, choosing
 * between cancelling and completing by a kind code fixed at construction.
 */
package app.report;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.layout.DialogRequest;

import kotlin.Unit;

public final class DialogCancelListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final DialogRequest $dialog;

    public DialogCancelListener(DialogRequest dialog, int kind) {
        this.kind = kind;
        this.$dialog = dialog;
    }

    /**
     * Kind 0 cancels the request. Every other kind completes it with Unit.INSTANCE.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                {
                    DialogRequest dialog = this.$dialog;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    dialog.cancel();
                    return;
                }
            default:
                {
                    // For any non-zero kind the request must be a MessageRequest, or the cast on
                    // the next line throws ClassCastException.
                    DialogRequest dialog = this.$dialog;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    ((DialogRequest.MessageRequest) dialog).complete(Unit.INSTANCE);
                    return;
                }
        }
    }
}
