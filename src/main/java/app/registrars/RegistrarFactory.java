/*
 * Component factory that hands the container to one of two registrars, chosen by an integer kind
 * fixed at construction.
 */
package app.registrars;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class RegistrarFactory implements ComponentFactory {

    /**
     * TRANSPORT and INSTALLATIONS are shared instances for kinds 0 and 1.
     */
    public static final RegistrarFactory TRANSPORT = new RegistrarFactory(0);

    public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(1);

    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            // Any kind other than 0 takes this branch, so kind 1 and, for example, kind 5 behave
            // the same.
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

}
