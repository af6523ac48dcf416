/*
 * Image load priorities, ordered from most urgent to least urgent.
 */
package imageloader;

public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW,
}
