// Stands for the database library's result value that app/ads/PackageConfigLoader hands on.
package qd;

public class x_2 {
}
