/*
 * Three connection states with no fields: none, Wi-Fi and mobile.
 */
package app.util3;

public enum NetworkType2 {
    NONE,
    WIFI,
    MOBILE;
    
    NetworkType2() {
    }
}
