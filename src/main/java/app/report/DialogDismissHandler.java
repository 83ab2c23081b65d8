package app.report;

import android.content.DialogInterface;

import app.layout.DialogRequest;

/**
 * Closing the dialog cancels its request; a request already answered by a button stays answered.
 * The kind tells the dialog it was given to.
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final DialogRequest<?> $dialog;
    public final int kind;

    public DialogDismissHandler(DialogRequest<?> dialog, int kind) {
        this.$dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.$dialog.cancel();
    }
}
