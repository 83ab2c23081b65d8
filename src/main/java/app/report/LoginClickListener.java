/*
 * Dialog button listener that completes a login request with Credentials built from the username
 * and password fields.
 */
package app.report;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

import app.layout.DialogRequest;

public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final DialogRequest $dialog;
    public final AppCompatEditText $usernameEt;
    public final AppCompatEditText $pwdEt;

    public LoginClickListener(DialogRequest dialog, AppCompatEditText usernameEt, AppCompatEditText pwdEt) {
        this.$dialog = dialog;
        this.$usernameEt = usernameEt;
        this.$pwdEt = pwdEt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The fields are read on each click rather than at construction, so the latest edits are
        // sent; String.valueOf yields the text "null" if getText returns null.
        DialogRequest dialog = this.$dialog;
        AppCompatEditText usernameEt = this.$usernameEt;
        AppCompatEditText pwdEt = this.$pwdEt;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(usernameEt, "$usernameEt");
        Intrinsics.checkNotNullParameter(pwdEt, "$pwdEt");
        ((DialogRequest.LoginRequest) dialog).complete(new DialogRequest.LoginRequest.Credentials(String.valueOf(usernameEt.getText()), String.valueOf(pwdEt.getText())));
    }
}
