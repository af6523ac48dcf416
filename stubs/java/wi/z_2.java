// Stands for OkHttp's Response (C: body; D, E, F: network, cache and prior responses).
package wi;

public class z_2 {
    public Body C;
    public z_2 D;
    public z_2 E;
    public z_2 F;

    public static class Body {
        public Object c() {
            return null;
        }

        public long b() {
            return -1;
        }
    }

    public static class a_2 {
        public Body g;

        public a_2(z_2 response) {
        }

        public z_2 a() {
            return new z_2();
        }
    }
}
