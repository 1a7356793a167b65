// Stand-in for the User Messaging Platform's ConsentRequestParameters as the app names it.
package config;

public final class ConfigRequest {
}
