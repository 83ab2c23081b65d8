package app.report;

import android.content.DialogInterface;

import af.r_2;

import app.layout.DialogRequest;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogRequest $dialog;

    public ConfirmClickListener(DialogRequest dialog) {
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogRequest dialog = this.$dialog;
        r_2.e(dialog, "$dialog");
        ((DialogRequest.ConfirmRequest) dialog).complete(Boolean.TRUE);
    }
}
