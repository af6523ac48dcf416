// Stands for NewPipeExtractor's StreamExtractor.
package lk;

public class c_2 {
}
