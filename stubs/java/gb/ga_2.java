// Stands for GMA's flag registry (b: its holder, zza().h(): the value).
package gb;

public final class ga_2 {
    public static final ga_2 b = new ga_2();

    public ga_2 zza() {
        return this;
    }

    public Object h() {
        return null;
    }
}
