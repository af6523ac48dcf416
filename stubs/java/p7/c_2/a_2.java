// Stands for the event-store library's reasons why a logged event was dropped.
package p7.c_2;

public enum a_2 {
    INVALID_PAYLOD
}
