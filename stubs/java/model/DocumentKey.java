// Stands for Firestore's DocumentKey.
package model;

public class DocumentKey {
}
