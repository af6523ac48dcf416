// Stands for RxAndroid's AndroidSchedulers.mainThread.
package zg;

public final class a_2 {
    public static Object a() {
        return null;
    }
}
