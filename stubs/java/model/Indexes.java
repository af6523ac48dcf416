// Stands for Firestore's DocumentCollections.emptyDocumentMap.
package model;

import collections.ImmutableMap;

public final class Indexes {
    public static final ImmutableMap EMPTY = null;
}
