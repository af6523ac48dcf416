// Stands for NewPipeExtractor's InfoItem (c: url).
package vj;

public class c_2 {
    public String c;
}
