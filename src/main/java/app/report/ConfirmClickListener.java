/*
 * Dialog button listener that completes a confirm request with true on click; the which argument
 * is ignored, so any button it is attached to confirms.
 */
package app.report;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.layout.DialogRequest;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogRequest $dialog;

    public ConfirmClickListener(DialogRequest dialog) {
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogRequest dialog = this.$dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        ((DialogRequest.ConfirmRequest) dialog).complete(Boolean.TRUE);
    }
}
