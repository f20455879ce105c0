/*
 * Callback that receives one boolean result through onResult.
 */
package app.lansalor.ui2;

public interface BooleanCallback {
    void onResult(boolean value);
}
