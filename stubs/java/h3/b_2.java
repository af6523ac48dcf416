// Stands for Lottie's JsonReader.
package h3;

public class b_2 {
}
