/*
 * Sends one install request that covers both modules and languages. Both collections are converted
 * with i_2.a and i_2.b, joined into one list and sent through splitManager.b.c().c with a mode 1
 * DeferredInstallCallback, whose onError hands its code to result. A RemoteException is wrapped in
 * a RuntimeException and handed to result.d.
 */
package app.splitinstall;

import android.os.RemoteException;

import com.google.android.play.core.internal.ah_2;

import java.util.ArrayList;
import java.util.Collection;

public final class StartInstallRunnable extends ah_2 {
    public final com.google.android.play.core.splitinstall.i_2 splitManager;
    public final Collection modules;
    public final Collection languages;
    public final com.google.android.play.core.tasks.i_2 result;

    public StartInstallRunnable(com.google.android.play.core.splitinstall.i_2 splitManager, com.google.android.play.core.tasks.i_2 taskComplete, Collection modules, Collection languages, com.google.android.play.core.tasks.i_2 result) {
        super(taskComplete);
        this.splitManager = splitManager;
        this.modules = modules;
        this.languages = languages;
        this.result = result;
    }

    @Override
    public final void a() {
        ArrayList list = com.google.android.play.core.splitinstall.i_2.a(this.modules);
        // The ArrayList from i_2.a is extended in place, so module entries come before language
        // entries, and nothing removes duplicates between the two.
        list.addAll(com.google.android.play.core.splitinstall.i_2.b(this.languages));
        try {
            this.splitManager.b.c().c(this.splitManager.a, list, com.google.android.play.core.splitinstall.i_2.c(), new DeferredInstallCallback(this.splitManager, this.result, 1));
        } catch(RemoteException e) {
            com.google.android.play.core.splitinstall.i_2.c.c(e, "startInstall(%s,%s)", this.modules, this.languages);
            this.result.d(new RuntimeException(e));
        }
    }
}
