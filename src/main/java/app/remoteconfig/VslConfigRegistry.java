/*
 * Holds a static alias to Vsl4RemoteConfig.instance, so both names reach one shared config object.
 */
package app.remoteconfig;

public abstract class VslConfigRegistry {

    public static final Vsl4RemoteConfig vslConfig = Vsl4RemoteConfig.instance;
}
