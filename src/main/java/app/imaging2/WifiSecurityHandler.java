/*
 * Callback that receives one WifiSecurity value through its single execute method.
 */
package app.imaging2;

public interface WifiSecurityHandler {
    void execute(WifiSecurity wifiSecurity);
}
