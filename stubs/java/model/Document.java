// Stands for Firestore's MutableDocument.
package model;

public class Document {
}
