/*
 * Holds the VslTemplate3Flag singleton in a static field for shared access.
 */
package remoteconfig;

public abstract class RemoteFlags {

    public static final VslTemplate3Flag vslTemplate3Flag = VslTemplate3Flag.INSTANCE;

}
