package app.report;

import android.content.DialogInterface;

import androidx.appcompat.widget.k_2;

import kotlin.jvm.internal.Intrinsics;

import app.layout.DialogRequest;

public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final DialogRequest $dialog;
    public final k_2 $usernameEt;
    public final k_2 $pwdEt;

    public LoginClickListener(DialogRequest dialog, k_2 usernameEt, k_2 pwdEt) {
        this.$dialog = dialog;
        this.$usernameEt = usernameEt;
        this.$pwdEt = pwdEt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogRequest dialog = this.$dialog;
        k_2 usernameEt = this.$usernameEt;
        k_2 pwdEt = this.$pwdEt;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(usernameEt, "$usernameEt");
        Intrinsics.checkNotNullParameter(pwdEt, "$pwdEt");
        ((DialogRequest.LoginRequest) dialog).complete(new DialogRequest.LoginRequest.Credentials(String.valueOf(usernameEt.getText()), String.valueOf(pwdEt.getText())));
    }
}
