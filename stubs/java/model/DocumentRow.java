// Stands for Firestore's Document.
package model;

public class DocumentRow {
}
