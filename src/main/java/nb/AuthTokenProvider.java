package nb;

/**
 * The source of the auth token that the app component hands to the action context; the SDK's own
 * code calls none of its members.
 */
public interface AuthTokenProvider {
}
