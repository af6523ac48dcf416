// Stands for NewPipe's player controls helper.
package s4;

public class ControlsHelper {
    public void onProgressUpdate() {
    }
}
