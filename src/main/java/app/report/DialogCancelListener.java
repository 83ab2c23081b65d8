package app.report;

import android.content.DialogInterface;

import af.r_2;

import app.layout.DialogRequest;

import qe.m_2;

public final class DialogCancelListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final DialogRequest $dialog;

    public DialogCancelListener(DialogRequest dialog, int kind) {
        this.kind = kind;
        this.$dialog = dialog;
    }

    /**
     * Kind 0 cancels the request. Every other kind completes it with m_2.a.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                {
                    DialogRequest dialog = this.$dialog;
                    r_2.e(dialog, "$dialog");
                    dialog.cancel();
                    return;
                }
            default:
                {
                    DialogRequest dialog = this.$dialog;
                    r_2.e(dialog, "$dialog");
                    ((DialogRequest.MessageRequest) dialog).complete(m_2.a);
                    return;
                }
        }
    }
}
