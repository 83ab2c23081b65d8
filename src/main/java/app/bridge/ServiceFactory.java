package app.bridge;

/**
 * Builds the platform services an AppComponent is made of. AppComponent takes the Android
 * implementation, AndroidServiceFactory, and reads its services directly.
 */
public interface ServiceFactory {
}
