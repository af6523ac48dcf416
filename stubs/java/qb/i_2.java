// Stands for Play services Tasks' Task.
package qb;

public class i_2 {
}
