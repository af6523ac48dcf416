// Stands for NewPipeExtractor's MediaCCCStreamLinkHandlerFactory.
package ek;

public class a_2 extends c2.e_2 {
}
