/*
 * Holds one shared zero-length int array constant.
 */
package app.constants;

public abstract class EmptyIntArrays {

    public static final int[] emptyArray = new int[0];
}
