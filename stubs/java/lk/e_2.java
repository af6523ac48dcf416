// Stands for NewPipeExtractor's StreamInfoItem.
package lk;

public class e_2 extends vj.c_2 {
}
