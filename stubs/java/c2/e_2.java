// Stands for NewPipeExtractor's LinkHandlerFactory.
package c2;

public class e_2 {
}
