/*
 * Lazy holder: the instance is built once, on first access to InstanceHolder.
 */
package app.util.holder;

public final class SingletonHolder {

    public static final class InstanceHolder {
        public static final SingletonHolder instance = new SingletonHolder();
    }

}
