// Stands for RxAndroid's AndroidSchedulers.mainThread.
package rx;

public final class AndroidSchedulers {
    public static Object mainThread() {
        return null;
    }
}
